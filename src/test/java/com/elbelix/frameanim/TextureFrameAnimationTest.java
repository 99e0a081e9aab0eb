/*
 * Checks that TextureFrameAnimation, filled from a map of comma-separated texture sources and
 * matching frame counts, puts those textures on its sprite plane one per prepare call, holding
 * each source for its count and then wrapping. A later null-map call must return the same
 * animation and leave the sequence where it was.
 */
package com.elbelix.frameanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cmcm.gl.engine.c3dengine.scene.Plane;
import com.cmcm.gl.engine.c3dengine.scene.RenderState;
import com.elbelix.launcher.core.RenderContext;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TextureFrameAnimationTest {

    @Test
    public void eachFrameStaysUpForItsCountThenWraps() {
        RenderContext context = new RenderContext();
        TextureFrameAnimation animation = new TextureFrameAnimation(context, 10f, 10f);
        Map<String, String> map = new HashMap<String, String>();
        map.put(TextureFrameAnimation.SRC_KEY, "a,b,c");
        map.put(TextureFrameAnimation.FRAME_KEY, "2,1,3");
        assertSame(animation, TextureFrameAnimation.createFromMap(context, map, animation));
        Plane plane = animation.getSprite();

        StringBuilder shown = new StringBuilder();
        // Sources a,b,c with counts 2,1,3 make the six-frame cycle aabccc, so eight prepares show
        // aabccc then aa.
        for (int i = 0; i < 8; i++) {
            plane.prepare(new RenderState());
            shown.append(plane.getTexture().getSrc());
        }
        assertSame(animation, TextureFrameAnimation.createFromMap(context, null, animation));
        // These six frames start at position 8 mod 6 = 2 and give bcccaa; starting again from the
        // first frame would give aabccc and fail the check below.
        for (int i = 0; i < 6; i++) {
            plane.prepare(new RenderState());
            shown.append(plane.getTexture().getSrc());
        }
        assertEquals("aabcccaabcccaa", shown.toString());
    }

    @Test
    public void mapWithoutSrcIsAccepted() {
        RenderContext context = new RenderContext();
        TextureFrameAnimation animation = new TextureFrameAnimation(context, 10f, 10f);
        Map<String, String> map = new HashMap<String, String>();
        map.put(TextureFrameAnimation.FRAME_KEY, "2");
        assertSame(animation, TextureFrameAnimation.createFromMap(context, map, animation));
    }
}
