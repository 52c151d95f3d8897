/*
 * Holds one map element's descriptive strings as they are received and derives two parsed forms
 * from them: a PathNode built from mapCoordinate and mapFloor, and min/max level and range ints
 * parsed from mapScale. The setters do not refresh the parsed forms, so parsePathNode and
 * parseScaleRange must run after the raw strings are set; the copy constructor and
 * ElementCoorGroup.setList both do this. The floor id, coordinate presence and display order
 * reported through IElementCoor come from the PathNode and mDisplayNo.
 */
package com.torrerio.dnavi.entity;

import android.text.TextUtils;

import com.torrerio.data.Point2D;
import com.torrerio.dnavi.mapcontroller.CoorParser;
import com.torrerio.dnavi.mapcontroller.PathNode;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ElementCoor implements IElementCoor,Serializable{
    public String elementPicture = "";
    public String lastId = "";
    public String mapImageUrl = "";
    public String mapMiniImage = "";
    public String mapImageDefaultUrl = "";
    /**
     * -1 means no display number has been set.
     */
    public int mDisplayNo = -1;
    /**
     * The level and range fields stay -1 until parseScaleRange finds a well-formed mapScale, and
     * they are reset to -1 when it finds a malformed one.
     */
    private int mMinLevel = -1;
    private int mMaxLevel = -1;
    private int mRange = -1;
    private String exhibitsSceneStartTime;
    private String lineUp;
    public String elementId;
    public String elementName;
    public String elementType;
    public String evaluateStar;
    public String mapCoordinate;
    public String mp3;
    public String mapFloor;
    public String mapScale;     // minLevel-maxLevel,range
    /**
     * Set by parsePathNode; it can be null before that runs or after a setter stores null, and
     * getFloorId and hasCoor handle that case.
     */
    private PathNode mPathNode;

    public ElementCoor(){

    }

    /**
     * Copies every field and then re-parses, so the copied mPathNode and level values are replaced
     * by values derived from the copied strings. After this, mPathNode is a new node rather than
     * the source's.
     */
    public ElementCoor(ElementCoor coor){
        this.exhibitsSceneStartTime = coor.exhibitsSceneStartTime;
        this.lineUp = coor.lineUp;
        this.elementId = coor.elementId;
        this.elementName = coor.elementName;
        this.elementPicture = coor.elementPicture;
        this.elementType = coor.elementType;
        this.evaluateStar = coor.evaluateStar;
        this.mapCoordinate = coor.mapCoordinate;
        this.mp3 = coor.mp3;
        this.lastId = coor.lastId;
        this.mapFloor = coor.mapFloor;
        this.mapImageUrl = coor.mapImageUrl;
        this.mapMiniImage = coor.mapMiniImage;
        this.mapScale = coor.mapScale;
        this.mapImageDefaultUrl = coor.mapImageDefaultUrl;
        this.mMinLevel = coor.mMinLevel;
        this.mMaxLevel = coor.mMaxLevel;
        this.mRange = coor.mRange;
        this.mDisplayNo = coor.mDisplayNo;
        this.mPathNode = coor.mPathNode;
        parsePathNode();
        parseScaleRange();
    }

    public String getExhibitsSceneStartTime() {
        return exhibitsSceneStartTime;
    }

    public void setExhibitsSceneStartTime(String exhibitsSceneStartTime) {
        this.exhibitsSceneStartTime = exhibitsSceneStartTime;
    }

    public String getLineUp() {
        return lineUp;
    }

    public void setLineUp(String lineUp) {
        this.lineUp = lineUp;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getElementPicture() {
        return elementPicture;
    }

    public void setElementPicture(String elementPicture) {
        this.elementPicture = elementPicture;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public String getMapFloor() {
        return mapFloor;
    }

    public void setMapFloor(String mapFloor) {
        this.mapFloor = mapFloor;
    }

    public String getMapScale() {
        return mapScale;
    }

    public void setMapScale(String mapScale) {
        this.mapScale = mapScale;
    }

    public int getmMinLevel() {
        return mMinLevel;
    }

    public void setmMinLevel(int mMinLevel) {
        this.mMinLevel = mMinLevel;
    }

    public int getmMaxLevel() {
        return mMaxLevel;
    }

    public void setmMaxLevel(int mMaxLevel) {
        this.mMaxLevel = mMaxLevel;
    }

    public int getmRange() {
        return mRange;
    }

    public void setmRange(int mRange) {
        this.mRange = mRange;
    }

    public PathNode getmPathNode() {
        return mPathNode;
    }

    public void setmPathNode(PathNode mPathNode) {
        this.mPathNode = mPathNode;
    }

    @Override
    public String getId() {
        return elementId;
    }

    @Override
    public ElementType getElementType() {
        // Null or unrecognised type strings map to ElementType.none rather than null.
        return ElementType.parseValue(elementType);
    }

    @Override
    public String getTitle() {
        return elementName;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    @Override
    public PathNode getPathNode() {
        return mPathNode;
    }

    public void setPathNode(PathNode mPathNode) {
        this.mPathNode = mPathNode;
    }

    @Override
    public boolean hasCoor() {
        // Needs a parsed PathNode; PathNode.hasCoor then decides the result.
        return mPathNode != null && mPathNode.hasCoor() ;
    }

    @Override
    public boolean isSelectFromMap() {
        // Elements of this class are never reported as picked from the map.
        return false;
    }
    @Override
    public int getFloorId() {
        // 0 stands for no floor, the same floor id that parsePathNode uses when parsing fails.
        return mPathNode != null ? mPathNode.getFloorId() : 0;
    }

    public String getMapImageUrl() {
        return mapImageUrl;
    }

    public void setMapImageUrl(String mapImageUrl) {
        this.mapImageUrl = mapImageUrl;
    }

    public String getMapMiniImage() {
        return mapMiniImage;
    }

    public void setMapMiniImage(String mapMiniImage) {
        this.mapMiniImage = mapMiniImage;
    }

    public int getMinLevel() {
        return mMinLevel;
    }

    public int getMaxLevel() {
        return mMaxLevel;
    }

    public int getRange() {
        return mRange;
    }

    public String getMapImageDefaultUrl() {
        return mapImageDefaultUrl;
    }

    public void setMapImageDefaultUrl(String mapImageDefaultUrl) {
        this.mapImageDefaultUrl = mapImageDefaultUrl;
    }

    /**
     * Rebuilds mPathNode from the raw strings and overwrites any earlier node. A null point or a
     * floor id of 0 from CoorParser gives PathNode(0, 0.0, 0.0) instead of null, so getPathNode is
     * non-null after this call.
     */
    public void parsePathNode() {
        Point2D coor = CoorParser.parsePoint2D(mapCoordinate);
        int floorId = CoorParser.newParseNumber(mapFloor);

        if (coor == null || floorId == 0) {
            mPathNode = new PathNode(0, 0.0, 0.0);
        } else {
            mPathNode = new PathNode(floorId, coor);
        }
    }

    public void parseScaleRange() {

        // Resetting first keeps an earlier parse from surviving when mapScale is later emptied or
        // malformed.
        mMinLevel = -1;
        mMaxLevel = -1;
        mRange = -1;

        if (TextUtils.isEmpty(mapScale)) return;

        // The pattern is anchored, so the whole string must read digits-digits,digits. Example:
        // "3-18,50" gives min 3, max 18 and range 50, while "3-18" or "3-18,50m" leaves all three
        // at -1.
        String pattern = "^(\\d+)-(\\d+),(\\d+)$";
        Pattern p = Pattern.compile(pattern);
        Matcher matcher = p.matcher(mapScale);
        // The pattern fixes groupCount at 3, so the find result alone decides this branch.
        if (matcher.find() && matcher.groupCount() == 3) {
            String min = matcher.group(1);
            String max = matcher.group(2);
            String range = matcher.group(3);

            mMinLevel = CoorParser.parseNumber(min);
            mMaxLevel = CoorParser.parseNumber(max);
            mRange = CoorParser.parseNumber(range);
        }
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public int getmDisplayNo() {
        return mDisplayNo;
    }

    public void setmDisplayNo(int mDisplayNo) {
        this.mDisplayNo = mDisplayNo;
    }

    @Override
    public int getDisplayNo() {
        // Returns the same value as getmDisplayNo; this method is the one IElementCoor requires.
        return mDisplayNo;
    }

    public String getEvaluateStar() {
        return evaluateStar;
    }

    public void setEvaluateStar(String evaluateStar) {
        this.evaluateStar = evaluateStar;
    }

    @Override
    public String toString() {
        // Unlike the subclasses' toString methods, this one includes the parsed levels and the
        // PathNode.
        return "ElementCoor{" +
                "elementId='" + elementId + '\'' +
                ", elementName='" + elementName + '\'' +
                ", elementPicture='" + elementPicture + '\'' +
                ", elementType='" + elementType + '\'' +
                ", evaluateStar='" + evaluateStar + '\'' +
                ", mapCoordinate='" + mapCoordinate + '\'' +
                ", mp3='" + mp3 + '\'' +
                ", lastId='" + lastId + '\'' +
                ", mapFloor='" + mapFloor + '\'' +
                ", mapImageUrl='" + mapImageUrl + '\'' +
                ", mapMiniImage='" + mapMiniImage + '\'' +
                ", mapScale='" + mapScale + '\'' +
                ", mapImageDefaultUrl='" + mapImageDefaultUrl + '\'' +
                ", exhibitsSceneStartTime='" + exhibitsSceneStartTime + '\'' +
                ", lineUp='" + lineUp + '\'' +
                ", mDisplayNo=" + mDisplayNo +
                ", mMinLevel=" + mMinLevel +
                ", mMaxLevel=" + mMaxLevel +
                ", mRange=" + mRange +
                ", mPathNode=" + mPathNode +
                '}';
    }
}
