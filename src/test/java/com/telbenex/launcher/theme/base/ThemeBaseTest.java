/*
 * Checks CipherUtil.decryptFile against data encrypted here with AES/CBC/PKCS5Padding, with the
 * key and IV passed as hex strings, and checks how ThemePackage builds a theme folder path.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ThemeBaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void decryptFileRestoresWhatWasEncrypted() throws Exception {
        // The text is longer than 16 bytes, so the ciphertext spans more than one AES block and
        // CBC chaining is exercised.
        byte[] plain = "a theme file, longer than one AES block".getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes("UTF-8"), "AES"),
                new IvParameterSpec("fedcba9876543210".getBytes("UTF-8")));
        byte[] encrypted = cipher.doFinal(plain);
        String iv = "66656463626139383736353433323130";

        File dest = new File(folder.getRoot(), "out/theme.xml");
        // The hex key and IV must stand for the same 16 bytes used to encrypt above. The out
        // folder does not exist yet, so a true result with a readable file shows that decryptFile
        // creates missing parent folders.
        assertTrue(CipherUtil.decryptFile(new ByteArrayInputStream(encrypted), dest.getPath(),
                "30313233343536373839616263646566", iv));
        assertArrayEquals(plain, Files.readAllBytes(dest.toPath()));

        // Changing the last hex digit changes one key byte, and decryptFile must then report false
        // instead of throwing.
        assertFalse(CipherUtil.decryptFile(new ByteArrayInputStream(encrypted), dest.getPath(),
                "30313233343536373839616263646567", iv));
    }

    @Test
    public void themePath() {
        // The path is the root, then /theme/, then the name; a null name gives a null path.
        assertEquals("/sdcard/theme/blue", new ThemePackage("/sdcard", "blue", "Blue sky").getThemePath());
        assertNull(new ThemePackage("/sdcard", null, "Blue sky").getThemePath());
    }
}
