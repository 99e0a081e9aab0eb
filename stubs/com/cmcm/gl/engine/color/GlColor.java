package com.cmcm.gl.engine.color;

/**
 * Stand-in for the GL engine's colour: it keeps the ARGB value it was given.
 */
public class GlColor {
    private final int argb;

    public GlColor(int argb) {
        this.argb = argb;
    }

    public int getArgb() {
        return argb;
    }
}
