package cn.com.quademex.http.download;

/**
 * Positions include the resume offset, so row counts from the start of the file.
 */
public interface ProgressListener {
    /**
     * @param row 已读取数量
     * @param maxRows 总长度
     * @param progress 当前进度
     */
    void onProgress(long row, long maxRows, float progress);
}
