/*
 * Holds a response status block and a list of popular search terms, each term wrapped in its own
 * small holder. Both nested types are mutable and keep whatever their setters receive, and unset
 * fields stay null, including the list itself.
 */
package com.telrenor.index.beans;

import java.util.List;

public class PopularSearch {

    private RespInfoBean RespInfo;
    private List<HotSearchListBean> hotSearchList;

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }

    public List<HotSearchListBean> getHotSearchList() {
        return hotSearchList;
    }

    public void setHotSearchList(List<HotSearchListBean> hotSearchList) {
        this.hotSearchList = hotSearchList;
    }

    public static class RespInfoBean {

        /**
         * These fields are capitalised, unlike the lowercase ones in the package's other status
         * blocks, though the accessor names match theirs.
         */
        private String ErrorCode;
        private String ErrorMessage;
        private String Transno;

        public String getErrorCode() {
            return ErrorCode;
        }

        public void setErrorCode(String ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public void setErrorMessage(String ErrorMessage) {
            this.ErrorMessage = ErrorMessage;
        }

        public String getTransno() {
            return Transno;
        }

        public void setTransno(String Transno) {
            this.Transno = Transno;
        }
    }

    public static class HotSearchListBean {

        private String popularVocabulary;

        /**
         * Lets a printed hotSearchList show each term, because List.toString calls each element's
         * toString. For example, one term x prints as [HotSearchListBean{popularVocabulary='x'}].
         */
        @Override
        public String toString() {
            return "HotSearchListBean{" +
                    "popularVocabulary='" + popularVocabulary + '\'' +
                    '}';
        }

        public String getPopularVocabulary() {
            return popularVocabulary;
        }

        public void setPopularVocabulary(String popularVocabulary) {
            this.popularVocabulary = popularVocabulary;
        }
    }
}
