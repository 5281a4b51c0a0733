/*
 * Serializable data holder for one campaign entry: an id, an icon, two URLs and two int codes,
 * each with a getter and setter. Because it is Serializable, it can be placed whole into a Bundle
 * or Intent extra.
 */
package com.rallarex.peltavik.model;

import java.io.Serializable;

/**
 * A campaign in the user info (cac_data): its icon, pop-up image and page; open_type 1 in the app, 2 in the browser.
 */
public class H5ActivityModel implements Serializable {
    private String id;
    private String icon;
    private String h5_url;
    private String pop_url;
    /**
     * Primitive ints are 0 when never set, a value that is neither 1 nor 2 for open_type.
     */
    private int open_type;
    private int pop_rule;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getPop_url() {
        return pop_url;
    }

    public int getOpen_type() {
        return open_type;
    }

    public int getPop_rule() {
        return pop_rule;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setPop_url(String pop_url) {
        this.pop_url = pop_url;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public void setPop_rule(int pop_rule) {
        this.pop_rule = pop_rule;
    }
}
