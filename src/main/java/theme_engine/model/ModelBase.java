package theme_engine.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import theme_engine.TagNames;

/**
 * The command tags of theme scripts and, for each, the class in theme_engine.script.CommandParser
 * that builds it.
 */
public class ModelBase {
    protected static final Map<String, String> tagNames = new HashMap<String, String>();
    protected static final Set<String> commandTags = tagNames.keySet();

    static {
        String[] tags = {TagNames.TAG_VAR, TagNames.TAG_RETURN, TagNames.TAG_COMMAND, TagNames.TAG_CALL_FUNC,
                TagNames.TAG_CALL_METHOD, TagNames.TAG_IF, TagNames.TAG_ELSEIF, TagNames.TAG_ELSE, TagNames.TAG_ENDIF,
                TagNames.TAG_EXPERIMENT_VAR, TagNames.TAG_EXPERIMENT_CALL_METHOD};
        for (String tag : tags) {
            tagNames.put(tag, "Command");
        }
    }
}
