package cn.com.quademex.http.constant;

/**
 * Only states 0 to 2 are named here; DownloadListener.setState also handles 3, 4 and 5.
 */
public class DownloadState {
    public static final int STATE_WAITING = 0;//等待中，无进度,开始
    public static final int STATE_DOWNLOADING = 1;//下载中，有进度
    public static final int STATE_PAUSED = 2;//已暂停，有进度
    //value 3 是取消
    //value 5 是完成
}
