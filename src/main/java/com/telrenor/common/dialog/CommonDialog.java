/*
 * Shows a dialog with a title and a left and a right button, and reports the button pressed as the
 * string "left" or "right". invisibalRightButton, invisibalRightButtonShow and changeButtonBg only
 * set fields that onCreate reads once, so they take effect only if called before the dialog is
 * first created. Either click dismisses the dialog, and with a null listener the click just closes
 * it.
 */
package com.telrenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telrenor.common.R;
import com.sylarix.libutils.other.PreferencesUtils;

/**
 * 公共弹框
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private CommonDialogListener clickListener;
    private String rightContext;
    private String leftContext;
    private String dialogTittle;
    private Context context;
    /**
     * When false, onCreate hides the right button and gives the left one the ripple background
     * with white text.
     */
    private boolean rightButtonVisibal = true;
    /**
     * When false, the title is plain and left-aligned, and only the right button shows, overriding
     * the choice made through rightButtonVisibal.
     */
    private boolean rightButtonVisibalShow = true;
    /**
     * Only "2" swaps the button styles. Any other value, including empty, leaves the right button
     * with the ripple background.
     */
    private String rightType = "1";

    public CommonDialog(Context context, String title, String left, String right, CommonDialogListener mClickListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.dialogTittle = title;
        this.leftContext = left;
        this.rightContext = right;
        this.clickListener = mClickListener;
    }

    /**
     * Package-private views that are assigned in onCreate and stay null before it runs.
     */
    TextView dialog_common_title, dialog_common_left, dialog_common_right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // 灰度模式：使用饱和度为0的画笔
        if (PreferencesUtils.getString(context, "appGrey", "").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            View decorView = getWindow().getDecorView();
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
        dialog_common_title = findViewById(R.id.dialog_common_title);

        dialog_common_left = findViewById(R.id.dialog_common_left);
        dialog_common_left.setOnClickListener(this);

        dialog_common_right = findViewById(R.id.dialog_common_right);
        dialog_common_right.setOnClickListener(this);

        dialog_common_left.setText(leftContext);
        dialog_common_right.setText(rightContext);

        // With rightType "1", the left button gets the no-selected background and blue text, and
        // the right button the ripple background and white text; with "2", this is reversed.
        if (TextUtils.isEmpty(this.rightType) || !this.rightType.equals("2")) {
            dialog_common_left.setBackgroundResource(R.drawable.common_dialog_no_selected_bg);
            dialog_common_left.setTextColor(context.getResources().getColor(R.color.color_blue));
            dialog_common_right.setBackgroundResource(R.drawable.login_ripple_bg);
            dialog_common_right.setTextColor(context.getResources().getColor(R.color.white_easy_photos));
        } else {
            dialog_common_right.setBackgroundResource(R.drawable.common_dialog_no_selected_bg);
            dialog_common_right.setTextColor(context.getResources().getColor(R.color.color_blue));
            dialog_common_left.setBackgroundResource(R.drawable.login_ripple_bg);
            dialog_common_left.setTextColor(context.getResources().getColor(R.color.white_easy_photos));
        }
        // Runs after the style choice, so hiding the right button always leaves the left one with
        // the ripple background and white text, whatever rightType is.
        if (rightButtonVisibal) {
            dialog_common_right.setVisibility(View.VISIBLE);
        } else {
            dialog_common_left.setBackgroundResource(R.drawable.login_ripple_bg);
            dialog_common_left.setTextColor(context.getResources().getColor(R.color.white_easy_photos));
            dialog_common_right.setVisibility(View.GONE);
        }
        // In plain mode, literal backslash-n pairs in the title become real line breaks. Otherwise
        // the title is parsed as HTML, where a newline does not break a line, so breaks must be
        // written as <br>.
        if (!rightButtonVisibalShow) {
            dialog_common_title.setText(dialogTittle.replace("\\n", "\n"));
            dialog_common_title.setGravity(Gravity.LEFT);
            dialog_common_right.setVisibility(View.VISIBLE);
            dialog_common_left.setVisibility(View.GONE);
        } else {
            dialog_common_title.setGravity(Gravity.CENTER);
            dialog_common_title.setText(Html.fromHtml(dialogTittle));
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the null check, so it closes even when no listener was
        // given.
        dismiss();
        if (clickListener == null) {
            return;
        }
        // A click on any other view matches neither id and reports nothing.
        if (v.getId() == R.id.dialog_common_right) {
            clickListener.onCommonDialog("right");
        } else if (v.getId() == R.id.dialog_common_left) {
            clickListener.onCommonDialog("left");
        }
    }

    public void invisibalRightButton() {
        this.rightButtonVisibal = false;
    }

    public void invisibalRightButtonShow() {
        this.rightButtonVisibalShow = false;
    }

    /**
     * Takes effect only when called before the dialog is created, because onCreate reads rightType
     * once.
     */
    public void changeButtonBg() {
        this.rightType = "2";
    }

    public interface CommonDialogListener {
        void onCommonDialog(String type);
    }
}
