/*
 * Groups a status block of error code, error message and transno strings with four integer
 * counters and three lists of venue records. Each of the three record classes carries the same 21
 * string fields under the same names. Nothing here computes or checks anything: setters store the
 * argument as given, getters return the stored value or list reference, and toString walks the
 * whole tree by concatenating each nested bean's own toString. Until a setter runs, the counters
 * read 0 and every reference reads null. The outer class and all four nested classes implement
 * Serializable so the graph can go through Java object serialization.
 */
package com.telrenor.museum.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable container with only the implicit no-argument constructor, so it is filled through
 * setters after creation. No serialVersionUID is declared, so Java computes one from the class
 * structure; adding, removing or retyping a field makes previously serialized copies fail to
 * deserialize with InvalidClassException.
 */
public class PlayBean implements Serializable {

    /**
     * Capitalised field name; getRespInfo and setRespInfo still follow bean naming, and the setter
     * assigns through this. so the field, not its same-named parameter, is updated. Holds the
     * nested PlayBean.RespInfoBean, not the like-named class inside PlaySearchBean.
     */
    private RespInfoBean RespInfo;
    /**
     * The four counters are plain ints, so an unset counter reads 0 and cannot be told apart from
     * a real count of zero; no setter rejects negative values either.
     */
    private int sciencenum;
    private int moviesnum;
    private int activitynum;
    /**
     * Field named exhibitionbum as it stands; getExhibitionbum and setExhibitionbum use the same
     * spelling, so renaming means changing the field and both methods together.
     */
    private int exhibitionbum;
    /**
     * Three separate lists of three distinct element types with identical fields; because
     * FlowingVenuesBean, ForcedVenuesBean and VenueListBean share no supertype, a record cannot
     * move from one list to another without copying its fields one by one.
     */
    private List<FlowingVenuesBean> flowingVenues;
    private List<ForcedVenuesBean> forcedVenues;
    /**
     * Like the other two lists this is null until its setter runs, so an empty list and a missing
     * list are different states that callers must both handle.
     */
    private List<VenueListBean> venueList;

    /**
     * Prints the four counters in alphabetical order (activitynum, exhibitionbum, moviesnum,
     * sciencenum) rather than declaration order. String concatenation turns a null RespInfo or
     * null list into the text null instead of throwing. A non-null list prints through its own
     * toString, which calls toString on every venue bean, so the output grows with the size of the
     * lists.
     */
    @Override
    public String toString() {
        return "PlayBean{" +
                "RespInfo=" + RespInfo +
                ", activitynum=" + activitynum +
                ", exhibitionbum=" + exhibitionbum +
                ", moviesnum=" + moviesnum +
                ", sciencenum=" + sciencenum +
                ", flowingVenues=" + flowingVenues +
                ", forcedVenues=" + forcedVenues +
                ", venueList=" + venueList +
                '}';
    }

    /**
     * Returns the stored reference itself, so changes made through it are visible in this bean.
     */
    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    /**
     * Stores the argument as given, including null; nothing is copied.
     */
    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public int getActivitynum() {
        return activitynum;
    }

    public void setActivitynum(int activitynum) {
        this.activitynum = activitynum;
    }

    public int getExhibitionbum() {
        return exhibitionbum;
    }

    public void setExhibitionbum(int exhibitionbum) {
        this.exhibitionbum = exhibitionbum;
    }

    public int getMoviesnum() {
        return moviesnum;
    }

    public void setMoviesnum(int moviesnum) {
        this.moviesnum = moviesnum;
    }

    public int getSciencenum() {
        return sciencenum;
    }

    public void setSciencenum(int sciencenum) {
        this.sciencenum = sciencenum;
    }

    /**
     * Returns the live list, not a copy: adding or removing elements through the result changes
     * what this bean holds and what toString prints. Returns null if setFlowingVenues was never
     * called.
     */
    public List<FlowingVenuesBean> getFlowingVenues() {
        return flowingVenues;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through this bean as well.
     */
    public void setFlowingVenues(List<FlowingVenuesBean> flowingVenues) {
        this.flowingVenues = flowingVenues;
    }

    /**
     * Same live-reference behaviour as getFlowingVenues; null until setForcedVenues runs.
     */
    public List<ForcedVenuesBean> getForcedVenues() {
        return forcedVenues;
    }

    public void setForcedVenues(List<ForcedVenuesBean> forcedVenues) {
        this.forcedVenues = forcedVenues;
    }

    public List<VenueListBean> getVenueList() {
        return venueList;
    }

    /**
     * For Java serialization of this bean to succeed, the list passed here must itself be a
     * serializable implementation, since the List interface does not require it.
     */
    public void setVenueList(List<VenueListBean> venueList) {
        this.venueList = venueList;
    }

    /**
     * Status block nested in PlayBean with lower-case field names; PlaySearchBean declares its own
     * RespInfoBean with capitalised fields, so the two are unrelated types that cannot be assigned
     * to each other.
     */
    public static class RespInfoBean implements Serializable {

        /**
         * Kept as a String, so any check against it is a string comparison, and it is null when
         * never set.
         */
        private String errorCode;
        private String errorMessage;
        /**
         * transno is an opaque string passed through unchanged; nothing here reads or formats it.
         */
        private String transno;

        /**
         * Wraps each value in single quotes even when it is null, so a missing field prints as
         * 'null' and looks the same as the literal text null. Example: with errorCode set to "0"
         * and nothing else set, the result is RespInfoBean{errorCode='0', errorMessage='null',
         * transno='null'}.
         */
        @Override
        public String toString() {
            return "RespInfoBean{" +
                    "errorCode='" + errorCode + '\'' +
                    ", errorMessage='" + errorMessage + '\'' +
                    ", transno='" + transno + '\'' +
                    '}';
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    /**
     * One venue record with 21 String fields. The same field set, accessors and toString layout
     * are repeated in ForcedVenuesBean and VenueListBean, so a field added to one record type and
     * not the others makes them diverge.
     */
    public static class FlowingVenuesBean implements Serializable {

        private String address;
        private String charges;
        private String cityCode;
        private String coverBigImg;
        private String coverSmallImg;
        /**
         * forcedEntry is held as a String, so code testing it compares text and must allow null.
         */
        private String forcedEntry;
        /**
         * Stored as unparsed strings; nothing here checks their format, so a caller that
         * interprets them must handle null or malformed text.
         */
        private String openSlot;
        private String openTime;
        private String panoramaResources;
        private String panoramaStatus;
        private String phone;
        private String provinceCode;
        private String resource360;
        private String update;
        private String venueCode;
        private String venueContent;
        /**
         * venueExhibitsNum is a String even though the outer counters are ints, so a caller that
         * needs a number must parse it: Integer.parseInt("12") gives 12, while null or "abc"
         * throws NumberFormatException.
         */
        private String venueExhibitsNum;
        /**
         * venueId and venueCode are two separate strings; nothing here links or checks them
         * against each other.
         */
        private String venueId;
        private String venueImg;
        private String venueName;
        private String venueUrl;

        /**
         * Lists all 21 fields in declaration order, each quoted, so null fields print as 'null';
         * this string is what appears for each element when PlayBean.toString prints
         * flowingVenues.
         */
        @Override
        public String toString() {
            return "FlowingVenuesBean{" +
                    "address='" + address + '\'' +
                    ", charges='" + charges + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", coverBigImg='" + coverBigImg + '\'' +
                    ", coverSmallImg='" + coverSmallImg + '\'' +
                    ", forcedEntry='" + forcedEntry + '\'' +
                    ", openSlot='" + openSlot + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", panoramaResources='" + panoramaResources + '\'' +
                    ", panoramaStatus='" + panoramaStatus + '\'' +
                    ", phone='" + phone + '\'' +
                    ", provinceCode='" + provinceCode + '\'' +
                    ", resource360='" + resource360 + '\'' +
                    ", update='" + update + '\'' +
                    ", venueCode='" + venueCode + '\'' +
                    ", venueContent='" + venueContent + '\'' +
                    ", venueExhibitsNum='" + venueExhibitsNum + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", venueImg='" + venueImg + '\'' +
                    ", venueName='" + venueName + '\'' +
                    ", venueUrl='" + venueUrl + '\'' +
                    '}';
        }

        /**
         * Every accessor below reads or writes one field; none trims, validates or copies the
         * value.
         */
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCoverBigImg() {
            return coverBigImg;
        }

        public void setCoverBigImg(String coverBigImg) {
            this.coverBigImg = coverBigImg;
        }

        public String getCoverSmallImg() {
            return coverSmallImg;
        }

        public void setCoverSmallImg(String coverSmallImg) {
            this.coverSmallImg = coverSmallImg;
        }

        public String getForcedEntry() {
            return forcedEntry;
        }

        public void setForcedEntry(String forcedEntry) {
            this.forcedEntry = forcedEntry;
        }

        public String getOpenSlot() {
            return openSlot;
        }

        public void setOpenSlot(String openSlot) {
            this.openSlot = openSlot;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getPanoramaResources() {
            return panoramaResources;
        }

        public void setPanoramaResources(String panoramaResources) {
            this.panoramaResources = panoramaResources;
        }

        public String getPanoramaStatus() {
            return panoramaStatus;
        }

        public void setPanoramaStatus(String panoramaStatus) {
            this.panoramaStatus = panoramaStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getResource360() {
            return resource360;
        }

        public void setResource360(String resource360) {
            this.resource360 = resource360;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getVenueCode() {
            return venueCode;
        }

        public void setVenueCode(String venueCode) {
            this.venueCode = venueCode;
        }

        public String getVenueContent() {
            return venueContent;
        }

        public void setVenueContent(String venueContent) {
            this.venueContent = venueContent;
        }

        public String getVenueExhibitsNum() {
            return venueExhibitsNum;
        }

        public void setVenueExhibitsNum(String venueExhibitsNum) {
            this.venueExhibitsNum = venueExhibitsNum;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueImg() {
            return venueImg;
        }

        public void setVenueImg(String venueImg) {
            this.venueImg = venueImg;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVenueUrl() {
            return venueUrl;
        }

        public void setVenueUrl(String venueUrl) {
            this.venueUrl = venueUrl;
        }
    }

    /**
     * Record type with exactly the same 21 fields, accessors and toString layout as
     * FlowingVenuesBean but a separate class, so a FlowingVenuesBean cannot be added to the
     * forcedVenues list.
     */
    public static class ForcedVenuesBean implements Serializable {

        private String address;
        private String charges;
        private String cityCode;
        private String coverBigImg;
        private String coverSmallImg;
        /**
         * Same forcedEntry text field as in the other record types; which list a record sits in
         * and what this string holds are independent, as nothing here ties them together.
         */
        private String forcedEntry;
        private String openSlot;
        private String openTime;
        private String panoramaResources;
        private String panoramaStatus;
        private String phone;
        private String provinceCode;
        private String resource360;
        private String update;
        private String venueCode;
        private String venueContent;
        private String venueExhibitsNum;
        private String venueId;
        private String venueImg;
        private String venueName;
        private String venueUrl;

        /**
         * Same format as the other venue beans except for the ForcedVenuesBean prefix, which shows
         * in printed output which record class an element belongs to.
         */
        @Override
        public String toString() {
            return "ForcedVenuesBean{" +
                    "address='" + address + '\'' +
                    ", charges='" + charges + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", coverBigImg='" + coverBigImg + '\'' +
                    ", coverSmallImg='" + coverSmallImg + '\'' +
                    ", forcedEntry='" + forcedEntry + '\'' +
                    ", openSlot='" + openSlot + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", panoramaResources='" + panoramaResources + '\'' +
                    ", panoramaStatus='" + panoramaStatus + '\'' +
                    ", phone='" + phone + '\'' +
                    ", provinceCode='" + provinceCode + '\'' +
                    ", resource360='" + resource360 + '\'' +
                    ", update='" + update + '\'' +
                    ", venueCode='" + venueCode + '\'' +
                    ", venueContent='" + venueContent + '\'' +
                    ", venueExhibitsNum='" + venueExhibitsNum + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", venueImg='" + venueImg + '\'' +
                    ", venueName='" + venueName + '\'' +
                    ", venueUrl='" + venueUrl + '\'' +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCoverBigImg() {
            return coverBigImg;
        }

        public void setCoverBigImg(String coverBigImg) {
            this.coverBigImg = coverBigImg;
        }

        public String getCoverSmallImg() {
            return coverSmallImg;
        }

        public void setCoverSmallImg(String coverSmallImg) {
            this.coverSmallImg = coverSmallImg;
        }

        public String getForcedEntry() {
            return forcedEntry;
        }

        public void setForcedEntry(String forcedEntry) {
            this.forcedEntry = forcedEntry;
        }

        public String getOpenSlot() {
            return openSlot;
        }

        public void setOpenSlot(String openSlot) {
            this.openSlot = openSlot;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getPanoramaResources() {
            return panoramaResources;
        }

        public void setPanoramaResources(String panoramaResources) {
            this.panoramaResources = panoramaResources;
        }

        public String getPanoramaStatus() {
            return panoramaStatus;
        }

        public void setPanoramaStatus(String panoramaStatus) {
            this.panoramaStatus = panoramaStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getResource360() {
            return resource360;
        }

        public void setResource360(String resource360) {
            this.resource360 = resource360;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getVenueCode() {
            return venueCode;
        }

        public void setVenueCode(String venueCode) {
            this.venueCode = venueCode;
        }

        public String getVenueContent() {
            return venueContent;
        }

        public void setVenueContent(String venueContent) {
            this.venueContent = venueContent;
        }

        /**
         * Returns the count text unparsed; callers converting it must handle null and non-numeric
         * values.
         */
        public String getVenueExhibitsNum() {
            return venueExhibitsNum;
        }

        public void setVenueExhibitsNum(String venueExhibitsNum) {
            this.venueExhibitsNum = venueExhibitsNum;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueImg() {
            return venueImg;
        }

        public void setVenueImg(String venueImg) {
            this.venueImg = venueImg;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getVenueUrl() {
            return venueUrl;
        }

        public void setVenueUrl(String venueUrl) {
            this.venueUrl = venueUrl;
        }
    }

    /**
     * Third record class with the same 21 fields, used for venueList. Nothing here checks for the
     * same venueId appearing in more than one of the three lists or twice in one list.
     */
    public static class VenueListBean implements Serializable {

        private String address;
        private String charges;
        private String cityCode;
        private String coverBigImg;
        private String coverSmallImg;
        private String forcedEntry;
        private String openSlot;
        private String openTime;
        private String panoramaResources;
        private String panoramaStatus;
        private String phone;
        private String provinceCode;
        private String resource360;
        private String update;
        private String venueCode;
        private String venueContent;
        private String venueExhibitsNum;
        private String venueId;
        private String venueImg;
        private String venueName;
        private String venueUrl;

        /**
         * Quotes every field without escaping, so a value containing a quote character makes the
         * output ambiguous and it cannot be reliably split back into fields.
         */
        @Override
        public String toString() {
            return "VenueListBean{" +
                    "address='" + address + '\'' +
                    ", charges='" + charges + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", coverBigImg='" + coverBigImg + '\'' +
                    ", coverSmallImg='" + coverSmallImg + '\'' +
                    ", forcedEntry='" + forcedEntry + '\'' +
                    ", openSlot='" + openSlot + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", panoramaResources='" + panoramaResources + '\'' +
                    ", panoramaStatus='" + panoramaStatus + '\'' +
                    ", phone='" + phone + '\'' +
                    ", provinceCode='" + provinceCode + '\'' +
                    ", resource360='" + resource360 + '\'' +
                    ", update='" + update + '\'' +
                    ", venueCode='" + venueCode + '\'' +
                    ", venueContent='" + venueContent + '\'' +
                    ", venueExhibitsNum='" + venueExhibitsNum + '\'' +
                    ", venueId='" + venueId + '\'' +
                    ", venueImg='" + venueImg + '\'' +
                    ", venueName='" + venueName + '\'' +
                    ", venueUrl='" + venueUrl + '\'' +
                    '}';
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCharges() {
            return charges;
        }

        public void setCharges(String charges) {
            this.charges = charges;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCoverBigImg() {
            return coverBigImg;
        }

        public void setCoverBigImg(String coverBigImg) {
            this.coverBigImg = coverBigImg;
        }

        public String getCoverSmallImg() {
            return coverSmallImg;
        }

        public void setCoverSmallImg(String coverSmallImg) {
            this.coverSmallImg = coverSmallImg;
        }

        public String getForcedEntry() {
            return forcedEntry;
        }

        public void setForcedEntry(String forcedEntry) {
            this.forcedEntry = forcedEntry;
        }

        public String getOpenSlot() {
            return openSlot;
        }

        public void setOpenSlot(String openSlot) {
            this.openSlot = openSlot;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getPanoramaResources() {
            return panoramaResources;
        }

        public void setPanoramaResources(String panoramaResources) {
            this.panoramaResources = panoramaResources;
        }

        public String getPanoramaStatus() {
            return panoramaStatus;
        }

        public void setPanoramaStatus(String panoramaStatus) {
            this.panoramaStatus = panoramaStatus;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getResource360() {
            return resource360;
        }

        public void setResource360(String resource360) {
            this.resource360 = resource360;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getVenueCode() {
            return venueCode;
        }

        public void setVenueCode(String venueCode) {
            this.venueCode = venueCode;
        }

        public String getVenueContent() {
            return venueContent;
        }

        public void setVenueContent(String venueContent) {
            this.venueContent = venueContent;
        }

        public String getVenueExhibitsNum() {
            return venueExhibitsNum;
        }

        public void setVenueExhibitsNum(String venueExhibitsNum) {
            this.venueExhibitsNum = venueExhibitsNum;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getVenueImg() {
            return venueImg;
        }

        public void setVenueImg(String venueImg) {
            this.venueImg = venueImg;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        /**
         * venueUrl is returned exactly as stored, with no format check.
         */
        public String getVenueUrl() {
            return venueUrl;
        }

        public void setVenueUrl(String venueUrl) {
            this.venueUrl = venueUrl;
        }
    }
}
