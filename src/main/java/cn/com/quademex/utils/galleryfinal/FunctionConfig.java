/*
 * Carries one photo-selection setup, a selection limit and pre-selected photos, built with the
 * nested Builder.
 */
package cn.com.quademex.utils.galleryfinal;

import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @类介绍 一次选择的配置：最多选几张、已选的图片
 */
public class FunctionConfig {

    /**
     * Stays 0 when the builder's setter is never called.
     */
    final int maxSize;
    final List<PhotoInfo> selected;

    private FunctionConfig(Builder builder) {
        maxSize = builder.maxSize;
        // The list is shared with the builder, not copied, so configs built from one builder share
        // it.
        selected = builder.selected;
    }

    public static class Builder {
        private int maxSize;
        private final List<PhotoInfo> selected = new ArrayList<>();

        public Builder setMutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selected) {
            // Adds to earlier calls instead of replacing them and keeps duplicates. A null
            // collection throws NullPointerException.
            this.selected.addAll(selected);
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
