/*
 * Empty class with no fields, no methods and no supertype beyond Object.
 */
package com.ixrabex.shop.usercenter.model.bean;

public class RatingSheetBean {


}
