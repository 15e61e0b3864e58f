/*
 * Read-only pair of the queried key and its suggested keywords, with no setters.
 */
package com.ixrabex.shop.search.model.bean;

import java.util.List;

/**
 * 搜索建议：搜索的关键字和匹配的建议词
 */
public class SearchResultBean {

    private String key;

    private List<String> keywords;

    public String getKey() {
        return key;
    }

    public List<String> getKeywords() {
        return keywords;
    }
}
