package com.sylarix.libutils.activity;

import android.widget.TextView;

public class Commonly {

    private Commonly() {
    }

    /**
     * The view's text without leading and trailing blanks; "" for a null view or text.
     */
    public static String getViewText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }
}
