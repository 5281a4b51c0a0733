/*
 * Plain data holder with a date string, an int flag and three lists of BuyVipPriceModel, each
 * exposed through a getter and setter without checks.
 */
package com.rallarex.peltavik.model;

import java.util.List;

/**
 * The joint-sale campaign (order/get_order_setting_202107): its date, whether the user booked it, and three product groups.
 */
public class ActivityModel {
    private String date;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int is_appointment;
    /**
     * The lists are kept and returned as given, with no copy, so changes a caller makes to a
     * returned list show through here. They stay null until set, so callers check before
     * iterating.
     */
    private List<BuyVipPriceModel> product_1;
    private List<BuyVipPriceModel> product_2;
    private List<BuyVipPriceModel> product_3;

    public String getDate() {
        return date;
    }

    public int getIs_appointment() {
        return is_appointment;
    }

    public List<BuyVipPriceModel> getProduct_1() {
        return product_1;
    }

    public List<BuyVipPriceModel> getProduct_2() {
        return product_2;
    }

    public List<BuyVipPriceModel> getProduct_3() {
        return product_3;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIs_appointment(int is_appointment) {
        this.is_appointment = is_appointment;
    }

    public void setProduct_1(List<BuyVipPriceModel> product_1) {
        this.product_1 = product_1;
    }

    public void setProduct_2(List<BuyVipPriceModel> product_2) {
        this.product_2 = product_2;
    }

    public void setProduct_3(List<BuyVipPriceModel> product_3) {
        this.product_3 = product_3;
    }
}
