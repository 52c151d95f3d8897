/*
 * Radio list for picking one notice/volunteer pair. The constructor takes the pair to preselect.
 * onCreate adds one RadioButton per list entry, with the view id set to the entry's index, and
 * checks the entry whose two ids both match the pair. The group's change listener updates
 * currentID and volunteerId from the checked index. Confirm reports that pair to the listener;
 * close only dismisses.
 */
package com.telrenor.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrenor.common.R;
import com.telrenor.common.beans.me.VolunteerInfoRequestBean;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.List;

public class VolunteerNameDialog extends Dialog implements View.OnClickListener {
    private VolunteerNameDialogListener volunteerNameDialogListener;
    private Context context;
    private List<VolunteerInfoRequestBean.VolunteerInfoBean.NoticeListBean> volunteerInfoTitleList;
    private RadioGroup dialogGroup;
    /**
     * currentID and volunteerId hold the pair that confirm reports; the Current fields hold the
     * pair to preselect.
     */
    private String currentID;
    private String volunteerId;
    private String CurrentNoticeId;
    private String CurrentVolunteerId;

    public VolunteerNameDialog(Context context,String CurrentNoticeId,String CurrentVolunteerId, List<VolunteerInfoRequestBean.VolunteerInfoBean.NoticeListBean> volunteerInfoTitleList, VolunteerNameDialogListener volunteerNameDialogListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.volunteerInfoTitleList = volunteerInfoTitleList;
        this.volunteerNameDialogListener = volunteerNameDialogListener;
        this.CurrentNoticeId = CurrentNoticeId;
        this.CurrentVolunteerId = CurrentVolunteerId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_volunteer_name);

        if (PreferencesUtils.getString(context,"appGrey","").equals("0")) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        dialogGroup = (RadioGroup) findViewById(R.id.dialog_volunteer_rg);
        findViewById(R.id.dialog_volunteer_close).setOnClickListener(this);
        findViewById(R.id.dialog_volunteer_sure_but).setOnClickListener(this);
        // If either incoming id is empty, the first entry becomes the default. That needs non-null
        // id strings and a non-empty list; otherwise isEmpty or get(0) throws.
        if (CurrentNoticeId.isEmpty() || CurrentVolunteerId.isEmpty()){
            CurrentNoticeId = volunteerInfoTitleList.get(0).getNoticeId();
            CurrentVolunteerId = volunteerInfoTitleList.get(0).getVolunteerId();
            currentID = volunteerInfoTitleList.get(0).getNoticeId();
            volunteerId = volunteerInfoTitleList.get(0).getVolunteerId();
        }
        for (int i = 0;i< volunteerInfoTitleList.size();i++){
            RadioButton radioButton = new RadioButton(context);
            // The id equals the list index so the change listener can map checkedId straight back
            // to an entry; for example, the third button has id 2 and resolves to get(2).
            radioButton.setId(i);
            radioButton.setButtonDrawable(R.drawable.selected_radio_button);
            radioButton.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.padding_48)
                    ,context.getResources().getDimensionPixelOffset(R.dimen.padding_20)
                    ,context.getResources().getDimensionPixelOffset(R.dimen.padding_29)
                    ,context.getResources().getDimensionPixelOffset(R.dimen.padding_20));
            radioButton.setText(volunteerInfoTitleList.get(i).getNoticeTitle());
            // Both ids must match. If the incoming ids are not empty and no entry matches, no
            // button is checked, and currentID and volunteerId stay null until the user picks one.
            if (volunteerInfoTitleList.get(i).getNoticeId().equals(this.CurrentNoticeId) && volunteerInfoTitleList.get(i).getVolunteerId().equals(this.CurrentVolunteerId)){
                // The check is set before the group listener is attached, so it does not fire;
                // this is why the reported pair is assigned directly here.
                radioButton.setChecked(true);
                currentID = CurrentNoticeId;
                volunteerId = CurrentVolunteerId;
            }

            dialogGroup.addView(radioButton, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialogGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // button ids are their list positions
                VolunteerInfoRequestBean.VolunteerInfoBean.NoticeListBean noticeListBean = volunteerInfoTitleList.get(checkedId);
                currentID = noticeListBean.getNoticeId();
                volunteerId = noticeListBean.getVolunteerId();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Both registered views dismiss first; only the confirm button goes on to report the
        // current pair.
        dismiss();
        if (volunteerNameDialogListener == null) {
            return;
        }
        if (v.getId() == R.id.dialog_volunteer_sure_but) {
            volunteerNameDialogListener.onVolunteerNameSelect(currentID, volunteerId);
        }
    }



    @FunctionalInterface
    public interface VolunteerNameDialogListener {
        void onVolunteerNameSelect(String currentID,String volunteerId);
    }
}
