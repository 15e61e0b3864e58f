/*
 * Rx subscriber that also writes a response body to a fixed folder and file name; subclasses
 * supply the progress callback and the handling of the result.
 */
package cn.com.quademex.utils.download;

import cn.com.quademex.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * 用来统一处理Http的results,并实现下载进度监听
 */
public abstract class FileSubscriber<T> extends Subscriber<T> implements DownloadProgressListener {
	private String destFileDir;
	private String destFileName;

	public FileSubscriber(String destFileDir, String destFileName) {
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	public void saveFile(ResponseBody body) {
		InputStream is = null;

		//将下载的文件存放到destFileDir文件夹中
		File destDir = new File(destFileDir);
		//如果文件夹已经存在，先删除然后新建，保证文件夹是全新的
		if (destDir.exists()) {
			// Any existing folder goes to FileUtils.delDir first, and the folder is recreated
			// below if it no longer exists.
			FileUtils.delDir(destDir);
		}


		byte[] buf = new byte[1024];
		int len;
		FileOutputStream fos = null;
		try {
			is = body.byteStream();
			File destDir2 = new File(destFileDir);
			if (!destDir2.exists()) {
				destDir2.mkdirs();
			}
			File file = new File(destDir2, destFileName);
			fos = new FileOutputStream(file);
			// Copies the body in 1024-byte chunks until read returns -1.
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fos.flush();
			//下载完成

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Failures are rethrown unchecked so the Rx chain calling saveFile routes them to
			// onError. Errors while closing the streams are ignored.
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				if (is != null) is.close();
				if (fos != null) fos.close();
			} catch (IOException e) {

			}
		}
	}
}
