package com.telrenor.me.bean;

import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class GetImgCodeResponseBean {
    private String imageIdHash;
    private String image;

    public String getImageIdHash() {
        return imageIdHash;
    }

    public void setImageIdHash(String imageIdHash) {
        this.imageIdHash = imageIdHash;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
