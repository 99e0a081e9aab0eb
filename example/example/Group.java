package example;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeModel;

/**
 * The example's one model class, built for each Group element.
 */
public class Group extends ThemeModel {
    public Group(XmlPullParser parser, ThemeModel parent) {
        super(parser, parent);
    }

    public static Group create(XmlPullParser parser, ThemeModel parent) {
        return new Group(parser, parent);
    }
}
