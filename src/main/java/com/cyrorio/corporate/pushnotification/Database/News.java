package com.cyrorio.corporate.pushnotification.Database;

/**
 * A rich push message kept for later: title, text, link and image address.
 */
public class News {

    private final String title;
    private final String msg;
    private final String link;
    private final String image;

    public News(String title, String msg, String link, String image) {
        this.title = title;
        this.msg = msg;
        this.link = link;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
