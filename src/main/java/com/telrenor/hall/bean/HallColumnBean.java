/*
 * Holds a three-level tree of column data together with a status block. A HallColumnBean carries
 * one MessagedtoBean and one TitlemaResBean. The TitlemaResBean carries a list of
 * SubcolumnlistBean entries, and each of those carries its own list of TitlelistBean items. Every
 * class keeps its values in private fields reached only through plain get/set pairs, with no
 * checks, copies or derived values. A reader walks the tree by calling getTitlemaRes, then
 * getSubcolumnlist, then getTitlelist on each entry, and because no constructors are declared,
 * each level starts with null references and zero ints until its setters are called.
 */
package com.telrenor.hall.bean;

import java.util.List;

public class HallColumnBean {

    /**
     * Null until setMessagedto is called, and nothing here ties its error fields to whether
     * titlemaRes is filled.
     */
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

    /**
     * Status block of three strings whose names, errorcode and errormassage, are all lower case.
     * They differ from the errorCode/errorMessage form used by the RespInfoBean classes elsewhere
     * in this package, so the two kinds of block do not share accessor names.
     */
    public static class MessagedtoBean {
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
         * The list passed to setSubcolumnlist is kept as the same reference, so later changes made
         * through the caller's list or through the list returned by the getter are seen by both;
         * passing null stores null.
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
             * The int fields here and in TitlelistBean start at 0, so an entry whose setter was
             * never called cannot be told apart from one explicitly set to 0.
             */
            private int subcolumn;
            private String subcolumnname;
            private int f_tree_level;
            private String f_routine;
            private String f_type;
            /**
             * Each subcolumn owns its own item list; both an empty list and a null list are
             * possible, and readers must handle each case.
             */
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
                private int linkerid;
                private String creation_date;
                private int frequency;
                private int collection;
                private String content;
                private String picture;
                private String nodeType;
                private int fdiggs;
                private int fscore;
                private String title;
                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title=title;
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

                /**
                 * Declared to return Object although only a String can be stored through
                 * setContent, so callers must cast the result, for example (String)
                 * item.getContent(), before using String methods.
                 */
                public Object getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getNodeType() {
                    return nodeType;
                }

                public void setNodeType(String nodeType) {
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
