/*
 * Holds a back-end list of exhibits; each ExhibitslistBean carries its own id, name, picture,
 * exhibition id, venue id, area code and list of resource strings. Every value is held as
 * received, with no defaults or checks. A missing list stays null rather than empty, so a caller
 * must test it before iterating.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class ExhibitsListBean {

    private List<ExhibitslistBean> exhibitslist;

    public List<ExhibitslistBean> getExhibitslist() {
        return exhibitslist;
    }

    public void setExhibitslist(List<ExhibitslistBean> exhibitslist) {
        this.exhibitslist = exhibitslist;
    }

    public static class ExhibitslistBean {

        private String exhibitsId;
        private String exhibitsName;
        /**
         * Holds one string, not a list as resourcesList does; the bean does not split it.
         */
        private String exhibitsPictures;
        private String exhibitionId;
        private String venueId;
        /**
         * Held as text as received; the bean does not parse or check it.
         */
        private String areaCode;
        /**
         * Stays null unless set, so callers check it before reading its size.
         */
        private List<String> resourcesList;

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getExhibitsPictures() {
            return exhibitsPictures;
        }

        public void setExhibitsPictures(String exhibitsPictures) {
            this.exhibitsPictures = exhibitsPictures;
        }

        public String getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(String exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getVenueId() {
            return venueId;
        }

        public void setVenueId(String venueId) {
            this.venueId = venueId;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public List<String> getResourcesList() {
            return resourcesList;
        }

        public void setResourcesList(List<String> resourcesList) {
            this.resourcesList = resourcesList;
        }
    }
}
