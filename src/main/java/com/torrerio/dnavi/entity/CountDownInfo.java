/*
 * Countdown record that adds its own id and date strings to the inherited element coordinate
 * fields, and is serializable along with them.
 */
package com.torrerio.dnavi.entity;

import java.io.Serializable;

public class CountDownInfo extends ElementCoor implements Serializable{
    /**
     * getId returns this field, not the inherited elementId, so the two ids can differ.
     */
    public String mElementId;
    public String mDate;

    @Override
    public String getId() {
        return mElementId;
    }

    public String getDate() {
        return mDate;
    }

    @Override
    public String toString() {
        return "CountDownInfo{" +
                "mElementId='" + mElementId + '\'' +
                ", mDate='" + mDate + '\'' +
                ", elementId='" + elementId + '\'' +
                ", elementName='" + elementName + '\'' +
                ", elementPicture='" + elementPicture + '\'' +
                ", elementType='" + elementType + '\'' +
                ", mapCoordinate='" + mapCoordinate + '\'' +
                ", lastId='" + lastId + '\'' +
                ", mapFloor='" + mapFloor + '\'' +
                ", mapImageUrl='" + mapImageUrl + '\'' +
                ", mapScale='" + mapScale + '\'' +
                ", mapImageDefaultUrl='" + mapImageDefaultUrl + '\'' +
                '}';
    }
}
