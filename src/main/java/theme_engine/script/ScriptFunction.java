package theme_engine.script;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * A provider of script functions, called by function name.
 */
public interface ScriptFunction {
    ParameterObject call(String functionName, ParameterObject... params);
}
