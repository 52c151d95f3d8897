/*
 * Holds a medal listing: a MedalListBean with summary counts and four categorised lists of medals,
 * plus a RespInfoBean with an error code, an error message and a transno. The classes only store
 * values. No method checks, converts or copies anything, so each getter returns the very object or
 * list that was last set, and changes made through it show up in the bean. The medal entry type
 * InteractBean is shared by all four categories, and SelectMedalTypeBean groups lists of the same
 * type under a type string.
 */
package com.telrenor.me.bean;

import java.util.List;

/**
 * 勋章列表
 */
public class SelectMedalAppListBean {

    /**
     * Returns null until setMedalList is called, since the field has no initializer. Callers
     * walking down to a medal list must check each level for null: medalList, then medalTypeInfo,
     * then the list itself.
     */
    public MedalListBean getMedalList() {
        return medalList;
    }

    public void setMedalList(MedalListBean medalList) {
        this.medalList = medalList;
    }

    public RespInfoBean getRespInfo() {
        return RespInfo;
    }

    public void setRespInfo(RespInfoBean RespInfo) {
        this.RespInfo = RespInfo;
    }


    private MedalListBean medalList;
    private RespInfoBean RespInfo;


    public static class MedalListBean {
        public MedalTypeInfoBean getMedalTypeInfo() {
            return medalTypeInfo;
        }

        public void setMedalTypeInfo(MedalTypeInfoBean medalTypeInfo) {
            this.medalTypeInfo = medalTypeInfo;
        }

        public String getPercentRanking() {
            return percentRanking;
        }

        public void setPercentRanking(String percentRanking) {
            this.percentRanking = percentRanking;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        private MedalTypeInfoBean medalTypeInfo;
        /**
         * percentRanking, totalNum, percentage and collectNum are Strings, so any arithmetic needs
         * parsing first. Ordering them as Strings is lexicographic, which puts "10" before "9".
         */
        private String percentRanking;
        private String totalNum;
        private String percentage;
        private String collectNum;

        public static class MedalTypeInfoBean {
            /**
             * All four lists hold the same InteractBean type, so one loop or adapter can handle
             * any category. An entry carries no reference back to the list that holds it.
             */
            private List<InteractBean> interact;
            private List<InteractBean> study;
            private List<InteractBean> experience;
            private List<InteractBean> rare;

            public List<InteractBean> getInteract() {
                return interact;
            }

            public void setInteract(List<InteractBean> interact) {
                this.interact = interact;
            }

            public List<InteractBean> getStudy() {
                return study;
            }

            public void setStudy(List<InteractBean> study) {
                this.study = study;
            }

            public List<InteractBean> getExperience() {
                return experience;
            }

            public void setExperience(List<InteractBean> experience) {
                this.experience = experience;
            }

            public List<InteractBean> getRare() {
                return rare;
            }

            public void setRare(List<InteractBean> rare) {
                this.rare = rare;
            }

            /**
             * Describes one medal entry. Every field is a String, including ifReceive and
             * gradeNum, so a flag or grade is tested with equals on the exact text, not as a
             * boolean or a number.
             */
            public static class InteractBean {
                public String getGradeNum() {
                    return gradeNum;
                }

                public void setGradeNum(String gradeNum) {
                    this.gradeNum = gradeNum;
                }

                private String medalId;
                private String medalName;
                private String receiveTime;
                private String medalPic;
                private String ifReceive;
                private String gradeName;
                private String gradeNum ;
                private String medalTypeName;

                /**
                 * The no-argument constructor leaves all eight fields null. The one-argument form
                 * sets only medalName, so getMedalId, getMedalPic and the rest still return null
                 * for such an entry.
                 */
                public InteractBean() {
                }

                public InteractBean(String medalName) {
                    this.medalName = medalName;
                }

                public String getMedalPic() {
                    return medalPic;
                }

                public void setMedalPic(String medalPic) {
                    this.medalPic = medalPic;
                }

                public String getReceiveTime() {
                    return receiveTime;
                }

                public void setReceiveTime(String receiveTime) {
                    this.receiveTime = receiveTime;
                }

                public String getGradeName() {
                    return gradeName;
                }

                public void setGradeName(String gradeName) {
                    this.gradeName = gradeName;
                }

                public String getIfReceive() {
                    return ifReceive;
                }

                public void setIfReceive(String ifReceive) {
                    this.ifReceive = ifReceive;
                }

                public String getMedalName() {
                    return medalName;
                }

                public void setMedalName(String medalName) {
                    this.medalName = medalName;
                }

                public String getMedalTypeName() {
                    return medalTypeName;
                }

                public void setMedalTypeName(String medalTypeName) {
                    this.medalTypeName = medalTypeName;
                }

                public String getMedalId() {
                    return medalId;
                }

                public void setMedalId(String medalId) {
                    this.medalId = medalId;
                }
            }
        }
    }

    public static class RespInfoBean {
        private String errorCode;
        private String errorMessage;
        /**
         * transno here is a primitive long, so it reads 0 until set and cannot hold null, unlike
         * the String transno in the other response beans of this package.
         */
        private long transno;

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

        public long getTransno() {
            return transno;
        }

        public void setTransno(long transno) {
            this.transno = transno;
        }
    }
}
