/*
 * Tests ReportSerializer against a small kfmt description: a pub table of common fields and an
 * open table of five typed fields. Each frame is checked field by field with DataInputStream,
 * whose readUTF matches the two-byte length and UTF-8 bytes of FieldEncoder.writeString for these
 * strings. The serializer is one shared instance, so every test starts from the reset state and
 * turns debug logging off afterwards.
 */
package com.cm.base.infoc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;

import com.cm.base.infoc.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportSerializerTest {
    private static final String KFMT = "{\"pub\":[\"_uptime:int\",\"_sessionid:string\",\"channel:string\"],"
            + "\"open\":[\"id:int\",\"name:string\",\"big:long\",\"flag:byte\",\"small:short\"]}";
    private final ReportSerializer serializer = ReportSerializer.getInstance();

    /**
     * Clearing these makes each test start uninitialized, whatever ran before it.
     */
    @Before
    public void reset() {
        serializer.initialized = false;
        serializer.commonValues = null;
    }

    @After
    public void debugOff() {
        Logger.debug = false;
    }

    /** Checks the 13-byte header and returns the body, read past the common fields. */
    private DataInputStream body(byte[] frame, boolean presetFields) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame));
        // The header takes 13 bytes: total length (2), the constant 1 (1), the value passed as
        // initJsonData's third argument (4), the constant 2 (2) and the CRC32 of everything after
        // byte 13 (4).
        assertEquals(frame.length, in.readUnsignedShort());
        assertEquals(1, in.readByte());
        assertEquals(7, in.readInt());
        assertEquals(2, in.readShort());
        CRC32 crc = new CRC32();
        crc.update(Arrays.copyOfRange(frame, 13, frame.length));
        assertEquals((int) crc.getValue(), in.readInt());
        // The uptime is seconds now, allowed 2 seconds of drift across the encode.
        assertEquals(System.currentTimeMillis() / 1000, in.readInt(), 2);
        assertEquals(FieldRegistry.getInstance().sessionId, in.readUTF());
        // The preset fields stop after the session id; the pub table adds channel, expected as
        // store.
        if (!presetFields) {
            assertEquals("store", in.readUTF());
        }
        return in;
    }

    @Test
    public void encodeNamedEvent() throws IOException {
        serializer.initJsonData(KFMT, "pub", 7);
        ContentValues values = new ContentValues();
        values.put("id", 5);
        values.put("name", "héllo");
        values.put("big", 1L << 40);
        values.put("small", (short) -2);
        DataInputStream in = body(serializer.encodeNamedEvent("open", values), false);
        assertEquals(5, in.readInt());
        assertEquals("héllo", in.readUTF());
        assertEquals(1L << 40, in.readLong());
        // flag was never put, so its byte is 0; 1L << 40 checks that the high bytes of a long
        // survive.
        assertEquals(0, in.readByte());
        assertEquals(-2, in.readShort());
        assertEquals(0, in.available());

        // A table name missing from the description gives null.
        assertNull(serializer.encodeNamedEvent("close", values));
    }

    @Test
    public void encodeEventByType() throws IOException {
        serializer.initJsonData(KFMT, "pub", 7);
        ContentValues values = new ContentValues();
        values.put("err_code", 404);
        values.put("msg", "gone");
        DataInputStream in = body(serializer.encodeEvent(85, values), false);
        assertEquals(85, in.readShort());
        assertEquals(404, in.readInt());
        assertEquals("gone", in.readUTF());

        // values still holds err_code and msg, yet event 86 is expected to write only its own
        // three fields.
        values.put("activity_name", "Main");
        values.put("resume_time", 10L);
        values.put("pause_time", 20L);
        in = body(serializer.encodeEvent(86, values), false);
        assertEquals(86, in.readShort());
        assertEquals("Main", in.readUTF());
        assertEquals(10L, in.readLong());
        assertEquals(20L, in.readLong());

        in = body(serializer.encodeEvent(99, values), false);
        assertEquals(99, in.readShort());
        assertEquals(0, in.available());
    }

    @Test
    public void withoutPublicTableUsesPresetFields() throws IOException {
        serializer.initJsonData(KFMT, "missing", 7);
        // With the public table missing, only uptime and session id come before the event type.
        DataInputStream in = body(serializer.encodeEvent(99, new ContentValues()), true);
        assertEquals(99, in.readShort());
        assertEquals(0, in.available());
    }

    @Test
    public void refusesBeforeInit() {
        assertNull(serializer.encodeNamedEvent("open", new ContentValues()));
        assertNull(serializer.encodeEvent(85, new ContentValues()));
        // Once debug is on, the same call is expected to throw.
        Logger.debug = true;
        try {
            serializer.encodeEvent(85, new ContentValues());
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void malformedKfmtLeavesUninitialized() {
        // A field without its :type part is refused, and so is text that is not JSON.
        serializer.initJsonData("{\"open\":[\"id\"]}", "pub", 7);
        assertFalse(serializer.initialized);
        serializer.initJsonData("not json", "pub", 7);
        assertFalse(serializer.initialized);
        serializer.initJsonData(KFMT, "pub", 7);
        assertTrue(serializer.initialized);
    }
}
