/*
 * Shows an editing dialog with a title, a text field prefilled with the same string, a clear icon
 * and two buttons, and reports each press to a listener as a choice code together with the text
 * field. onCreate must run before any click, since it finds the views and installs this class as
 * their click handler. Focus changes on the text field recolor a separate underline view.
 */
package com.telrenor.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrenor.common.R;

public class CompileDialog extends Dialog implements View.OnClickListener{
    TextView dialog_common_title;
    TextView mBtn_No;
    TextView mBtn_Yes;
    private TextView mBj_Text;
    ImageView mImg_Delect;
    EditText mEd_text;
    private Context context;
    private String dialogTittle;
    private String leftContext;
    private String rightContext;
    private CompileDialogListener clickListener;
    /**
     * dialogTittle is used twice: as raw text in the edit field, and parsed with Html.fromHtml as
     * the title, so markup such as <b> is rendered in the title but shows literally in the field.
     */
    public CompileDialog(Context context,String dialogTittle,
                         String leftContext, String rightContext,
                         CompileDialogListener clickListener){
        super(context,R.style.dialog_style);
        this.context=context;
        this.dialogTittle=dialogTittle;
        this.leftContext=leftContext;
        this.rightContext=rightContext;
        this.clickListener=clickListener;
    }
    @FunctionalInterface
    public interface CompileDialogListener {
       void onCompileDialog(String choice,EditText editText);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.telrenor.index.R.layout.history_route_popuwindow);
        dialog_common_title = (TextView) findViewById(com.telrenor.index.R.id.text_bianji);
        mEd_text=findViewById(com.telrenor.index.R.id.history_edtext);
        mEd_text.setText(dialogTittle);
        mImg_Delect=findViewById(com.telrenor.index.R.id.history_img_select);
        mImg_Delect.setOnClickListener(this);
        dialog_common_title.setText(Html.fromHtml(dialogTittle));
        mBtn_No= (TextView) findViewById(com.telrenor.index.R.id.history_btn_no);
        mBtn_Yes= (TextView) findViewById(com.telrenor.index.R.id.history_btn_yes);
        mBj_Text= (TextView) findViewById(com.telrenor.index.R.id.history_xihuaxian);
        mBtn_No.setOnClickListener(this);
        mBtn_Yes.setOnClickListener(this);
        // Clicks on the text field reach onClick but match none of the three ids, so they change
        // nothing.
        mEd_text.setOnClickListener(this);
        mEd_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                // Blue while the field has focus and the e5e5e5 color otherwise, so the underline
                // shows which state the field is in.
                if(b){
                    mBj_Text.setBackgroundColor(context.getResources().getColor(com.telrenor.index.R.color.blue));
                }else{
                    mBj_Text.setBackgroundColor(context.getResources().getColor(com.telrenor.index.R.color.text_e5e5e5));

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // With no listener every click is ignored, including no and yes, so the dialog can then
        // only be closed by cancelling it.
        if(null==clickListener) {
            return;
      }
        // Codes are "1" for the clear icon, "2" for no and "3" for yes. For the clear icon the
        // listener runs first and sees the current text; the field is then emptied and the dialog
        // stays open.
        if (v.getId() == com.telrenor.index.R.id.history_img_select) {
           clickListener.onCompileDialog("1",mEd_text);
            mEd_text.setText("");

        }else if(v.getId() == com.telrenor.index.R.id.history_btn_no){
            // The listener runs before dismiss, so it can still read mEd_text; both buttons close
            // the dialog whatever the listener does.
            clickListener.onCompileDialog("2",mEd_text);
            this.dismiss();
        }else if(v.getId() == com.telrenor.index.R.id.history_btn_yes){
            clickListener.onCompileDialog("3",mEd_text);
            this.dismiss();
        }
    }
}
