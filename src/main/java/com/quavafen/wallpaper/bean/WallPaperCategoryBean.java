/*
 * Mutable category entry. isSelect starts false and drives the selected state of its label in
 * LazyLabelAdapter.
 */
package com.quavafen.wallpaper.bean;

/**
 * 壁纸分类
 */
public class WallPaperCategoryBean {
    private String name;
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
