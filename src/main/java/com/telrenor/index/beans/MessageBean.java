/*
 * Models a nested reply in which msgQueryResultVos holds records, a list of push messages that are
 * each six strings. Reading one message takes three steps: getMsgQueryResultVos, then getRecords,
 * then the list itself. Any of these steps can give null when that part was never set. No
 * conversion happens, so times and status values come back as the raw text that was stored.
 */
package com.telrenor.index.beans;

import java.util.List;

/**
 * Response of the back-end, mapped by fastjson.
 */
public class MessageBean {

    /**
     * Single wrapper object, null until setMsgQueryResultVos is called.
     */
    private MsgQueryResultVosBean msgQueryResultVos;

    public MsgQueryResultVosBean getMsgQueryResultVos() {
        return msgQueryResultVos;
    }

    public void setMsgQueryResultVos(MsgQueryResultVosBean msgQueryResultVos) {
        this.msgQueryResultVos = msgQueryResultVos;
    }

    public static class MsgQueryResultVosBean {

        /**
         * The list reference is kept as passed; an empty list and a null list are different states
         * that a reader must handle separately.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String pushId;
            private String pushType;
            private String pushTitle;
            private String pushContent;
            /**
             * Kept as a string with no parsing, so sorting records by time requires the caller to
             * parse it first.
             */
            private String insertTime;
            /**
             * Raw status text; this class gives its values no meaning.
             */
            private String status;

            public String getPushId() {
                return pushId;
            }

            public void setPushId(String pushId) {
                this.pushId = pushId;
            }

            public String getPushType() {
                return pushType;
            }

            public void setPushType(String pushType) {
                this.pushType = pushType;
            }

            public String getPushTitle() {
                return pushTitle;
            }

            public void setPushTitle(String pushTitle) {
                this.pushTitle = pushTitle;
            }

            public String getPushContent() {
                return pushContent;
            }

            public void setPushContent(String pushContent) {
                this.pushContent = pushContent;
            }

            public String getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(String insertTime) {
                this.insertTime = insertTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
