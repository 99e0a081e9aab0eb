/*
 * Parses small theme XML files from a temporary folder and checks what ThemeXmlParser builds: the
 * model tree, global variables and script functions in the ScriptEngine. It also checks the
 * providers the parser registers and the null result for a missing file or one without a model.
 * Group is the only model key, and the prefix turns that tag into this test's nested class,
 * theme_engine.ThemeXmlParserTest$Group.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ThemeXmlParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ScriptEngine engine = new ScriptEngine();
    private final ThemeXmlParser parser = new ThemeXmlParser(engine, new ParserConfig() {
        public String getEntityFullClassnamePrefix() {
            return "theme_engine.ThemeXmlParserTest$";
        }

        public String getPathSuffix() {
            return ".xml";
        }

        public Set<String> getModelKeySet() {
            return Collections.singleton("Group");
        }
    });

    /**
     * Group adds nothing to ThemeModel; it gives the parser a public static class with a
     * create(XmlPullParser, ThemeModel) factory under the name the prefix produces.
     */
    public static class Group extends ThemeModel {
        public static Group create(XmlPullParser parser, ThemeModel parent) {
            return new Group(parser, parent);
        }

        Group(XmlPullParser parser, ThemeModel parent) {
            super(parser, parent);
        }
    }

    /**
     * newFile reserves a unique name and leaves an empty file there. The XML goes to that name
     * plus .xml and the bare name is returned, so parseFile finding the content shows it adds the
     * .xml suffix itself.
     */
    private String write(String xml) throws Exception {
        File file = folder.newFile();
        FileOutputStream out = new FileOutputStream(file.getPath() + ".xml");
        out.write(xml.getBytes("UTF-8"));
        out.close();
        return file.getPath();
    }

    @Test
    public void parsesModelsVarsAndFunctions() throws Exception {
        ThemeModel root = parser.parseFile(write("<Group name='root'>"
                + "<GlobalVar name='speed' type='float' value='1.5'/>"
                + "<Group name='child'><Group name='leaf'/></Group>"
                + "<Group name='scripted'><Script>"
                + "<Function action='onA' args='x,y'><Var name='a' value='1'/><CallFunc name='f'/><Return value='a'/></Function>"
                + "<Function action='onB'><Command name='c'/></Function>"
                + "</Script></Group></Group>"), null);

        assertEquals("root", root.getName());
        assertNull(root.getParent());
        ThemeModel child = root.getChildren().get(0);
        // GlobalVar and Script do not become model children: child is index 0 and scripted is
        // index 1.
        assertEquals(Arrays.asList("child", "scripted"), Arrays.asList(child.getName(), root.getChildren().get(1).getName()));
        assertEquals(root, child.getParent());
        assertEquals("leaf", child.getChildren().get(0).getName());
        assertEquals(child, child.getChildren().get(0).getParent());

        // The GlobalVar typed float is stored in the engine as a float value.
        assertEquals(1.5f, engine.getGlobalVar("speed").mFValue, 0f);

        // Functions are looked up by the name of the model holding the Script and by the action
        // attribute, and args keeps the raw comma-separated text.
        ScriptEngine.FunctionDefinition onA = engine.getFunction("scripted", "onA");
        assertEquals("x,y", onA.args);
        assertEquals(3, onA.commands.size());
        // Commands keep document order and carry that position as their index, and each command's
        // attributes map holds its XML attributes as text.
        String[] names = {"Var", "CallFunc", "Return"};
        for (int i = 0; i < names.length; i++) {
            Command command = onA.commands.get(i);
            assertEquals(names[i], command.name);
            assertEquals(i, command.index);
        }
        assertEquals("1", onA.commands.get(0).attributes.get("value"));
        List<Command> onB = engine.getFunction("scripted", "onB").commands;
        assertEquals(1, onB.size());
        // A command's name comes from its tag, Command, not from its name attribute c.
        assertEquals("Command", onB.get(0).name);
    }

    @Test
    public void registersDefaultProviders() {
        // Building the parser alone registers all seven of these providers.
        for (String name : new String[]{"Math", "Calculate", "ThemeCommonUtils", "SensorConverter", "Product", "TimeDate", "Settings"}) {
            assertNotNull(name, engine.getFunctionRegistry().get(name));
        }
    }

    @Test
    public void missingFileOrNoModelGivesNull() throws Exception {
        assertNull(parser.parseFile(new File(folder.getRoot(), "none").getPath(), null));
        // Theme is not in the model key set, so a file whose tags name no model gives null, as a
        // missing file does.
        assertNull(parser.parseFile(write("<Theme><Script/></Theme>"), null));
    }
}
