package com.cmcm.gl.engine.c3dengine.util;

/**
 * Stand-in for the GL 3D engine's coordinate helper. With no screen or camera to map between, a
 * point keeps its coordinates.
 */
public class CoordinateUtils {
    public static float[] convertCoordinates(float x, float y) {
        return new float[]{x, y};
    }
}
