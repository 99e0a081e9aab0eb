/*
 * Acts as the shared store that one parse fills and later code reads. Providers and globals are
 * kept by name, and function definitions sit in a two-level map from script to action to
 * definition. Every setter replaces an earlier entry under the same key, and the getters hand out
 * the live maps, not copies.
 */
package theme_engine.script;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * Holds what a parse hands on: the function providers by name, the global variables and the
 * functions defined under (script, action).
 */
public class ScriptEngine {

    /**
     * Maps a name to its ScriptFunction provider. Registering a name again replaces the old
     * provider, and get returns null for an unknown name.
     */
    public static class FunctionRegistry {
        private final Map<String, ScriptFunction> functions = new HashMap<String, ScriptFunction>();

        public void register(String name, ScriptFunction function) {
            functions.put(name, function);
        }

        public ScriptFunction get(String name) {
            return functions.get(name);
        }
    }

    /**
     * The args text and the commands of one Function element.
     */
    public static class FunctionDefinition {
        public final String args;
        public final List<Command> commands;

        FunctionDefinition(String args, List<Command> commands) {
            this.args = args;
            this.commands = commands;
        }
    }

    private final FunctionRegistry functionRegistry = new FunctionRegistry();
    private final Map<String, ParameterObject> globalVars = new HashMap<String, ParameterObject>();
    private final Map<String, Map<String, FunctionDefinition>> scripts = new HashMap<String, Map<String, FunctionDefinition>>();

    public FunctionRegistry getFunctionRegistry() {
        return functionRegistry;
    }

    public void setGlobalVar(String name, ParameterObject value) {
        globalVars.put(name, value);
    }

    public ParameterObject getGlobalVar(String name) {
        return globalVars.get(name);
    }

    public Map<String, ParameterObject> getGlobalVars() {
        return globalVars;
    }

    public void defineFunction(String script, String action, String args, List<Command> commands) {
        Map<String, FunctionDefinition> functions = scripts.get(script);
        // The inner map is made with the first function of a script, so a script name appears only
        // once it has a function.
        if (functions == null) {
            functions = new HashMap<String, FunctionDefinition>();
            scripts.put(script, functions);
        }
        functions.put(action, new FunctionDefinition(args, commands));
    }

    public FunctionDefinition getFunction(String script, String action) {
        Map<String, FunctionDefinition> functions = scripts.get(script);
        // Null covers both an unknown script and an unknown action within a known one.
        return functions == null ? null : functions.get(action);
    }

    public Map<String, Map<String, FunctionDefinition>> getFunctions() {
        return scripts;
    }
}
