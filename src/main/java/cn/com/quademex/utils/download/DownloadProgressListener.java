/*
 * Callback for the running byte count and the total length of a download.
 */
package cn.com.quademex.utils.download;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength);
}
