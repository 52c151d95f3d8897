/*
 * Two-button dialog: the constructor stores the title, the button texts and the listener, and
 * onCreate inflates the layout, binds those texts and sets the right button's visibility. A click
 * dismisses the dialog before reporting "left" or "right" to the listener. The title goes through
 * Html.fromHtml, so it may carry simple HTML markup.
 */
package com.sylarix.libutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sylarix.libutils.R;

/**
 * 一个通用的dialog，两个按钮
 **/
public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String dialogTittle;
    private String leftContext;
    private String rightContext;

    private  CommonDialogListener clickListener;
    TextView  dialog_common_title;
    TextView  dialog_common_left;
    TextView  dialog_common_right;

    /**
     * Read only in onCreate, so invisibalRightButton must be called before the dialog is first
     * shown to take effect.
     */
    private boolean rightButtonVisibal = true;

    public CommonDialog(Context context,String dialogTittle,String leftContext,String rightContext,
                        CommonDialogListener clickListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.dialogTittle = dialogTittle;
        this.leftContext = leftContext;
        this.rightContext = rightContext;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        dialog_common_title = findViewById(R.id.dialog_common_title);
        dialog_common_left = findViewById(R.id.dialog_common_left);
        dialog_common_left.setOnClickListener(this);
        dialog_common_right = findViewById(R.id.dialog_common_right);
        dialog_common_right.setOnClickListener(this);

        dialog_common_title.setText(Html.fromHtml(dialogTittle));
        dialog_common_left.setText(leftContext);
        dialog_common_right.setText(rightContext);
        if (rightButtonVisibal){
            dialog_common_right.setVisibility(View.VISIBLE);
        }else {
            dialog_common_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when there is no listener; clicks on
        // views other than the two buttons report nothing.
        dismiss();
        if (clickListener == null) return;
        if (v.getId() == R.id.dialog_common_right) {
            clickListener.onCommonDialog("right");
        } else if(v.getId() == R.id.dialog_common_left){
            clickListener.onCommonDialog("left");
        }
    }

    @FunctionalInterface
    public interface CommonDialogListener {
        /**
         * 按钮点击回调
         * @param str right 以及left
         */
        void onCommonDialog(String str);
    }

    /**
     * Sets the flag only; the button is hidden with GONE in the next onCreate.
     */
    public void invisibalRightButton(){
        rightButtonVisibal = false;

    }
}
