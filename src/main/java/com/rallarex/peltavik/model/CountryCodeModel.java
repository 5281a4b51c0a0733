package com.rallarex.peltavik.model;

/**
 * One entry of the country code asset: names and the phone prefix; checked marks the chosen one.
 */
public class CountryCodeModel {
    private String cn;
    private String en;
    private String phoneCode;
    private boolean checked;

    public String getCn() {
        return cn;
    }

    public String getEn() {
        return en;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
