/*
 * Wraps a list of EmailsBean entries, each holding a single codeValue string. setEmails stores the
 * list reference as given, and getEmails hands back that same list, or null before any set.
 */
package com.telrenor.common.beans;

import java.util.List;

public class EmailSuffixBean {
    private List<EmailsBean> emails;

    public List<EmailsBean> getEmails() {
        return emails;
    }

    public void setEmails(List<EmailsBean> emails) {
        this.emails = emails;
    }

    public static class EmailsBean {
        private String codeValue;

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }
}
