/*
 * Adapts a ParticleEmitter view to two text-driven control paths: a static applyParams that reads
 * string settings from a Map, and dispatchCommand that runs named script commands with
 * ParameterObject arguments. The constructor builds the emitter and hands it to the base config,
 * keeping a typed reference so the setters can forward each value to it unchanged. applyParams
 * first lets the base overload apply its own keys, then parses this class's keys in a fixed order
 * and calls commit once at the end. dispatchCommand runs at most one matching branch per call and
 * then always delegates to the base. Map keys and command names are separate string sets, so most
 * settings are reachable under two spellings.
 */
package com.zendetor.emitter.config;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GlColor;
import com.render.engine.core.RenderContext;
import com.render.engine.core.element.view.particle.ParticleEmitter;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ParticleEmitterConfig extends BaseEmitterConfig {

    /**
     * Keys from here down to EMITTER_COUNT are looked up in the Map given to applyParams; their
     * values arrive as strings and are parsed there with parseInt, parseFloat, parseBoolean or
     * Color.parseColor depending on the setter's parameter type.
     */
    public static final String TYPE = "type";
    public static final String GENERATOR_INTERVAL = "generatorInterval";
    public static final String GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
    public static final String PARTICLE_TYPE = "particleType";
    public static final String PARTICLES_MAX = "particlesMax";
    /**
     * Alpha bounds are parsed with Integer.parseInt in applyParams, so a map value such as "128.0"
     * throws NumberFormatException, while the matching commands truncate a float instead.
     */
    public static final String PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
    public static final String PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";

    /**
     * Lifespan is an int (parseInt in applyParams) but its variance is a float (parseFloat), so
     * "1000" and "0.5" are the expected shapes of the two values.
     */
    public static final String PARTICLE_LIFESPAN = "particleLifespan";
    public static final String PARTICLE_LIFE_VARIANCE = "particleLifeVariance";

    /**
     * Each axis has a min and a max start position; startEmitter later overwrites the X and Y
     * pairs with a single point, while the Z pair is left as configured.
     */
    public static final String PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";

    public static final String PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
    public static final String PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
    public static final String PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
    public static final String PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
    public static final String PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
    public static final String PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";

    public static final String PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
    public static final String PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";

    /**
     * Fade times are ints: parseInt on the map path, and a truncating cast from the float
     * parameter on the command path.
     */
    public static final String PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";

    public static final String PARTICLE_WIDTH = "particleWidth";
    public static final String PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
    public static final String PARTICLE_HEIGHT = "particleHeight";
    public static final String PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
    /**
     * Boolean keys go through Boolean.parseBoolean, which yields true only for "true" in any
     * letter case; "1", "yes" or a null value all become false rather than failing.
     */
    public static final String IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
    public static final String IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";

    public static final String PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
    public static final String PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    public static final String PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
    public static final String PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    
    public static final String PARTICLE_GRAVITY_X = "particleGravityX";
    public static final String PARTICLE_GRAVITY_Y = "particleGravityY";
    public static final String PARTICLE_GRAVITY_Z = "particleGravityZ";

    public static final String PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
    public static final String PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
    public static final String PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
    public static final String PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";

    /**
     * Colors are parsed with Color.parseColor, which accepts forms such as "#RRGGBB", "#AARRGGBB"
     * or a color name and throws IllegalArgumentException for anything else.
     */
    public static final String PARTICLE_START_COLOR = "particleStartColor";
    public static final String PARTICLE_END_COLOR = "particleEndColor";
    /**
     * Note the spelling differs from the command: this map key feeds setEmitterParticleCount, just
     * as SET_EMITTER_PARTICLE_COUNT does on the command path.
     */
    public static final String EMITTER_COUNT = "emitterCount";

    /**
     * Names from here down are compared against the command string in dispatchCommand; matching is
     * exact and case-sensitive because it uses String.equals.
     */
    public static final String SET_PARTICLE_END_COLOR = "setParticleEndColor";
    public static final String SET_MAX_PARTICLES = "setMaxParticles";
    public static final String SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    public static final String SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    public static final String SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    public static final String SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    public static final String SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
    public static final String SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    public static final String SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
    public static final String SET_PARTICLE_START_COLOR = "setParticleStartColor";
    public static final String SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
    public static final String SET_PARTICLE_TYPE = "setParticleType";
    public static final String SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
    /**
     * Unlike the setters, this command reads two parameters: parameters[0] is the X and
     * parameters[1] the Y of the emission point.
     */
    public static final String START_EMITTER = "startEmitter";
    /**
     * Boosting reads no parameters, so this is the one command that works with an empty argument
     * array.
     */
    public static final String START_BOOSTING = "startBoosting";
    /**
     * Takes one boolean parameter, passed to killAllParticles as the resetCounter flag.
     */
    public static final String KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
    /**
     * The angular-speed, off-screen and double-sided-texture settings are reached only through
     * these commands; applyParams in this class reads no map key for them.
     */
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    public static final String SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";

    /**
     * The same object the base class holds as view, kept with its concrete type so the forwarding
     * setters can call ParticleEmitter methods without casting each time.
     */
    private final ParticleEmitter emitter;

    /**
     * The particle name and pool size go straight into the new ParticleEmitter; the config never
     * creates another emitter, so this one instance lives as long as the config.
     */
    public ParticleEmitterConfig(RenderContext context, String particleName, int particlePoolSize) {
        super(context, new ParticleEmitter(particleName, particlePoolSize));

        // The cast relies on the base constructor exposing the emitter it was given as view; were
        // it wrapped or replaced, this would throw ClassCastException.
        emitter = (ParticleEmitter) view;
    }

    public void setType(String type) {
        emitter.setType(type);
    }

    public void setEmitterParticleCount(int count) {
        emitter.setEmitterParticleCount(count);
    }

    public void setWidth(float width) {
        emitter.setWidth(width);
    }

    public void setWidthVariance(float widthVariance) {
        emitter.setWidthVariance(widthVariance);
    }

    public void setHeight(float height) {
        emitter.setHeight(height);
    }

    public void setHeightVariance(float heightVariance) {
        emitter.setHeightVariance(heightVariance);
    }

    public void setSquareSize(boolean isSquareSize) {
        emitter.setSquareSize(isSquareSize);
    }

    public void setCrossFlip(boolean isCrossFlip) {
        emitter.setCrossFlip(isCrossFlip);
    }

    public void setFloatingSpeedXVariance(float floatingSpeedXVariance) {
        emitter.setFloatingSpeedXVariance(floatingSpeedXVariance);
    }

    public void setFloatingSpeedX(float floatingSpeedX) {
        emitter.setFloatingSpeedX(floatingSpeedX);
    }

    public void setFloatingSpeedY(float floatingSpeedY) {
        emitter.setFloatingSpeedY(floatingSpeedY);
    }

    public void setFloatingSpeedYVariance(float floatingSpeedYVariance) {
        emitter.setFloatingSpeedYVariance(floatingSpeedYVariance);
    }

    /**
     * Reached from both paths with a GlColor built from a Color.parseColor int, so a bad color
     * string fails before this method runs.
     */
    public void setStartColor(GlColor color) {
        emitter.setStartColor(color);
    }

    /**
     * Takes an int; command values are truncated toward zero first, so 127.9 arrives as 127.
     */
    public void setStartAlphaMin(int minAlpha) {
        emitter.setStartAlphaMin(minAlpha);
    }

    public void setStartAlphaMax(int maxAlpha) {
        emitter.setStartAlphaMax(maxAlpha);
    }

    public void setEndColor(GlColor color) {
        emitter.setEndColor(color);
    }

    /**
     * Both paths deliver an int here: applyParams via parseInt, dispatchCommand by casting the
     * float, so 16.7 becomes 16.
     */
    public void setGeneratorInterval(int interval) {
        emitter.setGeneratorInterval(interval);
    }

    public void setGeneratorPercentagePerFrame(float percentagePerFrame) {
        emitter.setGeneratorPercentagePerFrame(percentagePerFrame);
    }

    /**
     * The command path truncates the float argument, so 99.9 sets 99 and -0.5 sets 0.
     */
    public void setMaxParticles(int maxParticles) {
        emitter.setMaxParticles(maxParticles);
    }

    public void setLifeVariance(float lifeVariance) {
        emitter.setLifeVariance(lifeVariance);
    }

    /**
     * Lifespan is integral while setLifeVariance takes a float; a command value of 1500.8 becomes
     * 1500.
     */
    public void setLifespan(int lifespan) {
        emitter.setLifespan(lifespan);
    }

    /**
     * startEmitter writes this same emitter setting, so a value set here is replaced by the
     * emission point the next time startEmitter runs.
     */
    public void setStartPositionXMin(float startPositionXMin) {
        emitter.setStartPositionXMin(startPositionXMin);
    }

    public void setStartPositionXMax(float startPositionXMax) {
        emitter.setStartPositionXMax(startPositionXMax);
    }

    public void setStartPositionYMin(float startPositionYMin) {
        emitter.setStartPositionYMin(startPositionYMin);
    }

    public void setStartPositionYMax(float startPositionYMax) {
        emitter.setStartPositionYMax(startPositionYMax);
    }

    public void setStartPositionZMin(float startPositionZMin) {
        emitter.setStartPositionZMin(startPositionZMin);
    }

    public void setStartPositionZMax(float startPositionZMax) {
        emitter.setStartPositionZMax(startPositionZMax);
    }

    public void setStartSpeedXMin(float startSpeedXMin) {
        emitter.setStartSpeedXMin(startSpeedXMin);
    }

    public void setStartSpeedXMax(float startSpeedXMax) {
        emitter.setStartSpeedXMax(startSpeedXMax);
    }

    public void setStartSpeedYMin(float startSpeedYMin) {
        emitter.setStartSpeedYMin(startSpeedYMin);
    }

    public void setStartSpeedYMax(float startSpeedYMax) {
        emitter.setStartSpeedYMax(startSpeedYMax);
    }

    public void setStartSpeedZMin(float startSpeedZMin) {
        emitter.setStartSpeedZMin(startSpeedZMin);
    }

    public void setStartSpeedZMax(float startSpeedZMax) {
        emitter.setStartSpeedZMax(startSpeedZMax);
    }

    public void setStartRotationMin(float startRotationMin) {
        emitter.setStartRotationMin(startRotationMin);
    }

    public void setStartRotationMax(float startRotationMax) {
        emitter.setStartRotationMax(startRotationMax);
    }

    public void setFadingInTime(int fadingInTime) {
        emitter.setFadingInTime(fadingInTime);
    }

    public void setFadingOutTime(int fadingOutTime) {
        emitter.setFadingOutTime(fadingOutTime);
    }

    public void setStartSizeScale(float startSizeScale) {
        emitter.setStartSizeScale(startSizeScale);

    }

    public void setStartSizeScaleVariance(float startSizeScaleVariance) {
        emitter.setStartSizeScaleVariance(startSizeScaleVariance);
    }

    public void setEndSizeScale(float endSizeScale) {
        emitter.setEndSizeScale(endSizeScale);
    }

    public void setEndSizeScaleVariance(float endSizeScaleVariance) {
        emitter.setEndSizeScaleVariance(endSizeScaleVariance);
    }

    public void setGravityX(float gravityX) {
        emitter.setGravityX(gravityX);
    }

    public void setGravityY(float gravityY) {
        emitter.setGravityY(gravityY);
    }

    public void setGravityZ(float gravityZ) {
        emitter.setGravityZ(gravityZ);
    }

    /**
     * applyParams calls this once after all of its setters; the command path in dispatchCommand
     * makes no commit call of its own.
     */
    public void commit() {
        emitter.commit();
    }

    // Pins the emission point to the given position, then starts emitting.
    public void startEmitter(float startPositionX, float startPositionY) {
        emitter.setStartPositionXMin(startPositionX);
        emitter.setStartPositionXMax(startPositionX);
        emitter.setStartPositionYMin(startPositionY);
        emitter.setStartPositionYMax(startPositionY);
        emitter.start();
    }

    /**
     * Forwards directly; dispatchCommand reaches it without reading any parameter.
     */
    public void startBoosting() {
        emitter.startBoosting();
    }

    /**
     * resetCounter comes from parameters[0].mBValue on the command path; this class's applyParams
     * has no key that reaches it.
     */
    public void killAllParticles(boolean resetCounter) {
        emitter.killAllParticles(resetCounter);
    }

    public void setAbsAngularSpeedX(float absAngularSpeedX) {
        emitter.setAbsAngularSpeedX(absAngularSpeedX);
    }

    public void setAbsAngularSpeedY(float absAngularSpeedY) {
        emitter.setAbsAngularSpeedY(absAngularSpeedY);
    }

    public void setAbsAngularSpeedZ(float absAngularSpeedZ) {
        emitter.setAbsAngularSpeedZ(absAngularSpeedZ);
    }

    public void setAbsAngularSpeedYVariance(float absAngularSpeedYVariance) {
        emitter.setAbsAngularSpeedYVariance(absAngularSpeedYVariance);
    }

    public void setAbsAngularSpeedXVariance(float absAngularSpeedXVariance) {
        emitter.setAbsAngularSpeedXVariance(absAngularSpeedXVariance);
    }

    public void setAbsAngularSpeedZVariance(float absAngularSpeedZVariance) {
        emitter.setAbsAngularSpeedZVariance(absAngularSpeedZVariance);
    }

    public void setDisappearedIfOutOfScreen(boolean opt) {
        emitter.setDisappearedIfOutOfScreen(opt);
    }

    public void setTextureDoubleSide(boolean opt) {
        emitter.setTextureDoubleSide(opt);
    }

    @Override
    public void draw() {
        super.draw();
        view.dispatchDraw();
    }

    @Override
    public void restart() {
        super.restart();
        emitter.restart();
    }

    @Override
    public ParameterObject dispatchCommand(String command, ParameterObject... parameters) {
        if (SET_PARTICLE_END_COLOR.equals(command)) {
            // Color.parseColor throws IllegalArgumentException for an unrecognised string, which
            // aborts the whole dispatch before the base sees the command.
            setEndColor(new GlColor(Color.parseColor(parameters[0].mSValue)));
        } else if (SET_MAX_PARTICLES.equals(command)) {
            // The cast truncates rather than rounds: 300.7 becomes 300, -2.9 becomes -2.
            setMaxParticles((int) parameters[0].mFValue);
        } else if (SET_GENERATOR_INTERVAL.equals(command)) {
            setGeneratorInterval((int) parameters[0].mFValue);
        } else if (SET_GENERATOR_PERCENTAGE_PER_FRAME.equals(command)) {
            setGeneratorPercentagePerFrame(parameters[0].mFValue);
        } else if (SET_PARTICLE_LIFESPAN.equals(command)) {
            setLifespan((int) parameters[0].mFValue);
        } else if (SET_PARTICLE_LIFE_VARIANCE.equals(command)) {
            setLifeVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_POSITION_X_MIN.equals(command)) {
            setStartPositionXMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_POSITION_X_MAX.equals(command)) {
            setStartPositionXMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_POSITION_Y_MIN.equals(command)) {
            setStartPositionYMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_POSITION_Y_MAX.equals(command)) {
            setStartPositionYMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_POSITION_Z_MIN.equals(command)) {
            setStartPositionZMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_POSITION_Z_MAX.equals(command)) {
            setStartPositionZMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SPEED_X_MIN.equals(command)) {
            setStartSpeedXMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SPEED_X_MAX.equals(command)) {
            setStartSpeedXMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SPEED_Y_MIN.equals(command)) {
            setStartSpeedYMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SPEED_Y_MAX.equals(command)) {
            setStartSpeedYMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SPEED_Z_MIN.equals(command)) {
            setStartSpeedZMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SPEED_Z_MAX.equals(command)) {
            setStartSpeedZMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_ROTATION_MIN.equals(command)) {
            setStartRotationMin(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_ROTATION_MAX.equals(command)) {
            setStartRotationMax(parameters[0].mFValue);
        } else if (SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(command)) {
            setFadingInTime((int) parameters[0].mFValue);
        } else if (SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(command)) {
            setFadingOutTime((int) parameters[0].mFValue);
        } else if (SET_PARTICLE_WIDTH.equals(command)) {
            setWidth(parameters[0].mFValue);
        } else if (SET_PARTICLE_WIDTH_VARIANCE.equals(command)) {
            setWidthVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_HEIGHT.equals(command)) {
            setHeight(parameters[0].mFValue);
        } else if (SET_PARTICLE_HEIGHT_VARIANCE.equals(command)) {
            setHeightVariance(parameters[0].mFValue);
        } else if (SET_IS_PARTICLE_SQUARE_SIZE.equals(command)) {
            // Boolean commands read mBValue, not mFValue, so the argument must be supplied as a
            // boolean parameter.
            setSquareSize(parameters[0].mBValue);
        } else if (SET_IS_PARTICLE_CROSS_FLIP.equals(command)) {
            setCrossFlip(parameters[0].mBValue);
        } else if (SET_PARTICLE_START_SIZE_SCALE.equals(command)) {
            setStartSizeScale(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(command)) {
            setStartSizeScaleVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_END_SIZE_SCALE.equals(command)) {
            setEndSizeScale(parameters[0].mFValue);
        } else if (SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(command)) {
            setEndSizeScaleVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_GRAVITY_X.equals(command)) {
            setGravityX(parameters[0].mFValue);
        } else if (SET_PARTICLE_GRAVITY_Y.equals(command)) {
            setGravityY(parameters[0].mFValue);
        } else if (SET_PARTICLE_GRAVITY_Z.equals(command)) {
            setGravityZ(parameters[0].mFValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_X.equals(command)) {
            setFloatingSpeedX(parameters[0].mFValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(command)) {
            setFloatingSpeedXVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_Y.equals(command)) {
            setFloatingSpeedY(parameters[0].mFValue);
        } else if (SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(command)) {
            setFloatingSpeedYVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_START_COLOR.equals(command)) {
            // Same parsing as the end color; the GlColor is built from the packed ARGB int
            // Color.parseColor returns.
            setStartColor(new GlColor(Color.parseColor(parameters[0].mSValue)));
        } else if (SET_PARTICLE_TYPE.equals(command)) {
            // The type is passed as the raw string from mSValue with no parsing here.
            setType(parameters[0].mSValue);
        } else if (START_EMITTER.equals(command)) {
            // Two separate float parameters give the point; a one-element array fails here with
            // ArrayIndexOutOfBoundsException.
            startEmitter(parameters[0].mFValue, parameters[1].mFValue);
        } else if (START_BOOSTING.equals(command)) {
            startBoosting();
        } else if (SET_EMITTER_PARTICLE_COUNT.equals(command)) {
            // Float argument truncated to int, so 3.9 sets a count of 3.
            setEmitterParticleCount((int) parameters[0].mFValue);
        } else if (KILL_ALL_PARTICLE_ITEMS.equals(command)) {
            // The boolean decides whether the emitter's counter is reset along with the particles.
            killAllParticles(parameters[0].mBValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(command)) {
            setAbsAngularSpeedX(parameters[0].mFValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(command)) {
            setAbsAngularSpeedY(parameters[0].mFValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(command)) {
            setAbsAngularSpeedZ(parameters[0].mFValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(command)) {
            setAbsAngularSpeedXVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(command)) {
            setAbsAngularSpeedYVariance(parameters[0].mFValue);
        } else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(command)) {
            setAbsAngularSpeedZVariance(parameters[0].mFValue);
        } else if (SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN.equals(command)) {
            setDisappearedIfOutOfScreen(parameters[0].mBValue);
        } else if (SET_IS_TEXTURE_DOUBLE_SIDE.equals(command)) {
            setTextureDoubleSide(parameters[0].mBValue);
        } else if (SET_PARTICLE_START_ALPHA_MIN.equals(command)) {
            // Alpha commands truncate the float, so 255.9 becomes 255; no clamping happens in this
            // class.
            setStartAlphaMin((int) parameters[0].mFValue);
        } else if (SET_PARTICLE_START_ALPHA_MAX.equals(command)) {
            setStartAlphaMax((int) parameters[0].mFValue);
        }

        // Reached for every command, handled or not, so a command also known to the base runs in
        // both places; the return value is always the base's.
        return super.dispatchCommand(command, parameters);
    }

    /**
     * Returns null when config is null and returns config untouched, without commit, when params
     * is null. Otherwise base keys are applied first, then this class's keys in the order below,
     * each only if present, and commit runs once at the end. A parse failure on any key throws out
     * of the method, leaving earlier setters applied and commit never called.
     */
    public static ParticleEmitterConfig applyParams(Map<String, String> params, ParticleEmitterConfig config) {
        if (config == null) {
            return null;
        }

        if (params == null) {
            return config;
        }

        // The base overload is selected by the explicit upcast to avoid recursing into this
        // method; the downcast assumes it hands back a ParticleEmitterConfig and would throw
        // ClassCastException otherwise.
        config = (ParticleEmitterConfig) applyParams(params, (BaseEmitterConfig) config);

        if (params.containsKey(PARTICLE_END_COLOR)) {
            // containsKey is true even when the key maps to null, so a key present with a null
            // value still reaches the parser here.
            config.setEndColor(new GlColor(Color.parseColor(params.get(PARTICLE_END_COLOR))));
        }

        if (params.containsKey(PARTICLES_MAX)) {
            // parseInt accepts only integral text: "500" works, "500.0" or " 500" throws
            // NumberFormatException; a key mapped to null also throws NumberFormatException.
            config.setMaxParticles(Integer.parseInt(params.get(PARTICLES_MAX)));
        }

        if (params.containsKey(GENERATOR_INTERVAL)) {
            config.setGeneratorInterval(Integer.parseInt(params.get(GENERATOR_INTERVAL)));
        }

        if (params.containsKey(GENERATOR_PERCENTAGE_PER_FRAME)) {
            // parseFloat accepts forms such as "0.25" or "2.5e-1" and trims surrounding
            // whitespace; a key mapped to null throws NullPointerException.
            config.setGeneratorPercentagePerFrame(Float.parseFloat(params.get(GENERATOR_PERCENTAGE_PER_FRAME)));
        }

        if (params.containsKey(PARTICLE_LIFESPAN)) {
            config.setLifespan(Integer.parseInt(params.get(PARTICLE_LIFESPAN)));
        }

        if (params.containsKey(PARTICLE_LIFE_VARIANCE)) {
            config.setLifeVariance(Float.parseFloat(params.get(PARTICLE_LIFE_VARIANCE)));
        }

        if (params.containsKey(PARTICLE_START_POSITION_X_MIN)) {
            config.setStartPositionXMin(Float.parseFloat(params.get(PARTICLE_START_POSITION_X_MIN)));
        }

        if (params.containsKey(PARTICLE_START_POSITION_X_MAX)) {
            config.setStartPositionXMax(Float.parseFloat(params.get(PARTICLE_START_POSITION_X_MAX)));
        }

        if (params.containsKey(PARTICLE_START_POSITION_Y_MIN)) {
            config.setStartPositionYMin(Float.parseFloat(params.get(PARTICLE_START_POSITION_Y_MIN)));
        }

        if (params.containsKey(PARTICLE_START_POSITION_Y_MAX)) {
            config.setStartPositionYMax(Float.parseFloat(params.get(PARTICLE_START_POSITION_Y_MAX)));
        }

        if (params.containsKey(PARTICLE_START_POSITION_Z_MIN)) {
            config.setStartPositionZMin(Float.parseFloat(params.get(PARTICLE_START_POSITION_Z_MIN)));
        }

        if (params.containsKey(PARTICLE_START_POSITION_Z_MAX)) {
            config.setStartPositionZMax(Float.parseFloat(params.get(PARTICLE_START_POSITION_Z_MAX)));
        }

        if (params.containsKey(PARTICLE_START_SPEED_X_MIN)) {
            config.setStartSpeedXMin(Float.parseFloat(params.get(PARTICLE_START_SPEED_X_MIN)));
        }

        if (params.containsKey(PARTICLE_START_SPEED_X_MAX)) {
            config.setStartSpeedXMax(Float.parseFloat(params.get(PARTICLE_START_SPEED_X_MAX)));
        }

        if (params.containsKey(PARTICLE_START_SPEED_Y_MIN)) {
            config.setStartSpeedYMin(Float.parseFloat(params.get(PARTICLE_START_SPEED_Y_MIN)));
        }

        if (params.containsKey(PARTICLE_START_SPEED_Y_MAX)) {
            config.setStartSpeedYMax(Float.parseFloat(params.get(PARTICLE_START_SPEED_Y_MAX)));
        }

        if (params.containsKey(PARTICLE_START_SPEED_Z_MIN)) {
            config.setStartSpeedZMin(Float.parseFloat(params.get(PARTICLE_START_SPEED_Z_MIN)));
        }

        if (params.containsKey(PARTICLE_START_SPEED_Z_MAX)) {
            config.setStartSpeedZMax(Float.parseFloat(params.get(PARTICLE_START_SPEED_Z_MAX)));
        }

        if (params.containsKey(PARTICLE_START_ROTATION_MIN)) {
            config.setStartRotationMin(Float.parseFloat(params.get(PARTICLE_START_ROTATION_MIN)));
        }

        if (params.containsKey(PARTICLE_START_ROTATION_MAX)) {
            config.setStartRotationMax(Float.parseFloat(params.get(PARTICLE_START_ROTATION_MAX)));
        }

        if (params.containsKey(PARTICLE_FADING_IN_ANIMATION_TIME)) {
            config.setFadingInTime(Integer.parseInt(params.get(PARTICLE_FADING_IN_ANIMATION_TIME)));
        }

        if (params.containsKey(PARTICLE_FADING_OUT_ANIMATION_TIME)) {
            config.setFadingOutTime(Integer.parseInt(params.get(PARTICLE_FADING_OUT_ANIMATION_TIME)));
        }

        if (params.containsKey(PARTICLE_WIDTH)) {
            config.setWidth(Float.parseFloat(params.get(PARTICLE_WIDTH)));
        }

        if (params.containsKey(PARTICLE_WIDTH_VARIANCE)) {
            config.setWidthVariance(Float.parseFloat(params.get(PARTICLE_WIDTH_VARIANCE)));
        }

        if (params.containsKey(PARTICLE_HEIGHT)) {
            config.setHeight(Float.parseFloat(params.get(PARTICLE_HEIGHT)));
        }

        if (params.containsKey(PARTICLE_HEIGHT_VARIANCE)) {
            config.setHeightVariance(Float.parseFloat(params.get(PARTICLE_HEIGHT_VARIANCE)));
        }

        if (params.containsKey(IS_PARTICLE_SQUARE_SIZE)) {
            // Any value other than "true" (case ignored) sets false, so a misspelt "ture" silently
            // disables square sizing.
            config.setSquareSize(Boolean.parseBoolean(params.get(IS_PARTICLE_SQUARE_SIZE)));
        }

        if (params.containsKey(IS_PARTICLE_CROSS_FLIP)) {
            config.setCrossFlip(Boolean.parseBoolean(params.get(IS_PARTICLE_CROSS_FLIP)));
        }

        if (params.containsKey(PARTICLE_START_SIZE_SCALE)) {
            config.setStartSizeScale(Float.parseFloat(params.get(PARTICLE_START_SIZE_SCALE)));
        }

        if (params.containsKey(PARTICLE_START_SIZE_SCALE_VARIANCE)) {
            config.setStartSizeScaleVariance(Float.parseFloat(params.get(PARTICLE_START_SIZE_SCALE_VARIANCE)));
        }

        if (params.containsKey(PARTICLE_END_SIZE_SCALE)) {
            config.setEndSizeScale(Float.parseFloat(params.get(PARTICLE_END_SIZE_SCALE)));
        }

        if (params.containsKey(PARTICLE_END_SIZE_SCALE_VARIANCE)) {
            config.setEndSizeScaleVariance(Float.parseFloat(params.get(PARTICLE_END_SIZE_SCALE_VARIANCE)));
        }

        if (params.containsKey(PARTICLE_GRAVITY_X)) {
            config.setGravityX(Float.parseFloat(params.get(PARTICLE_GRAVITY_X)));
        }

        if (params.containsKey(PARTICLE_GRAVITY_Y)) {
            config.setGravityY(Float.parseFloat(params.get(PARTICLE_GRAVITY_Y)));
        }

        if (params.containsKey(PARTICLE_GRAVITY_Z)) {
            config.setGravityZ(Float.parseFloat(params.get(PARTICLE_GRAVITY_Z)));
        }

        if (params.containsKey(PARTICLE_FLOATING_SPEED_X)) {
            config.setFloatingSpeedX(Float.parseFloat(params.get(PARTICLE_FLOATING_SPEED_X)));
        }

        if (params.containsKey(PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
            config.setFloatingSpeedXVariance(Float.parseFloat(params.get(PARTICLE_FLOATING_SPEED_X_VARIANCE)));
        }

        if (params.containsKey(PARTICLE_FLOATING_SPEED_Y)) {
            config.setFloatingSpeedY(Float.parseFloat(params.get(PARTICLE_FLOATING_SPEED_Y)));
        }

        if (params.containsKey(PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
            config.setFloatingSpeedYVariance(Float.parseFloat(params.get(PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
        }

        if (params.containsKey(PARTICLE_START_COLOR)) {
            config.setStartColor(new GlColor(Color.parseColor(params.get(PARTICLE_START_COLOR))));
        }

        if (params.containsKey(PARTICLE_START_ALPHA_MIN)) {
            config.setStartAlphaMin(Integer.parseInt(params.get(PARTICLE_START_ALPHA_MIN)));
        }

        if (params.containsKey(PARTICLE_START_ALPHA_MAX)) {
            config.setStartAlphaMax(Integer.parseInt(params.get(PARTICLE_START_ALPHA_MAX)));
        }

        if (params.containsKey(PARTICLE_TYPE)) {
            // The type string is passed through as-is, including null if the key maps to null.
            config.setType(params.get(PARTICLE_TYPE));
        }


        if (params.containsKey(EMITTER_COUNT)) {
            // Read from the "emitterCount" key, not "particleCount", and parsed as an int.
            config.setEmitterParticleCount(Integer.parseInt(params.get(EMITTER_COUNT)));
        }

        // Runs only after every present key parsed and applied, so the emitter receives one commit
        // for the whole batch.
        config.commit();

        return config;
    }
}
