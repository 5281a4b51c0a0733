/*
 * Plain data holder for one poster item with its title, product, color, allDay flag and start and
 * end dates, all kept as received. Its only logic is clone.
 */
package com.rallarex.peltavik.model.poster;

/**
 * One event or to-do on the long poster (apis/get_long_share); allDay 1 means the whole day.
 * clone() gives the poster editor its own copy.
 */
public class PosterCTModel implements Cloneable {
    private String title;
    private String product;
    private String color;
    private int allDay;
    private String startDate;
    private String endDate;

    @Override
    public PosterCTModel clone() {
        // Object.clone copies each field as it is; every field is an int or an immutable String,
        // so calling setTitle on the copy leaves the original's title unchanged.
        try {
            return (PosterCTModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable; it is wrapped unchecked so
            // callers need no try block.
            throw new AssertionError(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getProduct() {
        return product;
    }

    public String getColor() {
        return color;
    }

    public int getAllDay() {
        return allDay;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
