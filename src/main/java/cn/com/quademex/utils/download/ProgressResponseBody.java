/*
 * Wraps a response body so that every read of its source reports the running byte count and the
 * declared length to a DownloadProgressListener. The content type and length pass through
 * unchanged.
 */
package cn.com.quademex.utils.download;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
	private ResponseBody responseBody;
	private DownloadProgressListener progressListener;
	private BufferedSource bufferedSource;

	public ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener progressListener) {
		this.responseBody = responseBody;
		this.progressListener = progressListener;
	}

	@Override
	public MediaType contentType() {
		return responseBody.contentType();
	}

	@Override
	public long contentLength() {
		return responseBody.contentLength();
	}

	@Override
	public BufferedSource source() {
		// The wrapped source is built once and cached, so all reads share one counter.
		if (bufferedSource == null) {
			bufferedSource = Okio.buffer(source(responseBody.source()));
		}
		return bufferedSource;
	}

	//包装完成的BufferedSource
	private Source source(Source source) {
		//读取下载文件数量过程包装
		ForwardingSource forwardingSource = new ForwardingSource(source) {
			//当前读取字节数
			long bytesReaded = 0;

			@Override
			public long read(Buffer sink, long byteCount) throws IOException {
				long bytesRead = super.read(sink, byteCount);
				//增加当前读取的字节数，如果读取完成了bytesRead会返回-1
				bytesReaded += bytesRead == -1 ? 0 : bytesRead;
				//回调，如果contentLength()不知道长度，返回-1
				progressListener.update(bytesReaded, responseBody.contentLength());
				return bytesRead;
			}
		};
		return forwardingSource;
	}
}
