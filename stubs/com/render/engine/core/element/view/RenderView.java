package com.render.engine.core.element.view;

/**
 * Stand-in for the particle render engine's base view. It draws nothing and counts the draws it
 * was asked for.
 */
public class RenderView {
    public int drawCount;

    public void dispatchDraw() {
        drawCount++;
    }
}
