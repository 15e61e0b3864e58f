/*
 * Plain data item that pairs a public title, count and tag with a private selection flag. The flag
 * starts false and changes only through setSelected.
 */
package com.ixrabex.shop.shoplist.event;

public class SelectableItem {


    public String title;
    public int count = 0;
    public String tag;
    private boolean selected = false;

    public SelectableItem(String title,int count,String tag){
        this.title = title;
        this.count = count;
        this.tag = tag;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean iSelected) {
        selected = iSelected;
    }


}
