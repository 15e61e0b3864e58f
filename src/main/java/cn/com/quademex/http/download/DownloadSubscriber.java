/*
 * Rx subscriber that mirrors a download's lifecycle into its DownloadListener. Start marks the
 * task waiting, each progress report marks it downloading and stores the counts, and error and
 * completion set states 4 and 5. Those states save progress or finalise the file.
 */
package cn.com.quademex.http.download;

import cn.com.quademex.http.constant.DownloadState;
import cn.com.quademex.http.subscriber.ApiSubscriber;

public class DownloadSubscriber<T> extends ApiSubscriber<T> implements ProgressListener{

    private DownloadListener task;

    public DownloadSubscriber(DownloadListener task){
        this.task = task;
    }

    public DownloadListener getTask(){
        return task;
    }

    @Override
    public void onStart() {
        task.setState(DownloadState.STATE_WAITING);
    }

    @Override
    public void onCompleted() {
        task.setState(5);//完成
    }

    @Override
    public void onError(Throwable e) {
        // The parent handles the error first, then state 4 saves the counts for a later resume.
        super.onError(e);
        task.setState(4);//出错
    }

    @Override
    public void onProgress(long row, long maxRows, float progress) {
        task.setState(DownloadState.STATE_DOWNLOADING);
        task.setDownloadLength(row);
        task.setTotalLength(maxRows);
    }

    @Override
    public void onNext(T t) {
        //成功

    }
}
