/*
 * Message centre screen with three MessagesFgt tabs titled "全部", "未读" and "已读" in a pager driven
 * by the sliding tab layout. The header's delete text asks before clearing read messages. On
 * confirm it shows a progress dialog and sends innerReadMsgDel with the stored userId. onCompleted
 * posts "refresh_message_list" and toasts the server message on success, passes other error codes
 * to HttpRequestUtils, and then closes the progress dialog in both cases.
 */
package com.telrenor.index.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.SlidingTabLayout;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.No_Touch_pager;
import com.telrenor.index.adapter.ViewPagerAdapter;
import com.telrenor.index.fgt.MessagesFgt;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/index/message")
public class MessagesAty extends BaseNoTitleAty {
    @BindView(R2.id.layout_head_transparent_search_img)
    ImageView headTransparentSearchImg;
    @BindView(R2.id.layout_head_transparent_search_relative)
    RelativeLayout relativeLayoutBar;
    @BindView(R2.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R2.id.layout_head_transparent_search_tv_delete)
    TextView tvDelete;
    @BindView(R2.id.layout_head_transparent_search_title)
    TextView headTransparentSearchTitle;
    @BindView(R2.id.main_vp)
    No_Touch_pager viewPager;
    @Override
    protected void initialized() {

    }

    @Override
    public void initView() {
        setImmerseLayout(relativeLayoutBar);
        headTransparentSearchImg.setVisibility(View.GONE);
        tvDelete.setVisibility(View.VISIBLE);
        headTransparentSearchTitle.setText("消息");
        ArrayList<Fragment> list = new ArrayList<>();
        // One array names both the fragments and the tab labels, so the tab at each index shows
        // the fragment built from the same title. Each fragment also gets an empty second
        // argument.
        String[] titles = new String[]{"全部", "未读", "已读"};
        for (String title : titles) {
            list.add(MessagesFgt.newInstance(title, ""));
        }
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_messages_aty;
    }

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_search_back;
    }

    @OnClick(R2.id.layout_head_transparent_search_tv_delete)
    public void onClick(View view) {
        if(view.getId()== R.id.layout_head_transparent_search_tv_delete){
            CommonDialog clearReadDialog = new CommonDialog(this, "是否清除已读消息", "否", "是", new CommonDialog.CommonDialogListener() {
                @Override
                public void onCommonDialog(String button) {
                    // Only the "right" button ("是") starts the request, and "否" just closes the
                    // dialog.
                    if (button.equals("right")) {
                        showProgressDialog();
                        // userId falls back to an empty string when none is stored. The activity
                        // is the callback, so the reply arrives in onCompleted.
                        new ApiPush().innerReadMsgDel(MessagesAty.this,"q","q", PreferencesUtils.getString(MessagesAty.this,"userId",""),MessagesAty.this);
                    }
                }
            });
            clearReadDialog.changeButtonBg();
            if (!clearReadDialog.isShowing()) {
                clearReadDialog.show();
            }
        }
    }
    @Override
    public void onCompleted(String apiName, String apiResult) {
        Map<String, String> mapOne = JSONUtils.parseKeyAndValueToMap(apiResult);
        Map<String, String> mapTwo = JSONUtils.parseKeyAndValueToMap(mapOne.get("RespInfo"));
        switch (mapTwo.get("errorCode")){
            case "00000000":
                // On success, only a reply to innerReadMsgDel refreshes the lists and shows
                // RespInfo's errorMessage as a toast.
                if (apiName.contains("innerReadMsgDel")){//清除已读消息成功
                    EventBus.getDefault().post("refresh_message_list");
                    showToast(mapTwo.get("errorMessage"));
                }
                break;
            default:
                HttpRequestUtils.getInstance().connectSuccess(this,"消息",apiResult);
                break;
        }
        // Runs after either branch, closing the progress dialog opened when the delete was
        // confirmed.
        removeProgressDialog();
    }

}
