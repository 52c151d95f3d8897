/*
 * Holds the four strings a share needs: image URL, share URL, title and content. Setters store
 * values as given, so an unset field reads back as null, not as an empty string.
 */
package com.telrenor.common.beans;

public class ShareBean {
    private String imgUrl;
    private String shareUrl;
    private String title;
    private String content;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
