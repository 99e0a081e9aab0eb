package com.telbenex.launcher.theme.base;

/**
 * A labelled item with a numeric level and order; neither constructor sets order, so it stays 0
 * until assigned.
 */
public class ThemeItem {
    public String label;
    public int level;
    public int order;

    public ThemeItem() {

    }

    public ThemeItem(String label, int level) {
        this.label = label;
        this.level = level;
    }

}
