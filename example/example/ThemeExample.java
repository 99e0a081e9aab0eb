/*
 * Runs as a Robolectric test that stands in for a host app. It first starts the behaviour service
 * and prints its class and its onBind answer. It then builds one ScriptEngine and a ThemeXmlParser
 * that shares it, parses one theme file and prints what the parse left behind. The model tree
 * comes back from parseFile, while global variables and functions are read from the engine
 * afterwards, so the engine printed must be the same instance handed to the parser.
 */
package example;

import com.telbenex.base.userbehavior.BehaviorService;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import theme_engine.ParserConfig;
import theme_engine.ThemeXmlParser;
import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

/**
 * Does the host's part: starts the behaviour service, then parses the theme file named by the
 * system property theme (default example/theme, without .xml) and prints what the parse built.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeExample {

    @Test
    public void run() {
        ServiceController<BehaviorService> service = Robolectric.buildService(BehaviorService.class).create().startCommand(0, 1);
        System.out.println("BehaviorService started: " + service.get().getClass().getName());
        System.out.println("onBind answers: " + service.get().onBind(null));

        ScriptEngine engine = new ScriptEngine();
        // The config points model lookup at classes under the example package and names Group as
        // the only model key, which matches the single model class here.
        ThemeXmlParser parser = new ThemeXmlParser(engine, new ParserConfig() {
            public String getEntityFullClassnamePrefix() {
                return "example.";
            }

            public String getPathSuffix() {
                return ".xml";
            }

            public Set<String> getModelKeySet() {
                return Collections.singleton("Group");
            }
        });
        // The property holds the path without its suffix; the printed messages add .xml to it, as
        // the config's path suffix does.
        String path = System.getProperty("theme", "example/theme");
        ThemeModel root = parser.parseFile(path, null);
        if (root == null) {
            System.out.println("No model parsed from " + path + ".xml");
            return;
        }
        System.out.println("Model tree of " + path + ".xml:");
        printTree(root, "  ");
        System.out.println("Global vars:");
        for (Map.Entry<String, ParameterObject> var : engine.getGlobalVars().entrySet()) {
            // mSValue is the text kept by the type-and-value constructor; a value built from a
            // number or an array alone prints null here.
            System.out.println("  " + var.getKey() + " = " + var.getValue().mSValue);
        }
        System.out.println("Functions:");
        for (Map.Entry<String, Map<String, ScriptEngine.FunctionDefinition>> script : engine.getFunctions().entrySet()) {
            for (Map.Entry<String, ScriptEngine.FunctionDefinition> function : script.getValue().entrySet()) {
                System.out.println("  " + script.getKey() + "." + function.getKey() + "(" + function.getValue().args + "): "
                        + function.getValue().commands.size() + " commands");
            }
        }
    }

    private static void printTree(ThemeModel model, String indent) {
        System.out.println(indent + model.getName());
        for (ThemeModel child : model.getChildren()) {
            printTree(child, indent + "  ");
        }
    }
}
