/*
 * Data holder with five string fields: money totals, a daily invite count, a token and a rebate
 * text, each with a plain getter and setter.
 */
package com.rallarex.peltavik.model;

/**
 * The user's promotion earnings and share token (share/get_my_share).
 */
public class PTPModel {
    /**
     * Amounts and the invite count are strings; arithmetic needs parsing, and a text comparison
     * puts '9.5' after '10.0'.
     */
    private String money_total;
    private String money_today;
    private String invite_today_num;
    /**
     * Returned as stored, with no check; it is null until set.
     */
    private String token;
    private String rebate_str;

    public String getMoney_total() {
        return money_total;
    }

    public String getMoney_today() {
        return money_today;
    }

    public String getInvite_today_num() {
        return invite_today_num;
    }

    public String getToken() {
        return token;
    }

    public String getRebate_str() {
        return rebate_str;
    }

    public void setMoney_total(String money_total) {
        this.money_total = money_total;
    }

    public void setMoney_today(String money_today) {
        this.money_today = money_today;
    }

    public void setInvite_today_num(String invite_today_num) {
        this.invite_today_num = invite_today_num;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRebate_str(String rebate_str) {
        this.rebate_str = rebate_str;
    }
}
