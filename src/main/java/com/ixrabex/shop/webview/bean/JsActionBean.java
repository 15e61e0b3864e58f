/*
 * Holder for a page's request to native code: the action, its string parameters keyed by name, and
 * the script to call back. The class has getters and no setters.
 */
package com.ixrabex.shop.webview.bean;

import java.util.HashMap;

/**
 * 网页调用 jsInterface.jsToNative 传入的 JSON：动作、参数，以及回调的 js 函数名
 */
public class JsActionBean {

    private String action;
    private HashMap<String, String> param;
    private String script;

    public String getAction() {
        return action;
    }

    public HashMap<String, String> getParam() {
        return param;
    }

    public String getScript() {
        return script;
    }
}
