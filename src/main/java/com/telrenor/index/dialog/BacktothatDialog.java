/*
 * Shows a styled dialog with a single text message and a close icon. The constructor only stores
 * the context, the message and the listener. onCreate inflates the layout, fills in the message
 * and wires the icon to onClick, which dismisses the dialog.
 */
package com.telrenor.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrenor.common.R;

public class BacktothatDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String desc;
    private TextView mTxt_Desc;
    private ImageView mImg_Close;
    private BackDialogListener clickListener;
    /**
     * desc is read only once, in onCreate, so the text is fixed when the dialog is first created.
     */
    public BacktothatDialog(Context context,String desc,BackDialogListener clickListener){
        // The theme comes from the common module's R, while the layout and view ids come from
        // com.telrenor.index.R.
        super(context,R.style.dialog_style);
        this.context=context;
        this.clickListener=clickListener;
        this.desc=desc;
    }
    @FunctionalInterface
    public interface BackDialogListener {
       void onCompileDialog(String choice);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telrenor.index.R.layout.backtothat_layout);
        mTxt_Desc = (TextView) findViewById(com.telrenor.index.R.id.txt_desc);
        mImg_Close = (ImageView) findViewById(com.telrenor.index.R.id.img_close);
        mImg_Close.setOnClickListener(this);
        mTxt_Desc.setText(desc);
    }

    @Override
    public void onClick(View v) {

        // A null listener makes the close icon do nothing, because this check returns before the
        // dismiss below, so pass a listener even if it ignores its argument.
        if(null==clickListener) {
            return;
        }
        if (v.getId() == com.telrenor.index.R.id.img_close) {
            this.dismiss();

        }
    }
}
