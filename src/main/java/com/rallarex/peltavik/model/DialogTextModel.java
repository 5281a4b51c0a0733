/*
 * Holds one row of text for a dialog: an image resource id, main text, right-hand text and a flag
 * for showing a right arrow. The setters let a row change after it is built.
 */
package com.rallarex.peltavik.model;

public class DialogTextModel {

    private int imgResouceId;
    private String itemContent;
    private String itemRightContent;
    private boolean isShowRightArrow;

    /**
     * There is no no-argument constructor, so every instance starts with all four values supplied
     * by the caller.
     */
    public DialogTextModel(int imgResouceId, String itemContent, String itemRightContent, boolean isShowRightArrow) {
        this.imgResouceId = imgResouceId;
        this.itemContent = itemContent;
        this.itemRightContent = itemRightContent;
        this.isShowRightArrow = isShowRightArrow;
    }

    public int getImgResouceId() {
        return imgResouceId;
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getItemRightContent() {
        return itemRightContent;
    }

    public boolean isShowRightArrow() {
        return isShowRightArrow;
    }

    public void setImgResouceId(int imgResouceId) {
        this.imgResouceId = imgResouceId;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemRightContent(String itemRightContent) {
        this.itemRightContent = itemRightContent;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        isShowRightArrow = showRightArrow;
    }
}
