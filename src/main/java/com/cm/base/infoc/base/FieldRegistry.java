package com.cm.base.infoc.base;

import java.util.UUID;

/**
 * Values shared by every report of this process.
 */
public class FieldRegistry {
    private static final FieldRegistry instance = new FieldRegistry();

    /**
     * A new random id for each process.
     */
    public String sessionId = UUID.randomUUID().toString();

    public static FieldRegistry getInstance() {
        return instance;
    }
}
