/*
 * Shows a queue-ticket summary built from string extras of the Intent passed to the constructor,
 * plus the current date. onCreate fills each text view from one extra key. The finish view is the
 * only one wired to onClick, which closes the dialog.
 */
package com.telrenor.index.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrenor.common.utils.DateUtils;
import com.telrenor.index.R;

public class LineUpDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private Intent data;

    /**
     * data must not be null, since onCreate reads extras from it without a check; a missing extra
     * gives null from getStringExtra, and the view then shows empty text.
     */
    public LineUpDialog(Context context,Intent data){
        // Unlike the other dialogs here, the style comes from com.telrenor.index.R, the R this
        // file imports.
        super(context, R.style.dialog_style);
        this.context=context;
        this.data=data;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_line_up);
        TextView shopTitle = findViewById(R.id.dialog_line_up_tv_title);
        TextView lineNum = findViewById(R.id.dialog_line_up_tv_number);
        TextView time = findViewById(R.id.dialog_line_up_tv_time);
        TextView address = findViewById(R.id.dialog_line_up_tv_address);
        TextView waitingTime = findViewById(R.id.dialog_line_up_tv_waiting_time);
        findViewById(R.id.dialog_line_up_tv_finish).setOnClickListener(this);
        TextView ticketNumber = findViewById(R.id.dialog_line_up_tv_person);
        TextView Date=findViewById(R.id.dialog_line_up_tv_date);
        TextView phone = findViewById(R.id.dialog_line_up_tv_phone);
        ticketNumber.setText(data.getStringExtra("signNum"));
        shopTitle.setText(data.getStringExtra("exhibitsName"));
        lineNum.setText(data.getStringExtra("lineUpNumber"));
        time.setText(data.getStringExtra("sceneTime"));
        address.setText(data.getStringExtra("address"));
        // The date comes from DateUtils when the dialog is created, not from the Intent, so it can
        // differ from the day the other values were produced.
        Date.setText(DateUtils.getCurrentDate());
        phone.setText(data.getStringExtra("phoneNum"));
        waitingTime.setText(data.getStringExtra("waitingTime"));
    }

    @Override
    public void onClick(View view) {
        // Dismisses without checking the view, because only the finish view has this listener.
        dismiss();
    }
}
