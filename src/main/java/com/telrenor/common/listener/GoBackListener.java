/*
 * Closes the given activity when the bound view is clicked. If the operation is one of two
 * password paths, the activity first reports RESULT_CANCELED to its caller.
 */
package com.telrenor.common.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class GoBackListener implements View.OnClickListener {

    private String operation;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    private AppCompatActivity activity;

    public GoBackListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for null as well as an empty string, so the switch never gets
        // null, which would throw.
        if (!TextUtils.isEmpty(getOperation())) {
            switch (getOperation()) {
                case "me/forget/password":
                case "me/reset/password":
                    activity.setResult(Activity.RESULT_CANCELED);
                    break;
                default:
                    break;
            }
        }
        activity.finish();
    }
}
