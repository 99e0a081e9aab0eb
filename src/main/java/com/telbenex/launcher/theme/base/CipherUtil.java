/*
 * Decrypts an AES-CBC encrypted input stream into a file, with the key and IV given as hex
 * strings. decryptFile passes decrypt mode to cryptStream, which gets a cipher from createCipher
 * (which turns the hex into bytes with hexToBytes), creates missing parent directories and copies
 * the stream through a CipherInputStream. Failures are printed and reported as false rather than
 * thrown.
 */
package com.telbenex.launcher.theme.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypt and Decrypt util.
 */

public class CipherUtil {


    /** Hex-encoded AES key and IV. */
    public static final String SECRET_KEY = "YOUR_SECRET_KEY_HEX";
    public static final String SECRET_IV = "YOUR_SECRET_IV_HEX";

    /**
     * Returns null if decoding or initialisation throws; the IV spec takes only the first
     * block-size bytes of the decoded IV, 16 for AES, so a shorter IV makes init fail.
     */
    private static Cipher createCipher(int opmode, String secretKey, String secretIv) {
        Cipher cipher = null;
        try {
            byte[] key = hexToBytes(secretKey);
            byte[] iv = hexToBytes(secretIv);
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(opmode, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(iv, 0, cipher.getBlockSize()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipher;
    }

    private static boolean cryptStream(int opmode, InputStream in, String destFile,
                                       String secretKey, String secretIv) {
        // Any mode other than encrypt or decrypt is rejected, but the input is still closed, so
        // the caller never closes it in either path.
        if (opmode != Cipher.DECRYPT_MODE && opmode != Cipher.ENCRYPT_MODE) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        FileOutputStream out = null;
        try {
            Cipher cipher = createCipher(opmode, secretKey, secretIv);

            File file = new File(destFile);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            out = new FileOutputStream(file);
            InputStream cipherIn = new CipherInputStream(in, cipher);
            byte[] buffer = new byte[2048];
            // Copies up to 2048 transformed bytes per read until read returns -1.
            for (int len = cipherIn.read(buffer); len >= 0; len = cipherIn.read(buffer)) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Both streams are closed here on success and on failure, so ownership of in passes to
            // this method.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean decryptFile(InputStream in, String destFile,
                                      String secretKey, String secretIv) {
        return cryptStream(Cipher.DECRYPT_MODE, in, destFile, secretKey, secretIv);
    }

    /**
     * Each pair of hex digits becomes one byte and the string must have even length, e.g. "a5"
     * gives (10 << 4) + 5 = 165, stored as the byte -91.
     */
    private static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] data = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }
}
