/*
 * Plain data holder for one daily quote with its id, text, author, picture address and day; it has
 * only getters and setters, so whatever fills it from the server or the asset decides every value.
 */
package com.rallarex.peltavik.model;

/**
 * A quote of the day (每日一句): from common/get_famous_by_date and _by_page, or the wisdom asset.
 */
public class WisdomModel {
    private int id;
    private String content;
    private String author;
    private String pic_url;
    /**
     * The day stays the text it was received as; nothing here parses or checks it.
     */
    private String day;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getDay() {
        return day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
