/* Stand-in for the Aliyun player's URL source (the SDK is native and served by no registry). */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
