/*
 * A ThemeItem that also records a root directory and theme name, from which its theme path is
 * built; level and order stay 0.
 */
package com.telbenex.launcher.theme.base;

public class ThemePackage extends ThemeItem {

    public String rootDir;
    public String themeName;

    public ThemePackage(String rootDir, String name, String label) {
        this.rootDir = rootDir;
        this.label = label;
        this.themeName = name;
    }

    /**
     * Joins as rootDir/theme/themeName, e.g. "/data" and "blue" give "/data/theme/blue"; returns
     * null when themeName is null.
     */
    public String getThemePath() {
        if (themeName != null) {
            return rootDir + "/" + "theme" + "/" + themeName;
        }
        return null;
    }

}
