package theme_engine.script.stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Prepares a theme file's stream for the parser.
 */
public class ScriptStreamLoader {
    public static InputStream wrapStream(InputStream inputStream, String path) {
        return new BufferedInputStream(inputStream);
    }
}
