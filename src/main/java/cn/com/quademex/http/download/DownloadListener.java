/*
 * Holds one download's URL, temporary local file and byte counts, and turns state changes into
 * side effects. Pausing or failing saves progress through DownloadDao. Cancelling drops the
 * record, deletes the file and zeroes the counts. Finishing drops the record, renames the file to
 * its final name and zeroes the counts. Only state is volatile with a synchronised setter and
 * getter; the other fields are plain.
 */
package cn.com.quademex.http.download;

import cn.com.quademex.http.constant.DownloadState;

import java.io.File;

/**
 * 下载任务
 */
public class DownloadListener {

    private String url;

    private String filePath;

    private File file;

    private long totalLength;
    private long downloadLength;
    private float progress;

    private volatile int state;

    /**
     * Set this before setFilePath, because the suffix is appended at the moment the path is set.
     */
    private String tempSuffix = ".temp";

    public DownloadListener setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * The side effects run while holding the lock, so a save or delete completes before another
     * thread can read or change the state.
     */
    public synchronized DownloadListener setState(int state) {
        this.state = state;
        switch (state){
            case DownloadState.STATE_WAITING:
                break;
            case DownloadState.STATE_DOWNLOADING:
                break;
            case DownloadState.STATE_PAUSED:
                //保存状态（用于下一次启动程序恢复状态）
                DownloadDao.saveProgress(this);
                break;
            case 3://取消
                DownloadDao.deleteRecord(this);
                if(file!=null)file.delete();
                // With the counts zeroed, the next startDownload asks the database, which no
                // longer has a row, so the request starts at byte 0.
                reset();
                break;
            case 4://出错
                DownloadDao.saveProgress(this);
                break;
            case 5://完成
                DownloadDao.deleteRecord(this);
                renameToFinal();
                reset();
                break;
        }
        return this;
    }

    /**
     * Zeroes the counts and progress; url, path, file and state are kept.
     */
    public void reset(){
        downloadLength = 0;
        totalLength = 0;
        progress = 0;
    }

    /**
     * Example: "/sdcard/a.apk" becomes "/sdcard/a.apk.temp", and file points at that temporary
     * path.
     */
    public DownloadListener setFilePath(String filePath) {
            this.filePath = filePath;
            appendTempSuffix();
            file = new File(this.filePath);
        return this;
    }

    public DownloadListener setTempSuffix(String tempSuffix) {
        this.tempSuffix = tempSuffix;
        return this;
    }

    public DownloadListener appendTempSuffix(){
        // The check stops repeated calls from stacking suffixes, so "a.apk.temp" stays as it is.
        if(!filePath.endsWith(tempSuffix)){
            filePath = filePath+tempSuffix;
        }
        return this;
    }

    public DownloadListener renameToFinal(){
        // replace strips every occurrence of the suffix, so "/x.temp/a.apk.temp" would become
        // "/x/a.apk". The file field still refers to the temporary path afterwards.
        file.renameTo(new File(filePath.replace(tempSuffix,"")));
        return this;
    }

    public DownloadListener setTotalLength(long totalLength) {
        this.totalLength = totalLength;
        return this;
    }

    public DownloadListener setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
        return this;
    }

    public DownloadListener setProgress(float progress){
        this.progress = progress;
        return this;
    }

    public String getTempSuffix() {
        return tempSuffix;
    }

    public float getProgress(){
        return progress;
    }


    public File getFile() {
        return file;
    }

    public void setFile(File file){
        this.file = file;
    }

    public synchronized int getState() {
        return state;
    }
    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }





}
