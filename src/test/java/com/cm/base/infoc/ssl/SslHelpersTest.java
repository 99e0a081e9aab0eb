/*
 * Tests the two SSL helpers against the JVM's own defaults. The trust manager must refuse empty
 * chains and a freshly made self-signed certificate. The hostname verifier must follow whatever
 * default verifier is installed.
 */
package com.cm.base.infoc.ssl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SslHelpersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A fresh SystemTrustManager is made each time, so each check loads the default trust manager
     * anew; any CertificateException counts as refused.
     */
    private static void assertRefused(X509Certificate[] chain) {
        try {
            new SystemTrustManager().checkServerTrusted(chain, "RSA");
            fail();
        } catch (CertificateException expected) {
        }
    }

    @Test
    public void refusesEmptyAndUntrustedChains() throws Exception {
        assertRefused(null);
        assertRefused(new X509Certificate[0]);

        File store = new File(folder.getRoot(), "self.p12");
        // keytool from the running JDK writes a new self-signed RSA key pair into a temporary
        // PKCS12 store, so its certificate is new and chains to no trusted issuer.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keyalg", "RSA", "-alias", "self", "-dname", "CN=self", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret").inheritIO().start();
        assertTrue(keytool.waitFor() == 0);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream(store), "secret".toCharArray());
        assertRefused(new X509Certificate[]{(X509Certificate) keyStore.getCertificate("self")});
    }

    @Test
    public void verifierAnswersAsDefaultVerifier() {
        HostnameVerifier saved = HttpsURLConnection.getDefaultHostnameVerifier();
        // The stub accepts only good.test. SystemHostnameVerifier looks up the default on each
        // call, so it gives the same answers. A null session is enough, since the stub never reads
        // it.
        HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
            public boolean verify(String hostname, SSLSession session) {
                return "good.test".equals(hostname);
            }
        });
        try {
            assertTrue(new SystemHostnameVerifier().verify("good.test", null));
            assertFalse(new SystemHostnameVerifier().verify("bad.test", null));
        } finally {
            // The default verifier is JVM-wide, so it is put back even when an assertion fails.
            HttpsURLConnection.setDefaultHostnameVerifier(saved);
        }
    }
}
