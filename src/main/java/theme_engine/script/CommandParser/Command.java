package theme_engine.script.CommandParser;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * One command tag inside a Function: its tag name, its position in the function and its
 * attributes in document order.
 */
public class Command {
    public final String name;
    public final int index;
    public final Map<String, String> attributes = new LinkedHashMap<String, String>();

    private Command(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public static Command create(XmlPullParser parser, int index) {
        Command command = new Command(parser.getName(), index);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            command.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        return command;
    }
}
