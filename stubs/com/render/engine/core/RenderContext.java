package com.render.engine.core;

/**
 * Stand-in for the particle render engine's context; it carries nothing.
 */
public class RenderContext {
}
