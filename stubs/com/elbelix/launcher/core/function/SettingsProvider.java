package com.elbelix.launcher.core.function;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunction;

/**
 * Stand-in for the launcher's "Settings" script functions, one shared instance; it answers no
 * call.
 */
public class SettingsProvider implements ScriptFunction {
    private static final SettingsProvider INSTANCE = new SettingsProvider();

    public static SettingsProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ParameterObject call(String functionName, ParameterObject... params) {
        return null;
    }
}
