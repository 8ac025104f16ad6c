/*
 * Downloads one URL into a file on its own thread and reports to a DownloadListener. run() opens
 * an HTTP(S) connection and hands the body to writeToFile only when the server reports a positive
 * Content-Length. That length is passed as totalSize on every onProgress call. An exception, or a
 * missing or zero length, ends in onFailure.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.net;

import https.HttpsConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader extends Thread {
    private String url;
    private String filePath;
    private DownloadListener listener;

    public interface DownloadListener {
        void onFailure();

        void onProgress(long progress, long totalSize);

        void done();
    }

    public FileDownloader(String filePath, String url, DownloadListener listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    /**
     * Deletes any existing file, copies the stream in 2048-byte chunks and reports the running
     * byte count after each chunk. For example, a 5000-byte body gives 2048, 4096 and then 5000,
     * followed by done().
     */
    private void writeToFile(int length, InputStream is, String filePath) throws IOException {
        int len;
        int progress = 0;
        byte[] bytes = new byte[2048];
        File file = new File(filePath);
        if(file.exists()){
            file.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            while (-1 != (len = is.read(bytes))) {
                fileOutputStream.write(bytes, 0, len);
                progress += len;
                listener.onProgress(progress, length);
            }

            listener.done();

            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        is.close();
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        try {
            URL u = new URL(url);
            // HttpsConfig is initialised before the connection is opened, for https URLs only.
            if(url.startsWith("https://")){
                HttpsConfig.init();
            }
            urlConnection = (HttpURLConnection) u.openConnection();
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Keep-Alive", "header");
            BufferedInputStream bis = new BufferedInputStream(urlConnection.getInputStream());
            // getContentLength returns -1 when the header is absent, which leads to the failure
            // branch.
            int length = urlConnection.getContentLength();
            if (length > 0) {
                writeToFile(length, bis, filePath);
            } else if (null != listener) {
                listener.onFailure();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onFailure();
            }
        } finally {
            if (null != urlConnection) {
                urlConnection.disconnect();
            }
        }
    }
}
