package com.cm.base.infoc.util;

import java.util.HashMap;

/**
 * Table name to event schema, as read from kfmt.dat.
 */
public class SchemaMap<K, V> extends HashMap<K, V> {
}
