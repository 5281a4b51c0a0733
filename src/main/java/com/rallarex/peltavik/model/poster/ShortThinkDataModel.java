/*
 * Holds summary figures for the think section. Most values are Strings, counts included, so
 * arithmetic needs the caller to parse them. days is the only numeric list, and there are no
 * checks on any field.
 */
package com.rallarex.peltavik.model.poster;

import java.io.Serializable;
import java.util.List;

public class ShortThinkDataModel implements Serializable {
    /**
     * The counts and first_day are text. A null or non-numeric value only fails when a caller
     * tries to parse it.
     */
    private String total;
    private String total_chr;
    private String first_day;
    private String img_count;
    private String famous;
    /**
     * max_lx_count and curr_lx_count are stored independently. Nothing here keeps the current
     * value at or below the maximum.
     */
    private String max_lx_count;
    private String curr_lx_count;
    /**
     * The elements are boxed Integers. Unboxing a null element into an int throws
     * NullPointerException, so readers should check each element before using it as an int.
     */
    private List<Integer> days;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotal_chr() {
        return total_chr;
    }

    public void setTotal_chr(String total_chr) {
        this.total_chr = total_chr;
    }

    public String getFirst_day() {
        return first_day;
    }

    public void setFirst_day(String first_day) {
        this.first_day = first_day;
    }

    public String getFamous() {
        return famous;
    }

    public void setFamous(String famous) {
        this.famous = famous;
    }

    public String getMax_lx_count() {
        return max_lx_count;
    }

    public void setMax_lx_count(String max_lx_count) {
        this.max_lx_count = max_lx_count;
    }

    public String getCurr_lx_count() {
        return curr_lx_count;
    }

    public void setCurr_lx_count(String curr_lx_count) {
        this.curr_lx_count = curr_lx_count;
    }

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public String getImg_count() {
        return img_count;
    }

    public void setImg_count(String img_count) {
        this.img_count = img_count;
    }
}
