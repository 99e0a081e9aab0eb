package theme_engine.model;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.TagNames;

/**
 * A node of the parsed theme tree. A model class adds a static create(XmlPullParser, ThemeModel)
 * that calls the constructor below.
 */
public class ThemeModel extends ModelBase {
    protected String name;
    protected ThemeModel parent;
    protected final List<ThemeModel> children = new ArrayList<ThemeModel>();

    protected ThemeModel() {
    }

    /**
     * Reads the name attribute and joins the parent's children.
     */
    public ThemeModel(XmlPullParser parser, ThemeModel parent) {
        name = parser.getAttributeValue(null, TagNames.ATTR_NAME);
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getName() {
        return name;
    }

    public ThemeModel getParent() {
        return parent;
    }

    public void setParent(ThemeModel parent) {
        this.parent = parent;
    }

    public List<ThemeModel> getChildren() {
        return children;
    }
}
