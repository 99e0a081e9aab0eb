/*
 * Checks that ParticleEmitterConfig passes script settings and commands through to the
 * ParticleEmitter it wraps, reading results off the emitter stub's public fields. applyParams must
 * route each listed key to its field, parse colors, commit once and return the same config. It
 * must not commit on a null map or on an integer it cannot parse. dispatchCommand must route named
 * commands and return null for unknown ones, and draw and restart must each reach the emitter
 * once.
 */
package com.zendetor.emitter.config;

import static com.zendetor.emitter.config.ParticleEmitterConfig.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import com.render.engine.core.RenderContext;
import com.render.engine.core.element.view.particle.ParticleEmitter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.script.CommandParser.ParameterObject;

@RunWith(RobolectricTestRunner.class)
public class ParticleEmitterConfigTest {
    private final ParticleEmitterConfig config = new ParticleEmitterConfig(new RenderContext(), "sparks", 64);
    /**
     * The config exposes its emitter through view, and the tests read results straight off it.
     */
    private final ParticleEmitter emitter = (ParticleEmitter) config.view;

    /** Map key, value, and the emitter field it must reach. */
    private static final String[][] KEYS = {
            {PARTICLES_MAX, "1", "maxParticles"}, {GENERATOR_INTERVAL, "2", "generatorInterval"},
            {GENERATOR_PERCENTAGE_PER_FRAME, "3.5", "generatorPercentagePerFrame"},
            {PARTICLE_LIFESPAN, "4", "lifespan"}, {PARTICLE_LIFE_VARIANCE, "5.5", "lifeVariance"},
            {PARTICLE_START_POSITION_X_MIN, "6.5", "startPositionXMin"}, {PARTICLE_START_POSITION_X_MAX, "7.5", "startPositionXMax"},
            {PARTICLE_START_POSITION_Y_MIN, "8.5", "startPositionYMin"}, {PARTICLE_START_POSITION_Y_MAX, "9.5", "startPositionYMax"},
            {PARTICLE_START_POSITION_Z_MIN, "10.5", "startPositionZMin"}, {PARTICLE_START_POSITION_Z_MAX, "11.5", "startPositionZMax"},
            {PARTICLE_START_SPEED_X_MIN, "12.5", "startSpeedXMin"}, {PARTICLE_START_SPEED_X_MAX, "13.5", "startSpeedXMax"},
            {PARTICLE_START_SPEED_Y_MIN, "14.5", "startSpeedYMin"}, {PARTICLE_START_SPEED_Y_MAX, "15.5", "startSpeedYMax"},
            {PARTICLE_START_SPEED_Z_MIN, "16.5", "startSpeedZMin"}, {PARTICLE_START_SPEED_Z_MAX, "17.5", "startSpeedZMax"},
            {PARTICLE_START_ROTATION_MIN, "18.5", "startRotationMin"}, {PARTICLE_START_ROTATION_MAX, "19.5", "startRotationMax"},
            {PARTICLE_FADING_IN_ANIMATION_TIME, "20", "fadingInTime"}, {PARTICLE_FADING_OUT_ANIMATION_TIME, "21", "fadingOutTime"},
            {PARTICLE_WIDTH, "22.5", "width"}, {PARTICLE_WIDTH_VARIANCE, "23.5", "widthVariance"},
            {PARTICLE_HEIGHT, "24.5", "height"}, {PARTICLE_HEIGHT_VARIANCE, "25.5", "heightVariance"},
            {IS_PARTICLE_SQUARE_SIZE, "true", "squareSize"}, {IS_PARTICLE_CROSS_FLIP, "false", "crossFlip"},
            {PARTICLE_START_SIZE_SCALE, "26.5", "startSizeScale"}, {PARTICLE_START_SIZE_SCALE_VARIANCE, "27.5", "startSizeScaleVariance"},
            {PARTICLE_END_SIZE_SCALE, "28.5", "endSizeScale"}, {PARTICLE_END_SIZE_SCALE_VARIANCE, "29.5", "endSizeScaleVariance"},
            {PARTICLE_GRAVITY_X, "30.5", "gravityX"}, {PARTICLE_GRAVITY_Y, "31.5", "gravityY"}, {PARTICLE_GRAVITY_Z, "32.5", "gravityZ"},
            {PARTICLE_FLOATING_SPEED_X, "33.5", "floatingSpeedX"}, {"particleFloatingSpeedXVariance", "34.5", "floatingSpeedXVariance"},
            {PARTICLE_FLOATING_SPEED_Y, "35.5", "floatingSpeedY"}, {PARTICLE_FLOATING_SPEED_Y_VARIANCE, "36.5", "floatingSpeedYVariance"},
            {PARTICLE_START_ALPHA_MIN, "37", "startAlphaMin"}, {PARTICLE_START_ALPHA_MAX, "38", "startAlphaMax"},
            {PARTICLE_TYPE, "spark", "type"}, {EMITTER_COUNT, "39", "emitterParticleCount"},
    };

    @Test
    public void applyParamsSetsEveryKeyAndCommitsOnce() throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // Each value in KEYS is written the way String.valueOf prints the field's type (floats
        // with a fraction such as 3.5, ints without one, booleans as true or false), so the text
        // comparison below holds for every row. The floating-speed-X variance key is a literal
        // string, so it must match the text the config looks up.
        for (String[] key : KEYS) {
            params.put(key[0], key[1]);
        }
        // Colors are checked apart from KEYS because their fields hold GlColor objects. The
        // eight-digit form carries alpha 0x80, and the six-digit form must come out opaque,
        // Color.BLUE being 0xFF0000FF.
        params.put(PARTICLE_START_COLOR, "#80FF0000");
        params.put(PARTICLE_END_COLOR, "#0000FF");

        assertSame(config, ParticleEmitterConfig.applyParams(params, config));
        for (String[] key : KEYS) {
            // getField finds the public field named in the row, and the map key serves as the
            // failure message, so a wrong mapping names the key that missed.
            assertEquals(key[0], key[1], String.valueOf(ParticleEmitter.class.getField(key[2]).get(emitter)));
        }
        assertEquals(0x80FF0000, emitter.startColor.getArgb());
        assertEquals(Color.BLUE, emitter.endColor.getArgb());
        // A single commit after all keys shows that applyParams commits once per call, not once
        // per setting.
        assertEquals(1, emitter.commitCount);
    }

    @Test
    public void applyParamsWithoutParamsOrWithBadIntegerDoesNotCommit() {
        // A null map returns the config untouched and commits nothing.
        assertSame(config, ParticleEmitterConfig.applyParams(null, config));
        Map<String, String> params = new HashMap<String, String>();
        // Fractional text for an integer key makes applyParams throw NumberFormatException to the
        // caller. The zero commit count afterwards shows it stops before committing.
        params.put(PARTICLES_MAX, "12.0");
        try {
            ParticleEmitterConfig.applyParams(params, config);
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals(0, emitter.commitCount);
    }

    @Test
    public void dispatchCommandReachesEmitter() {
        // The float argument 12.9 reaches the int setting as 12, with the fraction dropped.
        config.dispatchCommand(SET_MAX_PARTICLES, new ParameterObject(12.9f));
        assertEquals(12, emitter.maxParticles);
        config.dispatchCommand(SET_IS_PARTICLE_CROSS_FLIP, new ParameterObject("boolean", "true"));
        assertTrue(emitter.crossFlip);
        config.dispatchCommand(SET_PARTICLE_END_COLOR, new ParameterObject("#00FF00"));
        // #00FF00 without alpha must give opaque green, 0xFF00FF00.
        assertEquals(Color.GREEN, emitter.endColor.getArgb());

        // Z min is set first so the checks below show what START_EMITTER does. It pins the X range
        // to 120 and the Y range to 40, leaves Z alone and starts the emitter.
        config.setStartPositionZMin(5f);
        config.dispatchCommand(START_EMITTER, new ParameterObject(120f), new ParameterObject(40f));
        assertEquals(120f, emitter.startPositionXMin, 0f);
        assertEquals(120f, emitter.startPositionXMax, 0f);
        assertEquals(40f, emitter.startPositionYMin, 0f);
        assertEquals(40f, emitter.startPositionYMax, 0f);
        assertEquals(5f, emitter.startPositionZMin, 0f);
        assertTrue(emitter.started);
    }

    @Test
    public void unknownCommandChangesNothing() throws Exception {
        // fields joins every public field of the emitter, inherited drawCount included, so
        // comparing the text before and after catches any field an unknown command touched.
        String before = fields(emitter);
        assertNull(config.dispatchCommand("setNothing", new ParameterObject(1f)));
        assertEquals(before, fields(emitter));
    }

    @Test
    public void drawAndRestartReachEmitter() {
        // draw must reach the emitter's dispatchDraw, which the RenderView stub counts.
        config.draw();
        config.restart();
        assertEquals(1, emitter.drawCount);
        assertEquals(1, emitter.restartCount);
    }

    private static String fields(Object object) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Field field : object.getClass().getFields()) {
            text.append(field.get(object)).append(',');
        }
        return text.toString();
    }
}
