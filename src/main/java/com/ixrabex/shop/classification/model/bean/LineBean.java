/*
 * Separator row with no data; its constructor only tags it as a line.
 */
package com.ixrabex.shop.classification.model.bean;

public class LineBean extends BaseClassificationBean {

    public LineBean() {
        type = LINE;
    }
}
