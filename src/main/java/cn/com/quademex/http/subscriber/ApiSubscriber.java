/*
 * Base Rx subscriber for requests: completion is ignored, onError shows server errors as a short
 * toast and logs the rest, and subclasses implement onNext.
 */
package cn.com.quademex.http.subscriber;

import cn.com.quademex.http.ApiException;
import cn.com.quademex.utils.Logger;
import cn.com.quademex.utils.ToastUtils;

import android.widget.Toast;

import rx.Subscriber;

/**
 * 请求的回调；泛型参数即响应 data 解析成的类型（见 ApiClient）
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    /**
     * 服务器返回的错误提示给用户，其它错误只记录日志；传 null 表示由调用者自己处理
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ToastUtils.showToast(e.getMessage(), Toast.LENGTH_SHORT);
        } else if (e != null) {
            // String.valueOf logs the exception's class name and message.
            Logger.e(String.valueOf(e));
        }
    }
}
