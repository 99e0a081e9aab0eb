/*
 * Parses a theme XML file into a tree of ThemeModel objects, registering the script functions and
 * global variables it declares with the engine. parseFile opens the path plus the configured
 * suffix, wraps the stream and passes it to parseStream. That pull-parser loop sends tags named in
 * the config's key set to handleStartModel and handleEndModel, and all other tags to
 * handleStartTag and registerFunction. ParseState tracks the current and parent model as parsing
 * descends. A RootModel pushed at document start sits above the top model, which finishParse
 * returns detached.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.RootModel;
import theme_engine.model.ThemeModel;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.stream.ScriptStreamLoader;

public class ThemeXmlParser extends AbsParserDelegate {
    private static String TAG = "ThemeXMLParser";
    /**
     * When true, Script, GlobalVar and function registrations are logged.
     */
    private static boolean debugEnabled;
    private ParserConfig config;

    /**
     * Only the current and the parent model are held here. On exit, the new parent comes from the
     * model's own getParent, so deeper ancestors are found through the models themselves.
     */
    private class ParseState {
        ThemeModel currentModel = null;
        ThemeModel parentModel = null;
        /**
         * Set by a Script tag and used as the owner name of every function registered after it.
         */
        String scriptName = null;
        /**
         * functionAction and functionArgs are filled at a Function start tag and used at its end
         * tag.
         */
        String functionAction = null;
        String functionArgs = null;

        public ParseState(ThemeModel root) {
            currentModel = root;
        }
    }

    /**
     * Every call site checks for null, so a null callback is allowed.
     */
    public interface ParserCallback {
        void onParseStart();

        void onModelEntered(ThemeModel model);

        void onParseEnd();

        void onModelExited(ThemeModel model);
    }

    public ThemeXmlParser(ScriptEngine scriptEngine, ParserConfig parserConfig) {
        super(scriptEngine);
        config = parserConfig;
    }

    private String resolveTagName(String protocolName) {
        return tagNames.get(protocolName);
    }

    private ThemeModel parseStream(InputStream inputStream, ParserCallback parserCallback) throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");

        int eventType = parser.getEventType();
        // The state starts with no current model. START_DOCUMENT replaces it with a RootModel
        // whose recorded parent is therefore null.
        ParseState parseState = new ParseState(null);
        // One command list is shared by all Function elements; each Function start tag clears it.
        List<Command> functionCommands = new ArrayList<Command>();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    pushRootModel(parseState, parserCallback);
                    break;
                case XmlPullParser.START_TAG:
                    // A tag counts as a model only if the key set holds its exact name. Every
                    // other tag is treated as a command or a script tag.
                    if (config.getModelKeySet().contains(parser.getName())) {
                        handleStartModel(parser, parseState, parserCallback);
                    } else {
                        handleStartTag(parser, parseState, functionCommands);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (config.getModelKeySet().contains(parser.getName())) {
                        handleEndModel(parserCallback, parseState);
                    } else {
                        // Non-model end tags have an effect only when they close a Function.
                        registerFunction(parser, parseState, functionCommands);
                    }
                    break;
            }
            eventType = parser.next();
        }
        return finishParse(parseState, parserCallback);
    }

    private ThemeModel pushRootModel(ParseState parseState, ParserCallback parserCallback) {
        ThemeModel model = new RootModel();
        parseState.parentModel = parseState.currentModel;
        parseState.currentModel = model;
        if (parserCallback != null) {
            parserCallback.onParseStart();
        }
        return model;
    }

    private void handleStartTag(XmlPullParser parser, ParseState parseState, List<Command> commands) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String tagName = parser.getName();
        if (commandTags.contains(tagName)) {
            // Builds the command by calling a static create(parser, index) on a nested class of
            // CommandParser named by the tag's mapped name. The index is the list size before
            // adding, so the third command in a function gets 2.
            Command command = (Command) Class.forName("theme_engine.script.CommandParser." + resolveTagName(tagName)).getMethod("create", new Class[]{XmlPullParser.class, Integer.TYPE}).invoke(null, new Object[]{parser, Integer.valueOf(commands.size())});
            commands.add(command);
        } else if (TagNames.TAG_SCRIPT.equals(tagName)) {
            // Takes the name of the model that encloses the Script tag, which must already exist.
            parseState.scriptName = parseState.currentModel.getName();
            if (debugEnabled) {
                Log.d(TAG, "set model name:" + parseState.scriptName);
            }
        } else if (TagNames.TAG_GLOBAL_VAR.equals(tagName)) {
            String name = parser.getAttributeValue(null, TagNames.ATTR_NAME);
            ParameterObject var = new ParameterObject(parser.getAttributeValue(null, TagNames.ATTR_TYPE), parser.getAttributeValue(null, TagNames.ATTR_VALUE));
            if (debugEnabled) {
                Log.d(TAG, "engine add global (name:" + name + " ,type:" + parser.getAttributeValue(null, TagNames.ATTR_TYPE) + " ,value:" + parser.getAttributeValue(null, TagNames.ATTR_VALUE) + ")");
            }
            // The global is set while parsing, so later commands built in this pass can depend on
            // it.
            engine.setGlobalVar(name, var);
        } else if (TagNames.TAG_FUNCTION.equals(tagName)) {
            commands.clear();
            parseState.functionAction = parser.getAttributeValue(null, TagNames.ATTR_ACTION);
            parseState.functionArgs = parser.getAttributeValue(null, TagNames.ATTR_ARGS);
        }
    }

    private void handleStartModel(XmlPullParser parser, ParseState parseState, ParserCallback parserCallback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class name is the config prefix plus the tag name; for example, prefix "a.b." and
        // tag "Icon" give "a.b.Icon". Its static create receives the current model as the parent.
        // The callback sees the new model before it becomes current.
        ThemeModel model = (ThemeModel) Class.forName(config.getEntityFullClassnamePrefix() + parser.getName()).getMethod("create", new Class[]{XmlPullParser.class, ThemeModel.class}).invoke(null, new Object[]{parser, parseState.currentModel});
        if (parserCallback != null) {
            parserCallback.onModelEntered(model);
        }

        parseState.parentModel = parseState.currentModel;
        parseState.currentModel = model;
    }

    private void handleEndModel(ParserCallback parserCallback, ParseState parseState) {
        ThemeModel model = parseState.currentModel;
        if (parserCallback != null) {
            parserCallback.onModelExited(model);
        }
        // Steps back up one level. At the top, parent becomes the RootModel's getParent.
        parseState.currentModel = parseState.parentModel;
        parseState.parentModel = parseState.currentModel.getParent();
    }

    private ThemeModel finishParse(ParseState parseState, ParserCallback parserCallback) {
        // The top model of the document is the RootModel's first child, and setParent(null) cuts
        // it loose from the root. A document with no model throws here, and parseFile then returns
        // null.
        ThemeModel model = parseState.currentModel.getChildren().get(0);
        model.setParent(null);
        if (parserCallback != null) {
            parserCallback.onParseEnd();
        }
        return model;
    }

    private void registerFunction(XmlPullParser parser, ParseState parseState, List<Command> commands) {
        if (TagNames.TAG_FUNCTION.equals(parser.getName())) {
            // Copies the list so that the clear at the next Function start tag does not empty the
            // commands just registered.
            List<Command> functionCommands = new ArrayList<Command>();
            functionCommands.addAll(commands);
            if (debugEnabled) {
                Log.d(TAG, "engine register (name:" + parseState.scriptName + " ,action:" + parseState.functionAction + " ,command count:" + functionCommands.size() + ")");
            }
            engine.defineFunction(parseState.scriptName, parseState.functionAction, parseState.functionArgs, functionCommands);
        }
    }

    public ThemeModel parseFile(String filePath, ParserCallback parserCallback) {
        // A missing file returns null before any callback fires.
        File file = new File(filePath + config.getPathSuffix());
        if (!file.exists()) {
            return null;
        }

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The wrapping stream replaces the file stream in the variable, so the wrapper is the
            // stream closed in finally.
            inputStream = ScriptStreamLoader.wrapStream(inputStream, filePath);
            return parseStream(inputStream, parserCallback);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
