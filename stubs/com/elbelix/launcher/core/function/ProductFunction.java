package com.elbelix.launcher.core.function;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptFunction;

/**
 * Stand-in for the launcher's "Product" script functions; it answers no call.
 */
public class ProductFunction implements ScriptFunction {
    @Override
    public ParameterObject call(String functionName, ParameterObject... params) {
        return null;
    }
}
