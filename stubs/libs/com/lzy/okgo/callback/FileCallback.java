// Stands in for OkGo 3.x (com.lzy.okgo.callback.FileCallback): saves the response body as destFileName in
// destFileDir (replacing a file of that name) and hands on that file.
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        // Unlike OkGo, a null folder or name gets no default here.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create folder " + dir);
        File file = new File(dir, destFileName);
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Unlike OkGo, no download progress is reported.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
