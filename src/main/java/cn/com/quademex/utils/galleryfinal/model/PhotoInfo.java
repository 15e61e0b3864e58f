/*
 * Plain bean for one photo entry: a file path plus a type flag that marks a real picture (1) or
 * the "add picture" placeholder (0).
 */
package cn.com.quademex.utils.galleryfinal.model;

/**
 * @类介绍 一张图片；type 1 为图片，0 为列表里“添加图片”的占位
 */
public class PhotoInfo {

    private String photoPath;
    private int type;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
