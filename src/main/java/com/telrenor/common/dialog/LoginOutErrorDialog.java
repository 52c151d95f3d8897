/*
 * Shows a notice whose single button only closes the dialog. onCreate inflates the layout and
 * applies the same optional greyscale filter as the other dialogs.
 */
package com.telrenor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrenor.common.R;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 提示弹窗
 */
public class LoginOutErrorDialog extends Dialog implements View.OnClickListener {

    private Context context;
    TextView dialog_finish;

    public LoginOutErrorDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout_error);

        // When the string stored under "appGrey" equals "0", the window renders in greyscale
        // through a zero-saturation layer paint.
        String isgreycolor = PreferencesUtils.getString(context, "appGrey", "");
        if (isgreycolor.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        dialog_finish = findViewById(R.id.dialog_logout_finish);
        dialog_finish.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Every click, whatever the view, dismisses the dialog, and no result is reported.
        dismiss();
    }
}
