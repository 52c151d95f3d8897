/*
 * Shows a two-button confirmation dialog and reports the pressed button to a listener as a string
 * code before closing. The constructor stores the listener, and onCreate inflates the layout and
 * routes both buttons to onClick.
 */
package com.telrenor.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrenor.common.R;

public class DelectDialog extends Dialog implements View.OnClickListener{
    TextView mBtn_No;
    TextView mBtn_Yes;
    private TextView mBj_Text;
    ImageView mImg_Delect;
    EditText mEd_text;
    private Context context;
    private DelectDialogListener clickListener;
    public DelectDialog(Context context, DelectDialogListener clickListener){
        super(context,R.style.dialog_style);
        this.context=context;
        this.clickListener=clickListener;
    }
    @FunctionalInterface
    public interface DelectDialogListener {
       /**
        * choice is "2" for the no button and "3" for the yes button, the same codes CompileDialog
        * passes for its buttons.
        */
       void onCompileDialog(String choice);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telrenor.index.R.layout.delect_popuwindow);
        mBtn_No= (TextView) findViewById(com.telrenor.index.R.id.history_btn_no);
        mBtn_Yes= (TextView) findViewById(com.telrenor.index.R.id.history_btn_yes);
        mBtn_No.setOnClickListener(this);
        mBtn_Yes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null listener leaves both buttons inert and the dialog open, because this returns
        // before either dismiss.
        if(null==clickListener) {
            return;
      }
        if(v.getId() == com.telrenor.index.R.id.history_btn_no){
            // The listener is called before dismiss, so it runs while the dialog is still showing.
            clickListener.onCompileDialog("2");
            this.dismiss();
        }else if(v.getId() == com.telrenor.index.R.id.history_btn_yes){
            clickListener.onCompileDialog("3");
            this.dismiss();
        }
    }
}
