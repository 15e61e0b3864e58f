/*
 * Hosts a WebViewEx and a CommonProgressBar in one RelativeLayout, built in code, with the bar
 * stacked over the web view. Construction reads a show-progress flag from the WebViewWrapper
 * styleable. It then configures the web settings and installs a CustomWebViewClient, which is
 * given the bar and that flag, and a CustomWebChromClient. The listener setters forward to those
 * two clients, which the constructors always create first. destroy() detaches the web view, then
 * tears down the client and the web view in that order.
 */
package com.ixrabex.shop.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.ixrabex.shop.R;
import com.ixrabex.shop.webview.callback.IReceiveTitle;
import com.ixrabex.shop.webview.callback.IWebLoadStateListener;
import com.zhuge.analysis.stat.ZhugeSDK;

/**
 * 浏览Html 页面统一的View 处理所有与WebView 相关
 */
public class WebViewWrapper extends RelativeLayout {
    private WebViewEx webView;

    /**
     * 自定义 ProcessBar
     */
    private CommonProgressBar progressBar;
    /**
     * Web 页面加载状态，可以在Activity 中处理加载样式
     */

    private CustomWebViewClient customWebViewClient;
    /**
     * 标识是否需要显示progressbar
     */
    private boolean isNeedShowProgress;
    private CustomWebChromClient mCustomWebChromClient;

    public WebViewWrapper(Context context) {
        this(context, null);
    }

    public WebViewWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so init runs exactly once per
        // instance whichever constructor the framework or code uses.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        progressBar = new CommonProgressBar(context);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        webView = new WebViewEx(context);
        webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebViewWrapper);

        // Index 0 is the first attribute of the WebViewWrapper styleable. When attrs is null or
        // omits it, the default true keeps the progress bar enabled.
        isNeedShowProgress = typedArray.getBoolean(0, true);

        // Recycling returns the TypedArray to the framework pool, so the flag must be read before
        // this line.
        typedArray.recycle();

        // Add order sets drawing order: the bar is added last, so it draws over the web view. With
        // no layout rules it sits at the top, at its wrapped height.
        addView(webView);
        addView(progressBar);

        // 初始化WebView 容器
        initWebView();
    }

    public WebViewWrapper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化 WebView，设置相关setting
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//打开javascript支持
        settings.setDomStorageEnabled(true);//打开DOM存储特性
        // LOAD_NO_CACHE makes every load go to the network, including reload() and back
        // navigation.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setSupportMultipleWindows(true);//通过JS打开新窗口

        // setMixedContentMode only exists from API 21, so the guard keeps older devices from
        // hitting a missing method.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//android 5.0及以上允许加载网络与本地混合的图片等资源，不加载非安全的脚本
        }
        // The client needs the bar, so this must run after init has created progressBar, and after
        // isNeedShowProgress has been read.
        customWebViewClient = new CustomWebViewClient(progressBar);
        customWebViewClient.setNeedShowProgress(isNeedShowProgress);
        webView.setWebViewClient(customWebViewClient);

        mCustomWebChromClient = new CustomWebChromClient();
        webView.setWebChromeClient(mCustomWebChromClient);
        webView.addJavascriptInterface(new ZhugeSDK.ZhugeJS(), "zhugeTracker");//添加js桥梁接口
    }

    /**
     * 设置加载状态监听器
     *
     * @param listener 监听器回调接口
     */
    public void setLoadStateListener(IWebLoadStateListener listener) {
        // customWebViewClient is assigned during construction, so this forwarding never sees a
        // null client.
        customWebViewClient.setLoadStateListener(listener);
    }

    /**
     * 暂不做任何处理
     */
    public void goForward() {
    }

    /**
     * 销毁释放资源
     */
    public void destroy() {
        // WebView.destroy() expects the view to be out of the hierarchy, so it is detached from
        // this layout before being destroyed below.
        removeView(webView);//假如此webView还没有从父控件移除
        removeAllViews();

        customWebViewClient.destroy();
        webView.removeAllViews();
        webView.destroy();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public WebViewEx getWebView() {
        return webView;
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String interfaceName) {
        webView.addJavascriptInterface(object, interfaceName);
    }

    /**
     * Adds Javascript interface to be called when the webView loads a page.
     *
     * @param jsInterface JsInterface containing app plugin functionalities
     */
    public void addDefaultJsInterface(JsInterface jsInterface) {
        // Uses the fixed name jsInterface, so a second call replaces the earlier object under that
        // name. Page scripts see it only after the next page load.
        webView.addJavascriptInterface(jsInterface, "jsInterface");
    }

    //是否可返回
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    //是否可前进
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    //返回
    public void goBack() {
        webView.goBack();
    }

    public void setReceiveTitleCallBack(IReceiveTitle receiveTitle) {
        // Forwards to the chrome client created in initWebView, which delivers page titles to the
        // callback.
        mCustomWebChromClient.setReceiveTitle(receiveTitle);
    }

    public void reload() {
        webView.reload();
    }
}
