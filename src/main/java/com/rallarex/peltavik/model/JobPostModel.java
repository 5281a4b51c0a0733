/*
 * Serializable pair of strings for a queued post, a URL and a body, with getters and setters. Both
 * stay null until set.
 */
package com.rallarex.peltavik.model;

import java.io.Serializable;

/**
 * A queued post: the URL and its JSON body.
 */
public class JobPostModel implements Serializable {
    private String postUrl;
    private String postBody;

    public String getPostUrl() {
        return postUrl;
    }

    public String getPostBody() {
        return postBody;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setPostBody(String postBody) {
        this.postBody = postBody;
    }
}
