package com.cmcm.gl.engine.c3dengine.scene;

import com.cmcm.gl.engine.c3dengine.texture.Texture;

/**
 * Stand-in for the GL 3D engine's textured plane: it keeps its size and the bound texture and
 * draws nothing.
 */
public class Plane {
    private final float width;
    private final float height;
    private Texture texture;

    public Plane(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Called by the engine before each draw.
     */
    public void prepare(RenderState renderState) {
    }

    public void texture(Texture texture) {
        this.texture = texture;
    }

    public Texture getTexture() {
        return texture;
    }
}
