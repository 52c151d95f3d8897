package com.telrenor.museum.beans;

/**
 * Areas the user chose before, kept as a local history (code and name).
 */
public class LocateBean {

    public static class HotAreaCodeListBean {
        private String codeName;
        private String codeValue;

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }
}
