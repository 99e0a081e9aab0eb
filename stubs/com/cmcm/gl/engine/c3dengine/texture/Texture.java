package com.cmcm.gl.engine.c3dengine.texture;

/**
 * Stand-in for a GL 3D engine texture: it keeps the source name it was made from and holds no
 * pixels.
 */
public class Texture {
    private final String src;

    public Texture(String src) {
        this.src = src;
    }

    public String getSrc() {
        return src;
    }
}
