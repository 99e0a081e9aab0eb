package com.cmcm.gl.engine.c3dengine.scene;

/**
 * Stand-in for the GL 3D engine's per-frame render state; it carries nothing.
 */
public class RenderState {
}
