package com.elbelix.frameanim;

import com.cmcm.gl.engine.c3dengine.scene.Plane;
import com.cmcm.gl.engine.c3dengine.texture.Texture;
import com.elbelix.launcher.core.RenderContext;

/**
 * One frame of a TextureFrameAnimation: a texture source and how many prepares it stays up.
 */
public class AnimationFrame {
    private String src;
    private int frame;
    private int current;

    public void setSrc(String src) {
        this.src = src;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public Texture getTexture(RenderContext context, Plane plane) {
        return context.getTexture(src);
    }

    /**
     * Counts one prepare that showed this frame.
     */
    public void show() {
        current++;
    }

    public int getCurrent() {
        return current;
    }

    public int getTotal() {
        return frame;
    }

    /**
     * Called when the animation moves past this frame, so its next turn counts from 0 again.
     */
    public void advance() {
        current = 0;
    }
}
