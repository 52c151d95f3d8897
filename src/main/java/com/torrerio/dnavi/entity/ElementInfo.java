/*
 * Adds media and venue details to the element coordinate record and exposes them through
 * IMediaData. The media URL is audio, the mp3 URL is the inherited mp3 field, the thumbnail is
 * picture and the type is the raw elementType string. The star rating is kept as text and turned
 * into a whole count only when getStarCount is called.
 */
package com.torrerio.dnavi.entity;

import com.torrerio.dnavi.mediacontroller.IMediaData;

public class ElementInfo extends ElementCoor implements IMediaData{
    public String areaCode;
    public String audio;
    public String picture;
    public String star;
    public String url;
    public String venueId;
    public String radius;

    public ElementInfo() {
    }

    public ElementInfo(ElementCoor coor) {
        // Goes through the copying constructor, so the PathNode and level fields are freshly
        // parsed; the fields declared in this class start null.
        super(coor);
    }

    /**
     * Parses star as a float and truncates toward zero: "4.7" gives 4 and "-1.5" gives -1. Null,
     * empty or unparseable text gives 0, after the stack trace is printed.
     */
    public int getStarCount() {
        if (star == null || star.isEmpty()) {
            return 0;
        } else {
            float count;
            try {
                count = Float.parseFloat(star);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            // The cast truncates; values beyond int range clamp to Integer.MAX_VALUE or
            // Integer.MIN_VALUE, and NaN becomes 0.
            return (int)count;
        }
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getPicture() {
        return picture;
    }

    public String getStar() {
        return star;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    @Override
    public String getType() {
        // Returns the raw numeric code string, not an ElementType.
        return elementType;
    }

    @Override
    public String getStars() {
        // Returns the raw text, unlike getStarCount.
        return star;
    }

    @Override
    public String getMediaUrl() {
        return audio;
    }

    @Override
    public String getMp3Url() {
        return mp3;
    }

    @Override
    public String getThumbnailUrl() {
        return picture ;
    }


    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStar(String star) {
        this.star = star;
    }

    @Override
    public String toString() {
        // Leaves out mp3, exhibitsSceneStartTime, lineUp, the parsed levels and the PathNode.
        return "ElementInfo{" +
                "areaCode='" + areaCode + '\'' +
                ", audio='" + audio + '\'' +
                ", picture='" + picture + '\'' +
                ", star='" + star + '\'' +
                ", url='" + url + '\'' +
                ", venueId='" + venueId + '\'' +
                ", radius='" + radius + '\'' +
                ", elementId='" + elementId + '\'' +
                ", elementName='" + elementName + '\'' +
                ", elementPicture='" + elementPicture + '\'' +
                ", elementType='" + elementType + '\'' +
                ", evaluateStar='" + evaluateStar + '\'' +
                ", mapCoordinate='" + mapCoordinate + '\'' +
                ", lastId='" + lastId + '\'' +
                ", mapFloor='" + mapFloor + '\'' +
                ", mapImageUrl='" + mapImageUrl + '\'' +
                ", mapMiniImage='" + mapMiniImage + '\'' +
                ", mapScale='" + mapScale + '\'' +
                ", mapImageDefaultUrl='" + mapImageDefaultUrl + '\'' +
                ", mDisplayNo=" + mDisplayNo +
                '}';
    }
}
