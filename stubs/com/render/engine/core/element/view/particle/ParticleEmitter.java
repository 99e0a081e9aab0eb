/*
 * Records what a caller asks of the emitter instead of acting on it. Each setter writes the public
 * field that has its name minus the set prefix, which lets tests look fields up by name; name and
 * poolSize come only from the constructor. start and startBoosting set flags that nothing here
 * clears, and commit and restart add to counters. killAllParticles counts its calls but keeps only
 * the last resetCounter.
 */
package com.render.engine.core.element.view.particle;

import com.cmcm.gl.engine.color.GlColor;
import com.render.engine.core.element.view.RenderView;

/**
 * Stand-in for the particle render engine's emitter. It emits and draws nothing: each setting is
 * kept in a public field, and the calls that drive it are counted, so a caller can read what it
 * was told.
 */
public class ParticleEmitter extends RenderView {
    public final String name;
    public final int poolSize;
    public String type;
    public int emitterParticleCount;
    public float width;
    public float widthVariance;
    public float height;
    public float heightVariance;
    public boolean squareSize;
    public boolean crossFlip;
    public float floatingSpeedXVariance;
    public float floatingSpeedX;
    public float floatingSpeedY;
    public float floatingSpeedYVariance;
    public GlColor startColor;
    public int startAlphaMin;
    public int startAlphaMax;
    public GlColor endColor;
    public int generatorInterval;
    public float generatorPercentagePerFrame;
    public int maxParticles;
    public float lifeVariance;
    public int lifespan;
    public float startPositionXMin;
    public float startPositionXMax;
    public float startPositionYMin;
    public float startPositionYMax;
    public float startPositionZMin;
    public float startPositionZMax;
    public float startSpeedXMin;
    public float startSpeedXMax;
    public float startSpeedYMin;
    public float startSpeedYMax;
    public float startSpeedZMin;
    public float startSpeedZMax;
    public float startRotationMin;
    public float startRotationMax;
    public int fadingInTime;
    public int fadingOutTime;
    public float startSizeScale;
    public float startSizeScaleVariance;
    public float endSizeScale;
    public float endSizeScaleVariance;
    public float gravityX;
    public float gravityY;
    public float gravityZ;
    public float absAngularSpeedX;
    public float absAngularSpeedY;
    public float absAngularSpeedZ;
    public float absAngularSpeedYVariance;
    public float absAngularSpeedXVariance;
    public float absAngularSpeedZVariance;
    public boolean disappearedIfOutOfScreen;
    public boolean textureDoubleSide;
    public int commitCount;
    public boolean started;
    public boolean boosting;
    public int killCount;
    public boolean lastResetCounter;
    public int restartCount;

    public ParticleEmitter(String name, int poolSize) {
        this.name = name;
        this.poolSize = poolSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEmitterParticleCount(int emitterParticleCount) {
        this.emitterParticleCount = emitterParticleCount;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setWidthVariance(float widthVariance) {
        this.widthVariance = widthVariance;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setHeightVariance(float heightVariance) {
        this.heightVariance = heightVariance;
    }

    public void setSquareSize(boolean squareSize) {
        this.squareSize = squareSize;
    }

    public void setCrossFlip(boolean crossFlip) {
        this.crossFlip = crossFlip;
    }

    public void setFloatingSpeedXVariance(float floatingSpeedXVariance) {
        this.floatingSpeedXVariance = floatingSpeedXVariance;
    }

    public void setFloatingSpeedX(float floatingSpeedX) {
        this.floatingSpeedX = floatingSpeedX;
    }

    public void setFloatingSpeedY(float floatingSpeedY) {
        this.floatingSpeedY = floatingSpeedY;
    }

    public void setFloatingSpeedYVariance(float floatingSpeedYVariance) {
        this.floatingSpeedYVariance = floatingSpeedYVariance;
    }

    public void setStartColor(GlColor startColor) {
        this.startColor = startColor;
    }

    public void setStartAlphaMin(int startAlphaMin) {
        this.startAlphaMin = startAlphaMin;
    }

    public void setStartAlphaMax(int startAlphaMax) {
        this.startAlphaMax = startAlphaMax;
    }

    public void setEndColor(GlColor endColor) {
        this.endColor = endColor;
    }

    public void setGeneratorInterval(int generatorInterval) {
        this.generatorInterval = generatorInterval;
    }

    public void setGeneratorPercentagePerFrame(float generatorPercentagePerFrame) {
        this.generatorPercentagePerFrame = generatorPercentagePerFrame;
    }

    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public void setLifeVariance(float lifeVariance) {
        this.lifeVariance = lifeVariance;
    }

    public void setLifespan(int lifespan) {
        this.lifespan = lifespan;
    }

    public void setStartPositionXMin(float startPositionXMin) {
        this.startPositionXMin = startPositionXMin;
    }

    public void setStartPositionXMax(float startPositionXMax) {
        this.startPositionXMax = startPositionXMax;
    }

    public void setStartPositionYMin(float startPositionYMin) {
        this.startPositionYMin = startPositionYMin;
    }

    public void setStartPositionYMax(float startPositionYMax) {
        this.startPositionYMax = startPositionYMax;
    }

    public void setStartPositionZMin(float startPositionZMin) {
        this.startPositionZMin = startPositionZMin;
    }

    public void setStartPositionZMax(float startPositionZMax) {
        this.startPositionZMax = startPositionZMax;
    }

    public void setStartSpeedXMin(float startSpeedXMin) {
        this.startSpeedXMin = startSpeedXMin;
    }

    public void setStartSpeedXMax(float startSpeedXMax) {
        this.startSpeedXMax = startSpeedXMax;
    }

    public void setStartSpeedYMin(float startSpeedYMin) {
        this.startSpeedYMin = startSpeedYMin;
    }

    public void setStartSpeedYMax(float startSpeedYMax) {
        this.startSpeedYMax = startSpeedYMax;
    }

    public void setStartSpeedZMin(float startSpeedZMin) {
        this.startSpeedZMin = startSpeedZMin;
    }

    public void setStartSpeedZMax(float startSpeedZMax) {
        this.startSpeedZMax = startSpeedZMax;
    }

    public void setStartRotationMin(float startRotationMin) {
        this.startRotationMin = startRotationMin;
    }

    public void setStartRotationMax(float startRotationMax) {
        this.startRotationMax = startRotationMax;
    }

    public void setFadingInTime(int fadingInTime) {
        this.fadingInTime = fadingInTime;
    }

    public void setFadingOutTime(int fadingOutTime) {
        this.fadingOutTime = fadingOutTime;
    }

    public void setStartSizeScale(float startSizeScale) {
        this.startSizeScale = startSizeScale;
    }

    public void setStartSizeScaleVariance(float startSizeScaleVariance) {
        this.startSizeScaleVariance = startSizeScaleVariance;
    }

    public void setEndSizeScale(float endSizeScale) {
        this.endSizeScale = endSizeScale;
    }

    public void setEndSizeScaleVariance(float endSizeScaleVariance) {
        this.endSizeScaleVariance = endSizeScaleVariance;
    }

    public void setGravityX(float gravityX) {
        this.gravityX = gravityX;
    }

    public void setGravityY(float gravityY) {
        this.gravityY = gravityY;
    }

    public void setGravityZ(float gravityZ) {
        this.gravityZ = gravityZ;
    }

    public void setAbsAngularSpeedX(float absAngularSpeedX) {
        this.absAngularSpeedX = absAngularSpeedX;
    }

    public void setAbsAngularSpeedY(float absAngularSpeedY) {
        this.absAngularSpeedY = absAngularSpeedY;
    }

    public void setAbsAngularSpeedZ(float absAngularSpeedZ) {
        this.absAngularSpeedZ = absAngularSpeedZ;
    }

    public void setAbsAngularSpeedYVariance(float absAngularSpeedYVariance) {
        this.absAngularSpeedYVariance = absAngularSpeedYVariance;
    }

    public void setAbsAngularSpeedXVariance(float absAngularSpeedXVariance) {
        this.absAngularSpeedXVariance = absAngularSpeedXVariance;
    }

    public void setAbsAngularSpeedZVariance(float absAngularSpeedZVariance) {
        this.absAngularSpeedZVariance = absAngularSpeedZVariance;
    }

    public void setDisappearedIfOutOfScreen(boolean disappearedIfOutOfScreen) {
        this.disappearedIfOutOfScreen = disappearedIfOutOfScreen;
    }

    public void setTextureDoubleSide(boolean textureDoubleSide) {
        this.textureDoubleSide = textureDoubleSide;
    }

    public void commit() {
        commitCount++;
    }

    public void start() {
        started = true;
    }

    public void startBoosting() {
        boosting = true;
    }

    public void killAllParticles(boolean resetCounter) {
        killCount++;
        lastResetCounter = resetCounter;
    }

    public void restart() {
        restartCount++;
    }
}
