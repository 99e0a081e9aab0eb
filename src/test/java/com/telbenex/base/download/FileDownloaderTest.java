/*
 * Runs each test against a fresh JDK HttpServer on a system-chosen loopback port that serves one
 * fixed UTF-8 body at /file. downloadFile and downloadFileWithProgress must return 0 and write
 * exactly the served bytes, and fetchString must return the body as text. Failed or cancelled
 * downloads must return -1 and leave no file at the target path. The progress test also fixes the
 * order of listener calls and the max value they report.
 */
package com.telbenex.base.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String text;
    private byte[] body;
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // The é takes two bytes in UTF-8, so bytes and characters differ: 1000 × 7 bytes for
        // "héllo " plus 2890 digit bytes gives 9890 bytes against 8890 characters, which keeps
        // byte counts and text decoding apart in the checks.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 1000; i++) {
            builder.append("héllo ").append(i);
        }
        text = builder.toString();
        body = text.getBytes("UTF-8");
        // Port 0 lets the system choose a free port, and the URL reads the real one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                // A fixed length sends a Content-Length equal to body.length, which is the max the
                // progress listener is required to receive.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadFileSavesBody() throws Exception {
        File file = new File(folder.getRoot(), "saved");
        assertEquals(0, FileDownloader.downloadFile(url, file.getPath()));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void downloadWithProgressReportsAndCancels() throws Exception {
        // In this list, -1 marks an onStart call and every other entry is a progress value.
        final List<Integer> totals = new ArrayList<Integer>();
        final boolean[] cancel = {false};
        FileDownloader.ProgressListener listener = new FileDownloader.ProgressListener() {
            public void onStart() {
                totals.add(-1);
            }

            public void onProgress(int progress, int max) {
                assertEquals(body.length, max);
                totals.add(progress);
            }

            public boolean isCancelled() {
                return cancel[0];
            }
        };
        File file = new File(folder.getRoot(), "progress");
        assertEquals(0, FileDownloader.downloadFileWithProgress(url, file.getPath(), listener));
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        // The run must end with progress body.length followed by a -1 entry, and each entry before
        // that must be strictly larger than the one before it, so progress never repeats or goes
        // back.
        assertEquals(-1, (int) totals.get(totals.size() - 1));
        assertEquals(body.length, (int) totals.get(totals.size() - 2));
        for (int i = 1; i < totals.size() - 1; i++) {
            assertTrue(totals.get(i) > totals.get(i - 1));
        }

        // The cancelled run targets the path the first run just filled, so the missing file
        // afterwards shows that cancelling removes what was there; only one listener entry may be
        // recorded before the cancel takes effect.
        cancel[0] = true;
        totals.clear();
        assertEquals(-1, FileDownloader.downloadFileWithProgress(url, file.getPath(), listener));
        assertEquals(1, totals.size());
        assertFalse(file.exists());
    }

    @Test
    public void fetchStringReturnsBodyText() {
        assertEquals(text, FileDownloader.fetchString(url));
    }

    @Test
    public void failuresGiveMinusOneAndNoFile() throws Exception {
        // Binding port 0 and then closing the socket yields a loopback port with nothing
        // listening, so the download cannot connect.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        socket.close();
        File file = new File(folder.getRoot(), "none");
        assertEquals(-1, FileDownloader.downloadFile("http://127.0.0.1:" + socket.getLocalPort() + "/file", file.getPath()));
        assertFalse(file.exists());

        // The folder named missing does not exist, and the -1 shows that a missing parent folder
        // counts as a failure.
        File orphan = new File(folder.getRoot(), "missing/file");
        assertEquals(-1, FileDownloader.downloadFile(url, orphan.getPath()));
        assertFalse(orphan.exists());
    }
}
