/*
 * Data holder for one priced product: identifiers, three money amounts and display texts, all as
 * strings, plus an int flag, a selection flag and gift texts. Because the amounts are strings, any
 * arithmetic or comparison must parse them first.
 */
package com.rallarex.peltavik.model;

/**
 * One VIP price (share/get_order_settings_common) or joint-sale product; choosed is set by the screen.
 */
public class BuyVipPriceModel {
    private String product;
    private String type;
    /**
     * Money is text, so a text comparison puts '100' before '99'; numeric use needs parsing, which
     * fails on null or ''.
     */
    private String money;
    private String old_money;
    private String active_money;
    private String active_header;
    private String content_header;
    private String content_footer;
    private String right_upper_corner_header;
    /**
     * Primitive int, 0 until set.
     */
    private int is_permanent;
    /**
     * Defaults to false on each new object, so a list where one entry must start selected sets it
     * explicitly.
     */
    private boolean choosed;
    /**
     * gift_title and gift_content have getters and no setters, so only reflection fills them; they
     * are null otherwise.
     */
    private String gift_title;
    private String gift_content;

    public String getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getOld_money() {
        return old_money;
    }

    public String getActive_money() {
        return active_money;
    }

    public String getActive_header() {
        return active_header;
    }

    public String getContent_header() {
        return content_header;
    }

    public String getContent_footer() {
        return content_footer;
    }

    public String getRight_upper_corner_header() {
        return right_upper_corner_header;
    }

    public int getIs_permanent() {
        return is_permanent;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public void setActive_money(String active_money) {
        this.active_money = active_money;
    }

    public void setActive_header(String active_header) {
        this.active_header = active_header;
    }

    public void setContent_header(String content_header) {
        this.content_header = content_header;
    }

    public void setContent_footer(String content_footer) {
        this.content_footer = content_footer;
    }

    public void setRight_upper_corner_header(String right_upper_corner_header) {
        this.right_upper_corner_header = right_upper_corner_header;
    }

    public void setIs_permanent(int is_permanent) {
        this.is_permanent = is_permanent;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getGift_title() {
        return gift_title;
    }

    public String getGift_content() {
        return gift_content;
    }
}
