/*
 * Supplies the model class-name prefix, the file suffix and the model tag names a parser uses.
 */
package theme_engine;

import java.util.Set;

public interface ParserConfig {
    String getEntityFullClassnamePrefix();

    String getPathSuffix();

    Set<String> getModelKeySet();
}
