package com.zendetor.emitter.config;

import com.cmcm.gl.engine.c3dengine.scene.Plane;
import com.elbelix.launcher.core.RenderContext;

import java.util.Map;

/**
 * Holds the launcher's render context and the Plane an element shows. Subclasses add their own
 * attributes; the base has none.
 */
public class SpriteBase {
    protected RenderContext context;
    protected Plane sprite;

    public SpriteBase(RenderContext context, Plane sprite) {
        this.context = context;
        this.sprite = sprite;
    }

    public void setSprite(Plane sprite) {
        this.sprite = sprite;
    }

    public Plane getSprite() {
        return sprite;
    }

    public static SpriteBase applyAttributes(Map<String, String> attributes, SpriteBase spriteBase) {
        return spriteBase;
    }
}
