/*
 * Immutable share content; every field is set once in the constructor and read by CommonShare.
 */
package com.brivarex.doctor.service.app.share;

/**
 * What a share sends: title, text, icon and link.
 */
public class ShareContent {
    private final String title;
    private final String text;
    private final String imageUrl;
    private final String url;

    public ShareContent(String title, String text, String imageUrl, String url) {
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
