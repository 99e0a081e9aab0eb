/*
 * Downloads a URL's body to a file or reads it as a string. Each download method opens an
 * HttpURLConnection and passes its input stream to a save method. The save method recreates the
 * target file through createFile, copies the stream in 4096-byte chunks and deletes the partial
 * file on failure, returning null. The download methods return 0 for a saved file and -1
 * otherwise. Exceptions are printed, never thrown. The progress variant reports running byte
 * totals to a ProgressListener and polls it for cancellation after each chunk.
 */
package com.telbenex.base.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class FileDownloader {

    /**
     * progress is the running byte total and max is the content length from the response;
     * isCancelled is polled after every chunk is written.
     */
    public interface ProgressListener {
        void onStart();
        void onProgress(int progress, int max);
        boolean isCancelled();
    }


    /**
     * Returns -1 for a malformed URL, a connection error or a write failure, so callers only see
     * the result code and never an exception.
     */
    public static int downloadFile(String urlStr, String savePath) {
        InputStream is = null;
        File file = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            is = urlConn.getInputStream();
            file = saveStream(savePath, is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (file != null) {
            return 0;
        } else {
            return -1;
        }
    }

    public static int downloadFileWithProgress(String urlStr, String savePath, final ProgressListener progressListener) {
        InputStream is = null;
        File file = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            //禁止网络压缩
            urlConn.setRequestProperty("Accept-Encoding", "identity");
            urlConn.connect();
            is = urlConn.getInputStream();
            // getContentLength gives -1 when the response carries no length, and that -1 is passed
            // unchanged as max to every onProgress call.
            final int maxLength = urlConn.getContentLength();
            file = saveStreamWithProgress(savePath, is, progressListener,maxLength);
            // onStart runs here, after the whole file is written, just before returning 0; a
            // cancelled transfer gives a null file and so returns -1.
            if (file != null) {
                if(progressListener != null){
                    progressListener.onStart();
                }
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return -1;
    }

    public static File saveStream(String savePath, InputStream is) {
        OutputStream os = null;
        File file = null;
        boolean success = false;
        try {
            file = createFile(savePath);
            os = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length = 0;
            // read returns 0 only for an empty buffer, so with 4096 bytes the loop ends at end of
            // stream, where read returns -1.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                // A failed close can lose buffered bytes, so the file counts as failed and is
                // deleted below.
                success = false;
            }
        }

        if (!success) {
            if (file != null && file.exists()) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    public static File saveStreamWithProgress(String savePath, InputStream is, ProgressListener progressListener, int maxLength) {
        OutputStream os = null;
        File file = null;
        boolean success = false;
        try {
            file = createFile(savePath);
            os = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length = 0;
            int totalRead = 0;
            // Looping on > -1 tolerates a zero-length read, which writes nothing and adds no
            // progress. With reads of 4096, 4096 and 1808 bytes, onProgress gets 4096, 8192 and
            // 10000, each time with the same max.
            while ((length = is.read(buffer)) > -1) {
                os.write(buffer, 0, length);
                if (progressListener != null && length > 0) {
                    totalRead += length;
                    progressListener.onProgress(totalRead, maxLength);
                }
                // A cancel deletes the partial file and returns null right away.
                if(progressListener != null && progressListener.isCancelled()){
                    os.close();
                    file.delete();
                    return null;
                }
            }
            os.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                success = false;
            }
        }

        if (!success) {
            if (file != null && file.exists()) {
                file.delete();
            }
            file = null;
        }
        return file;
    }

    public static String fetchString(String urlStr) {
        String str = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpGet httpGet = new HttpGet(urlStr);
            HttpResponse resp = httpClient.execute(httpGet);
            HttpEntity entity = resp.getEntity();
            // A charset named in the response's Content-Type takes precedence, and UTF-8 applies
            // only when none is given. The status code is not checked, so an error page body comes
            // back like any other, while any exception leaves null.
            str = EntityUtils.toString(entity, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Shutting down the connection manager releases this client's connections even when
            // execute or reading threw.
            httpClient.getConnectionManager().shutdown();
        }
        return str;
    }

    /**
     * Existing files are replaced by an empty one. Parent directories are not created, so a
     * missing folder makes createNewFile throw IOException, which the save methods turn into a
     * null result.
     */
    public static File createFile(String savePath) throws IOException {
        File f = new File(savePath);
        if (f.exists()) {
            f.delete();
        }
        f.createNewFile();
        return f;
    }


}
