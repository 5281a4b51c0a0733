/*
 * Data holder for a version entry with five string fields: version, image, product name, content
 * and download URL.
 */
package com.rallarex.peltavik.model;

/**
 * An app version (tools/get_version) or one of the other apps (common/get_app_version_urls).
 */
public class AppUpdateModel {
    private String version;
    private String img;
    private String product_name;
    private String content;
    /**
     * This field has a getter and no setter, so only reflection can fill it; it stays null
     * otherwise.
     */
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getImg() {
        return img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
