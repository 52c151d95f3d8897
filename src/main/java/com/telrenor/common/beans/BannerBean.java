/*
 * Holds a list of banner entries, each with string fields and a label list, all reached through
 * plain getters and setters with no defaults or checks.
 */
package com.telrenor.common.beans;

import java.util.List;

public class BannerBean {
    /**
     * Null until set; the getter hands out the same list, so edits made through it change this
     * bean.
     */
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Static nested, so entries can be built without an outer BannerBean; its fields overlap
     * ActivityBean's entries (labels, venue, area code, activity type).
     */
    public static class BannerListBean {
        private List<String> acLabelList;
        /**
         * type and activityType are separate strings; nothing here derives one from the other.
         */
        private String type;
        /**
         * coverBigImg and imgUrl are two independent image strings; a consumer has to pick one,
         * and either may be null.
         */
        private String coverBigImg;
        private String imgUrl;
        private String venueId;
        private String imgId;
        private String areaCode;
        private String venueName;
        private String activityType;
        /**
         * exhibitionId and venueId are both present and independent; this class requires neither.
         */
        private String exhibitionId;
        /**
         * name is null until set, like every field here.
         */
        private String name;

        public List<String> getAcLabelList() {
            return acLabelList;
        }

        public void setAcLabelList(List<String> acLabelList) {
            this.acLabelList = acLabelList;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCoverBigImg() {
            return coverBigImg;
        }

        public void setCoverBigImg(String coverBigImg) {
            this.coverBigImg = coverBigImg;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getImgId() {
            return imgId;
        }

        public void setImgId(String imgId) {
            this.imgId = imgId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getVenueName() {
            return venueName;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
