/*
 * Holds a nested content response: a status part (MessagedtoBean) and a result part
 * (TitlemaResBean) that lists sub-columns, each with its own list of title entries. Callers read
 * downward through getters, from CMSBean to TitlemaResBean to SubcolumnlistBean to TitlelistBean.
 * No level validates or copies what it stores. A caller walking the tree must check each level for
 * null, because an unset object or list reads back as null and an unset int as 0.
 */
package com.telrenor.index.beans;

import java.util.List;

public class CMSBean {

    private MessagedtoBean messagedto;
    private TitlemaResBean titlemaRes;

    public MessagedtoBean getMessagedto() {
        return messagedto;
    }

    public void setMessagedto(MessagedtoBean messagedto) {
        this.messagedto = messagedto;
    }

    public TitlemaResBean getTitlemaRes() {
        return titlemaRes;
    }

    public void setTitlemaRes(TitlemaResBean titlemaRes) {
        this.titlemaRes = titlemaRes;
    }

    public static class MessagedtoBean {

        /**
         * All three status fields are Strings, including transno, which ActivityBean holds as a
         * long. errormassage keeps that spelling in the field and in both accessors.
         */
        private String errorcode;
        private String errormassage;
        private String transno;

        public String getErrorcode() {
            return errorcode;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public String getErrormassage() {
            return errormassage;
        }

        public void setErrormassage(String errormassage) {
            this.errormassage = errormassage;
        }

        public String getTransno() {
            return transno;
        }

        public void setTransno(String transno) {
            this.transno = transno;
        }
    }

    public static class TitlemaResBean {
        /**
         * Null until set. A missing list (null) and an empty list are different states, and a
         * reader must handle each one.
         */
        private List<SubcolumnlistBean> subcolumnlist;

        public List<SubcolumnlistBean> getSubcolumnlist() {
            return subcolumnlist;
        }

        public void setSubcolumnlist(List<SubcolumnlistBean> subcolumnlist) {
            this.subcolumnlist = subcolumnlist;
        }

        public static class SubcolumnlistBean {

            /**
             * A primitive int, so a response without this value leaves 0, which looks the same as
             * a real 0.
             */
            private int subcolumn;
            private String subcolumnname;
            /**
             * The underscore names carry into the accessors, for example getF_tree_level and
             * setF_routine, so callers must use those exact forms.
             */
            private int f_tree_level;
            private String f_routine;
            private String f_type;
            private List<TitlelistBean> titlelist;

            public int getSubcolumn() {
                return subcolumn;
            }

            public void setSubcolumn(int subcolumn) {
                this.subcolumn = subcolumn;
            }

            public String getSubcolumnname() {
                return subcolumnname;
            }

            public void setSubcolumnname(String subcolumnname) {
                this.subcolumnname = subcolumnname;
            }

            public int getF_tree_level() {
                return f_tree_level;
            }

            public void setF_tree_level(int f_tree_level) {
                this.f_tree_level = f_tree_level;
            }

            public String getF_routine() {
                return f_routine;
            }

            public void setF_routine(String f_routine) {
                this.f_routine = f_routine;
            }

            public String getF_type() {
                return f_type;
            }

            public void setF_type(String f_type) {
                this.f_type = f_type;
            }

            public List<TitlelistBean> getTitlelist() {
                return titlelist;
            }

            public void setTitlelist(List<TitlelistBean> titlelist) {
                this.titlelist = titlelist;
            }

            public static class TitlelistBean {

                private String title;
                /**
                 * Like the other int counters in this entry (frequency, collection, fdiggs and
                 * fscore), it is 0 whenever it was never set.
                 */
                private int linkerid;
                /**
                 * The date stays a raw String, and nothing here parses it or checks its format.
                 */
                private String creation_date;
                private int frequency;
                private int collection;
                private String content;
                /**
                 * picture and nodeType are typed as Object, so any type can be stored and readers
                 * must check it before casting.
                 */
                private Object picture;
                private Object nodeType;
                private int fdiggs;
                private int fscore;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getLinkerid() {
                    return linkerid;
                }

                public void setLinkerid(int linkerid) {
                    this.linkerid = linkerid;
                }

                public String getCreation_date() {
                    return creation_date;
                }

                public void setCreation_date(String creation_date) {
                    this.creation_date = creation_date;
                }

                public int getFrequency() {
                    return frequency;
                }

                public void setFrequency(int frequency) {
                    this.frequency = frequency;
                }

                public int getCollection() {
                    return collection;
                }

                public void setCollection(int collection) {
                    this.collection = collection;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public Object getPicture() {
                    return picture;
                }

                public void setPicture(Object picture) {
                    this.picture = picture;
                }

                public Object getNodeType() {
                    return nodeType;
                }

                public void setNodeType(Object nodeType) {
                    this.nodeType = nodeType;
                }

                public int getFdiggs() {
                    return fdiggs;
                }

                public void setFdiggs(int fdiggs) {
                    this.fdiggs = fdiggs;
                }

                public int getFscore() {
                    return fscore;
                }

                public void setFscore(int fscore) {
                    this.fscore = fscore;
                }
            }
        }
    }
}
