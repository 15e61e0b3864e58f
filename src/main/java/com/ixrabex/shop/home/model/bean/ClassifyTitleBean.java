/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.ixrabex.shop.home.model.bean;

public class ClassifyTitleBean {
}
