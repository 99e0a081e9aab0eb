package com.elbelix.launcher.core;

import com.cmcm.gl.engine.c3dengine.texture.Texture;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the launcher's render context. It loads no images: it hands out one texture per
 * source name, made on first request.
 */
public class RenderContext {
    private final Map<String, Texture> textures = new HashMap<String, Texture>();

    public Texture getTexture(String src) {
        Texture texture = textures.get(src);
        if (texture == null) {
            texture = new Texture(src);
            textures.put(src, texture);
        }
        return texture;
    }
}
