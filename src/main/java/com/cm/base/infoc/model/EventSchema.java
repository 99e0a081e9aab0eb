package com.cm.base.infoc.model;

import java.util.LinkedHashMap;

/**
 * One table of kfmt.dat: its name and its fields (name to type) in wire order.
 */
public class EventSchema {
    public final String name;
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();

    public EventSchema(String name) {
        this.name = name;
    }
}
