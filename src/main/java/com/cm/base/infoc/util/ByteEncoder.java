/*
 * Turns numbers into fixed-size big-endian byte arrays, keeping only the low bytes of the value.
 */
package com.cm.base.infoc.util;

/**
 * Big-endian bytes of the report wire format.
 */
public class ByteEncoder {
    public static byte[] encodeByte(byte value) {
        return new byte[]{value};
    }

    public static byte[] encodeShort(short value) {
        return encode(value, 2);
    }

    public static byte[] encodeInt(int value) {
        return encode(value, 4);
    }

    public static byte[] encodeLong(long value) {
        return encode(value, 8);
    }

    /**
     * Fills from the last index down, one byte per shift: (short) -2 gives FF FE, and 0x1234 gives
     * 12 34.
     */
    private static byte[] encode(long value, int size) {
        byte[] bytes = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }
}
