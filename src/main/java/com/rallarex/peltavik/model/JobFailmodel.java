package com.rallarex.peltavik.model;

/**
 * A post the server did not accept, kept with its URL and body.
 */
public class JobFailmodel {
    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
