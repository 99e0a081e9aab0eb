package com.cm.base.infoc.util;

import android.content.ContentValues;

import com.cm.base.infoc.base.FieldRegistry;
import com.cm.base.infoc.model.EventSchema;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Writes field values in the report wire format.
 */
public class FieldEncoder {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * A two-byte length, then the UTF-8 bytes; null is written as the empty string.
     */
    public static void writeString(OutputStream out, String value) throws IOException {
        byte[] bytes = (value == null ? "" : value).getBytes(UTF_8);
        out.write(ByteEncoder.encodeShort((short) bytes.length));
        out.write(bytes);
    }

    /**
     * Every field of the schema in order, written by its type. A missing value is written as 0 or
     * the empty string.
     */
    public static byte[] encodeFields(EventSchema schema, ContentValues values) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> field : schema.fields.entrySet()) {
            String name = field.getKey();
            String type = field.getValue();
            if ("byte".equals(type)) {
                Byte value = values.getAsByte(name);
                out.write(ByteEncoder.encodeByte(value == null ? 0 : value));
            } else if ("short".equals(type)) {
                Short value = values.getAsShort(name);
                out.write(ByteEncoder.encodeShort(value == null ? 0 : value));
            } else if ("int".equals(type)) {
                Integer value = values.getAsInteger(name);
                out.write(ByteEncoder.encodeInt(value == null ? 0 : value));
            } else if ("long".equals(type)) {
                Long value = values.getAsLong(name);
                out.write(ByteEncoder.encodeLong(value == null ? 0 : value));
            } else if ("string".equals(type)) {
                writeString(out, values.getAsString(name));
            } else {
                throw new IOException(schema.name + ": unknown type " + type + " of " + name);
            }
        }
        return out.toByteArray();
    }

    /**
     * The preset common fields, used when kfmt.dat holds no public table: _uptime (int, seconds
     * now) then _sessionid.
     */
    public static byte[] encodeDefaultFields() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ByteEncoder.encodeInt((int) (System.currentTimeMillis() / 1000)));
        writeString(out, FieldRegistry.getInstance().sessionId);
        return out.toByteArray();
    }
}
