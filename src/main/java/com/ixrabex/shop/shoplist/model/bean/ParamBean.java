/*
 * Serializable shop list query holding a sort field code with an asc or desc order, a keyword, a
 * key=value tag string joined by &, and the tag names shown beside the keyword.
 */
package com.ixrabex.shop.shoplist.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParamBean implements Serializable {

    public String orderField;
    //排序方式  1综合、2销量、3新品、4价格
    public static final String COMPLEX ="1";
    public static final String SALES ="2";
    public static final String NEW ="3";
    public static final String PRICE ="4";

    public static final String ASC ="asc";
    public static final String DESC ="desc";
    public String orderType = "asc";
    public String keyword = "";
    public String tag = "";
    public List<String> tagNames = new ArrayList<>();


}
