package com.torrerio.dnavi.controls;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click callback that also gets the dialog, so the handler can dismiss it.
 */
public interface OnCtrlDialogClickListener {
    void onClick(DialogFragment dialog, View v);
}
