/*
 * Holds one process-wide report configuration whose defaults apply until load() is called. load()
 * replaces them only when the resource exists and parses, and the getters read the shared
 * instance.
 */
package com.cm.base.infoc;

import android.content.ContentValues;

import com.cm.base.infoc.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The local report settings, read from infoc.cfg at the class path root when there is one: the
 * key upload (true by default) and common values under every other key.
 */
public class InfocConfig {
    private static final String CONFIG_FILE = "/infoc.cfg";
    private static final String KEY_UPLOAD = "upload";
    private static final InfocConfig config = new InfocConfig();

    private boolean uploadEnabled = true;
    private final ContentValues commonValues = new ContentValues();

    public static InfocConfig getConfig() {
        return config;
    }

    public static boolean isUploadEnabled() {
        return config.uploadEnabled;
    }

    public void load() {
        InputStream in = InfocConfig.class.getResourceAsStream(CONFIG_FILE);
        // With no resource, upload stays on and the common values stay empty.
        if (in == null) {
            return;
        }
        Properties properties = new Properties();
        try {
            properties.load(in);
        } catch (IOException e) {
            Logger.log(e);
            // A read failure keeps the defaults, and the finally block still closes the stream.
            return;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Logger.log(e);
            }
        }
        // Anything but true, in any case, turns upload off, so upload=yes gives false. Keys from
        // an earlier load stay in commonValues, since entries are only ever put.
        uploadEnabled = Boolean.parseBoolean(properties.getProperty(KEY_UPLOAD, "true"));
        for (String key : properties.stringPropertyNames()) {
            if (!KEY_UPLOAD.equals(key)) {
                commonValues.put(key, properties.getProperty(key));
            }
        }
    }

    public ContentValues getCommonValues() {
        return commonValues;
    }
}
