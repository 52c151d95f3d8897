/*
 * Flat record with a getter and setter for each field and no parsing or validation. Every field,
 * including realCnt and the coordinate-like ones, is held as a String, so callers do any
 * conversion.
 */
package com.torrerio.dnavi.entity;

public class RealHot {

    /**
     * The fields are public as well as having accessors, so writing them directly skips the
     * setters.
     */
    public String closed;
    public String exhibitionId;
    public String level;
    public String floor;
    public String mapx;
    public String mapy;
    public String mapz;
    public String name;
    public String realCnt;
    public String regId;
    public String x;
    public String y;

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getMapx() {
        return mapx;
    }

    public void setMapx(String mapx) {
        this.mapx = mapx;
    }

    public String getMapy() {
        return mapy;
    }

    public void setMapy(String mapy) {
        this.mapy = mapy;
    }

    public String getMapz() {
        return mapz;
    }

    public void setMapz(String mapz) {
        this.mapz = mapz;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the count as unparsed text; an empty or non-numeric value is passed on as it is.
     */
    public String getRealCnt() {
        return realCnt;
    }

    public void setRealCnt(String realCnt) {
        this.realCnt = realCnt;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    @Override
    public String toString() {
        // Prints the fields from floor onward; closed, exhibitionId and level are left out.
        return "RealHot{" +
                "floor='" + floor + '\'' +
                ", mapx='" + mapx + '\'' +
                ", mapy='" + mapy + '\'' +
                ", mapz='" + mapz + '\'' +
                ", name='" + name + '\'' +
                ", realCnt='" + realCnt + '\'' +
                ", regId='" + regId + '\'' +
                ", x='" + x + '\'' +
                ", y='" + y + '\'' +
                '}';
    }
}
