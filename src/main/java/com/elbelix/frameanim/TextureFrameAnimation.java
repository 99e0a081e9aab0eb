/*
 * A sprite that cycles its texture through a list of frames, each shown for a set count before the
 * next one takes over. createFromMap fills the frame list from "src" and "frame" map entries
 * through parseFrames, then applies the shared attributes. initSprite builds a Plane whose prepare
 * hook drives the cycle once per render pass, reading frames and currentIndex. The frame list must
 * be set, directly or through createFromMap, before the first prepare, since prepare indexes it
 * directly.
 */
package com.elbelix.frameanim;

import com.cmcm.gl.engine.c3dengine.scene.Plane;
import com.cmcm.gl.engine.c3dengine.scene.RenderState;
import com.elbelix.launcher.core.RenderContext;
import com.zendetor.emitter.config.SpriteBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextureFrameAnimation extends SpriteBase {
    private List<AnimationFrame> frames;
    private Plane sprite;
    public static final String SRC_KEY = "src";
    public static final String FRAME_KEY = "frame";
    /**
     * Position in frames of the frame now shown. It goes back to 0 after the last frame.
     */
    private int currentIndex;
    /**
     * True until the first prepare. That pass binds the texture of frame currentIndex without
     * checking whether the frame has finished.
     */
    private boolean firstPrepare = true;

    public TextureFrameAnimation(RenderContext renderContext, float width, float height) {
        super(renderContext, null);
        initSprite(width, height);
    }

    /**
     * Returns the instance it was given. A null instance or a null map leaves it unchanged, and
     * frames are parsed before the shared attributes are applied.
     */
    public static TextureFrameAnimation createFromMap(RenderContext renderContext, Map<String, String> map, TextureFrameAnimation textureFrameAnimation) {
        if (textureFrameAnimation != null) {
            if (map == null) {
                return textureFrameAnimation;
            }
            TextureFrameAnimation.parseFrames(renderContext, map, textureFrameAnimation);
            SpriteBase.applyAttributes(map, textureFrameAnimation);
        }
        return textureFrameAnimation;
    }

    private void initSprite(float width, float height) {
        this.sprite = new Plane(width, height) {
            @Override
            public void prepare(RenderState renderState) {
                AnimationFrame animationFrame;
                // The first pass only binds and shows the starting frame; switching starts from
                // the second pass.
                if (TextureFrameAnimation.this.firstPrepare) {
                    animationFrame = TextureFrameAnimation.this.frames.get(TextureFrameAnimation.this.currentIndex);
                    texture(animationFrame.getTexture(TextureFrameAnimation.this.context, TextureFrameAnimation.this.sprite));
                    animationFrame.show();
                    TextureFrameAnimation.this.firstPrepare = false;
                } else {
                    animationFrame = TextureFrameAnimation.this.frames.get(TextureFrameAnimation.this.currentIndex);
                    // Once the current frame is finished, switch to the next one (wrapping around)
                    if (animationFrame.getCurrent() == animationFrame.getTotal()) {
                        animationFrame.advance();
                        ++TextureFrameAnimation.this.currentIndex;
                        // Wraps the index around: with 3 frames, index 2 becomes 3, which equals
                        // size(), so it resets to 0.
                        if (TextureFrameAnimation.this.currentIndex == TextureFrameAnimation.this.frames.size()) {
                            TextureFrameAnimation.this.currentIndex = 0;
                        }
                        animationFrame = TextureFrameAnimation.this.frames.get(TextureFrameAnimation.this.currentIndex);
                        texture(animationFrame.getTexture(TextureFrameAnimation.this.context, TextureFrameAnimation.this.sprite));
                    }
                    // Called on every pass for whichever frame is current, including one switched
                    // to in this pass.
                    animationFrame.show();
                }
                // The base prepare runs after the texture for this pass has been chosen.
                super.prepare(renderState);
            }
        };
        setSprite(this.sprite);
    }

    /**
     * "src" and "frame" are comma-separated lists paired by position, e.g. src="a,b" frame="4,6"
     * gives frames (a,4) and (b,6). The count comes from src (none without it), so frame needs at
     * least as many entries. A non-numeric frame entry throws NumberFormatException.
     */
    private static void parseFrames(RenderContext renderContext, Map<String, String> map, TextureFrameAnimation textureFrameAnimation) {
        List<AnimationFrame> frameList = new ArrayList<>();
        // Without a "src" key the array is empty and no frames are built.
        String[] srcs = map.containsKey(SRC_KEY) ? map.get(SRC_KEY).split(",") : new String[0];
        String[] frameCounts = null;
        if (map.containsKey(FRAME_KEY)) {
            frameCounts = map.get(FRAME_KEY).split(",");
            for (int i = 0; i < frameCounts.length; i++) {
                frameCounts[i] = frameCounts[i];
            }
        }
        for (int i = 0; i < srcs.length; i++) {
            AnimationFrame animationFrame = new AnimationFrame();
            animationFrame.setSrc(srcs[i]);
            // If "frame" is absent while "src" is present, frameCounts is null and this throws
            // NullPointerException. Entries are not trimmed, so frame="4, 6" leaves " 6" and
            // parseInt throws.
            animationFrame.setFrame(Integer.parseInt(frameCounts[i]));
            frameList.add(animationFrame);
        }
        // Replaces any earlier list on the instance.
        textureFrameAnimation.setFrames(frameList);
    }

    /**
     * Stores the list reference as given, and prepare reads it on every pass.
     */
    public void setFrames(List<AnimationFrame> list) {
        this.frames = list;
    }
}
