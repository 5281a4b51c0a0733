/*
 * Holds six string fields of a payment order, each with a getter and setter; the values are stored
 * exactly as given, with no trimming or conversion.
 */
package com.rallarex.peltavik.model;

/**
 * A WeChat Pay order from order/create_order_wx and order/create_order_202107, copied into PayReq.
 */
public class PayOrderModel {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * Kept as text, not a number, so it can be passed on as received without conversion.
     */
    private String timestamp;
    /**
     * No field here is checked or derived; sign is stored as received, not computed from the other
     * fields.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
