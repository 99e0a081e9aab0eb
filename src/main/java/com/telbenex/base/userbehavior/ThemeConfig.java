/*
 * Six boolean switches, with flags 3 and 5 off and the rest on, plus a default theme name; as
 * constants, they are inlined into callers when compiled.
 */
package com.telbenex.base.userbehavior;

public class ThemeConfig {
    public static final boolean ENABLED_FLAG_1 = true;
    public static final boolean ENABLED_FLAG_2 = true;
    public static final boolean ENABLED_FLAG_3 = false;
    public static final boolean ENABLED_FLAG_4 = true;
    public static final boolean ENABLED_FLAG_5 = false;
    public static final boolean ENABLED_FLAG_6 = true;

    public static final String DEFAULT_THEME_NAME = "themedefault";
}
