/*
 * Carries a page's share data as four public, mutable strings; the constructor parameter imageUrl
 * fills the field imgUrl.
 */
package com.ixrabex.shop.webview.event;

/**
 * h5页面分享事件
 */

public class GoShareEvent {
    public String title;//标题
    public String imgUrl;//分享图标
    public String link;//分享连接
    public String desc;//描述

    public GoShareEvent(String title, String imageUrl, String link, String desc) {
        this.title = title;
        this.imgUrl = imageUrl;
        this.link = link;
        this.desc = desc;
    }
}
