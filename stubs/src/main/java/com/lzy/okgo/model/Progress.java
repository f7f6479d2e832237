// Stand-in for OkGo's Progress (com.lzy.okgo, not served): how far a download has got.
package com.lzy.okgo.model;

public class Progress {
    public final String url;
    public final String folder;
    public final String fileName;
    public final long currentSize;
    /** -1 while the server hasn't said the length. */
    public final long totalSize;
    /** 0..1, or 0 while totalSize is unknown. */
    public final float fraction;

    public Progress(String url, String folder, String fileName, long currentSize, long totalSize) {
        this.url = url;
        this.folder = folder;
        this.fileName = fileName;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
