/*
 * Process-wide coordinator that starts, pauses and cancels resumable downloads. Running downloads
 * are tracked by URL through weak references to their subscribers, so pause and cancel can
 * unsubscribe them without keeping them alive. Starting does one of three things: it reports a
 * file that already has its final name, it ignores a URL that is already downloading, or it
 * restores the resume point, requests the remaining bytes with a Range header and streams them
 * into the task's file on an IO thread. In that last case the result is delivered on the main
 * thread. Pause and cancel go through DownloadListener.setState, which performs the database and
 * file work.
 */
package cn.com.quademex.http.download;

import cn.com.quademex.http.ApiException;
import cn.com.quademex.http.ApiService;
import cn.com.quademex.http.constant.DownloadState;
import cn.com.quademex.http.exception.RetryFunction;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadManager2 {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully
     * constructed instance.
     */
    private static volatile DownloadManager2 instance = null;

    private Set<DownloadListener> tasks = new HashSet<>();

    /**
     * Keyed by task URL. Once a weak reference is cleared, pause and cancel can no longer
     * unsubscribe that download.
     */
    private HashMap<String, WeakReference<DownloadSubscriber<File>>> subscriberRefs = new HashMap<>();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2();
                }
            }
        }
        return instance;
    }

    public Subscription startDownload(ApiService apiService, DownloadSubscriber<File> subscriber, HashMap<String, String> headers) {
        // Defaults to the subscriber itself, which is what the caller gets back when no new
        // request is made.
        Subscription result = subscriber;
        final DownloadListener task = subscriber.getTask();
        if (task != null) {
            //直接完成
            if(task.getFile().exists() && !task.getFile().getAbsolutePath().endsWith(task.getTempSuffix())) {
                // A file that exists without the temporary suffix counts as finished. It is handed
                // to onNext with no network call, and onCompleted is not invoked.
                subscriber.onNext(task.getFile());
                subscriberRefs.remove(task.getUrl());
            }else {//断点续传
                // A registered subscriber plus the DOWNLOADING state means a request is already
                // streaming, so this call does nothing.
                if (subscriberRefs.get(task.getUrl()) != null && task.getState()== DownloadState.STATE_DOWNLOADING) {
                    //正在下载，不再处理
                } else {
                    //重新启动应用，数据库恢复下载位置
                    if(task.getDownloadLength()==0 && task.getTotalLength()==0)DownloadDao.restoreProgress(task);
                    // Registered before subscribing, so a pause or cancel issued during the
                    // request can find the subscriber.
                    subscriberRefs.put(task.getUrl(), new WeakReference<DownloadSubscriber<File>>(subscriber));
                    // Example: with 4096 bytes already written this gives "bytes=4096-", which
                    // asks for everything from offset 4096 to the end.
                    String range = "bytes=" + task.getDownloadLength() + "-";
                    // The request and file writing run on IO threads, errors pass through
                    // RetryFunction before reaching the subscriber, and callbacks arrive on the
                    // main thread.
                    result = apiService.downloadRange(range, task.getUrl(), headers)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .retryWhen(new RetryFunction()).map(new Func1<ResponseBody, File>() {
                                @Override
                                public File call(ResponseBody responseBody) {
                                    return saveBody(responseBody);
                                }
                                public File saveBody(ResponseBody response){
                                    return writeToFile(response, task);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(subscriber);
                }
            }
        }
        return result;
    }

    /**
     * The cancelled state is set first, which deletes the record and the file and zeroes the
     * counts before the stream is stopped. The map entry is removed only while the subscriber is
     * still reachable.
     */
    public void cancel(DownloadListener task){
        if(task!=null) {
            task.setState(3);
            if (subscriberRefs.containsKey(task.getUrl())) {
                DownloadSubscriber<File> subscriberRef = subscriberRefs.get(task.getUrl()).get();
                if (subscriberRef != null) {
                    subscriberRef.unsubscribe();
                    subscriberRefs.remove(task.getUrl());
                }
            }
        }
    }

    /**
     * Removing is the same as cancelling, so the partial file is deleted too.
     */
    public void remove(DownloadListener task){
        cancel(task);
    }

    /**
     * The paused state saves the current counts before unsubscribing, so the next startDownload
     * resumes from them.
     */
    public void pause(DownloadListener task){
        if(task!=null) {
            task.setState(DownloadState.STATE_PAUSED);
            if (subscriberRefs.containsKey(task.getUrl())) {
                DownloadSubscriber<File> subscriberRef = subscriberRefs.get(task.getUrl()).get();
                if (subscriberRef != null) {
                    subscriberRef.unsubscribe();
                    subscriberRefs.remove(task.getUrl());
                }
            }
        }
    }

    /**
     * Cancels each entry of tasks, then empties both collections, including entries cancel left
     * behind.
     */
    public void cancelAll(){
        Iterator<DownloadListener> itor = tasks.iterator();
        while (itor.hasNext()){
            DownloadListener task = itor.next();
            cancel(task);
        }
        subscriberRefs.clear();
        tasks.clear();
    }

    /**
     * Same as cancelAll, except each task is paused, so its progress is saved instead of deleted.
     */
    public void pauseAll(){
        Iterator<DownloadListener> itor = tasks.iterator();
        while (itor.hasNext()){
            DownloadListener task = itor.next();
            pause(task);
        }
        subscriberRefs.clear();
        tasks.clear();
    }

    public Set<DownloadListener> getTasks(){
        return tasks;
    }

    /**
     * 将响应体写入任务文件的断点位置
     */
    public File writeToFile(ResponseBody responseBody,DownloadListener task) {
        RandomAccessFile raf = null;
        FileChannel channel = null;
        MappedByteBuffer mbf = null;
        // This is the task's file, which is the temporary path when it was set through
        // setFilePath.
        File finalFile = task.getFile();
        if (!finalFile.getParentFile().exists()) finalFile.getParentFile().mkdirs();
        try {
            try {
                // The stored total is preferred, and the response length is used only when the
                // stored total is zero. Example: a total of 10000 with 4000 already written maps
                // bytes 4000 to 9999, which is 6000 bytes.
                long allLength = task.getTotalLength()==0? responseBody.contentLength() : task.getTotalLength();
                // In "rwd" mode each write to the file content reaches storage synchronously.
                raf = new RandomAccessFile(finalFile, "rwd");
                // With a known length the remaining range is memory-mapped. A negative length,
                // meaning the size is unknown, falls back to seeking to the resume offset and
                // writing directly.
                channel = raf.getChannel();
                //MappedByteBuffer
                if (allLength >= 0) mbf = channel.map(FileChannel.MapMode.READ_WRITE, task.getDownloadLength(), allLength-task.getDownloadLength());
                else raf.seek(task.getDownloadLength());
                byte[] buffer = new byte[1024 * 8];
                int len;
                int record = 0;
                // When the body is a ProgressResponseBody, each read here passes through its
                // counting source and so produces a progress report.
                while ((len = responseBody.byteStream().read(buffer)) != -1) {
                    if (mbf != null) mbf.put(buffer, 0, len);
                    else raf.write(buffer, 0, len);
                    record += len;
                }
            } finally {
                // The stream, channel and file are closed whether or not the copy fails.
                responseBody.byteStream().close();
                if (channel != null) channel.close();
                if (raf != null) raf.close();
            }
            return finalFile;
        } catch (IOException e) {
            // Wrapped in the unchecked ApiException so the error can leave Func1.call and reach
            // the subscriber's onError.
            throw new ApiException(e.getMessage());
        }
    }


}
