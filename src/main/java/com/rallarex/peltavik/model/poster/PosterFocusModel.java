/*
 * Holds one focus summary row. Every value is a String, including the event, sleep, leave and
 * total counts, the tomato count and the colours. Any arithmetic or comparison needs the caller to
 * parse the text, and a null or non-numeric value fails at that point rather than here. op_type
 * and name are stored as given, and the class checks nothing.
 */
package com.rallarex.peltavik.model.poster;

import java.io.Serializable;

public class PosterFocusModel implements Serializable {
    /**
     * The counts are Strings, so sorting rows by these values sorts them as text. For example,
     * "10" comes before "9".
     */
    private String event;
    private String event_count;
    private String sleep;
    private String leave;
    private String total;
    private String op_type;
    private String name;


    /**
     * color and gradient_color are free text. This class neither validates nor parses them, so the
     * format a view expects must be produced by whoever sets them.
     */
    private String color;
    private String tomato_count;
    private String gradient_color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTomato_count() {
        return tomato_count;
    }

    public void setTomato_count(String tomato_count) {
        this.tomato_count = tomato_count;
    }

    public String getGradient_color() {
        return gradient_color;
    }

    public void setGradient_color(String gradient_color) {
        this.gradient_color = gradient_color;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getEvent_count() {
        return event_count;
    }

    public void setEvent_count(String event_count) {
        this.event_count = event_count;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getLeave() {
        return leave;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOp_type() {
        return op_type;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }
}
