package theme_engine.model;

/**
 * The synthetic top of a parse; the file's first model becomes its child.
 */
public class RootModel extends ThemeModel {
    public RootModel() {
    }
}
