// Stand-in for OkGo's FileCallback (com.lzy.okgo, not served): writes the answer to destDir/fileName, reporting progress.
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Streams the body to destFileDir/destFileName; unlike OkGo, whose Progress carries sizes and a
 * fraction, each chunk read here posts the same empty Progress.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(HttpURLConnection connection, Handler main) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        final Progress moved = new Progress();
        Runnable progress = new Runnable() {
            @Override
            public void run() {
                downloadProgress(moved);
            }
        };
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                main.post(progress);
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }
}
