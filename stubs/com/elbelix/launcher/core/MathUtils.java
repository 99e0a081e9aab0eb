package com.elbelix.launcher.core;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunction;

/**
 * Stand-in for the launcher's math helpers, as far as the theme base reaches them.
 */
public class MathUtils {
    /**
     * Stand-in for the launcher's "Math" script functions; it answers no call.
     */
    public static class MathFunctionProvider implements ScriptFunction {
        @Override
        public ParameterObject call(String functionName, ParameterObject... params) {
            return null;
        }
    }
}
