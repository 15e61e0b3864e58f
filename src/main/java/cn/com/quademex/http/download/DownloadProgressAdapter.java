/*
 * Base class for download callbacks. Start, cancel, complete and progress default to doing
 * nothing, while success and error must be implemented.
 */
package cn.com.quademex.http.download;

public abstract class DownloadProgressAdapter {

    public void onStart(){

    }
    public void onCancel(){

    }
    public void onComplete(){

    }
    public void onProgress(long fileSize){

    }
    public abstract void onSuccess(String url, String filePath, long fileSize);
    public abstract void onError(Throwable e);
}
