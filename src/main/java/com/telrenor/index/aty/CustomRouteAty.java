/*
 * A screen where the user picks route labels and a duration, then asks the server to build a
 * custom route. initialized sends the label query, and onCompleted turns the reply into one
 * CustomRouteFgt page plus one indicator view per label group. Selections from the two checkboxes
 * and from the fragments (addItem, removeItem) all go into the shared selectedCheckButton list.
 * refreshFgt then updates the counter on the create button and pushes the list back to every
 * fragment. A create click sends the joined labels and time; a successful reply opens the route
 * details screen with the returned routeId and closes this one.
 */
package com.telrenor.index.aty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.dialog.SelectCustomeRouteTimeDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.CustomRouteViewPagerAdapter;
import com.telrenor.index.api.IndexApi;
import com.telrenor.index.beans.CustomRouteBean;
import com.telrenor.index.beans.SelectElementLabelBean;
import com.telrenor.index.beans.request.CustomRouteRequestBean;
import com.telrenor.index.beans.request.GetColumnBean;
import com.telrenor.index.fgt.CustomRouteFgt;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;

@Route(path = "/index/customizeRoute")
public class CustomRouteAty extends BaseNoTitleAty implements CompoundButton.OnCheckedChangeListener {


    @BindView(R2.id.aty_custom_route_time)
    TextView customTime;
    @BindView(R2.id.aty_custom_route_hot_cb)
    CheckBox customRouteHotCb;
    @BindView(R2.id.aty_custom_route_parent_cb)
    CheckBox customRouteParentCb;
    @BindView(R2.id.aty_custom_route_viewpager)
    ViewPager customRouteViewPager;
    @BindView(R2.id.aty_custom_route_create)
    TextView customRouteCreatButton;
    @BindView(R2.id.aty_custom_route_tab)
    LinearLayout customRouteTabView;
    @BindView(R2.id.aty_custom_route_time_linear)
    LinearLayout customRouteTimeLinear;


    /**
     * Duration sent as the request's time field; it stays "1" until the time dialog returns a
     * choice.
     */
    private String routeTime = "1";
    /**
     * Selected labels in the order they were picked, without duplicates. It is created in
     * initView, so every selection path needs initView to have run. addItem caps it at 20, but the
     * checkbox path does not check the cap, so onClick tests the size again.
     */
    ArrayList<String> selectedCheckButton;
    /**
     * One CustomRouteFgt per label group, built from the label reply. It stays null until that
     * reply arrives, and refreshFgt skips it while null.
     */
    private ArrayList<Fragment> fragmentArrayList;
    private CustomRouteViewPagerAdapter customRouteViewPagerAdapter;
    private IndexApi indexApi;
    /**
     * Page indicator views; each view's id equals the index of the page it marks, which is how the
     * page listener matches them.
     */
    private ArrayList<View> tabViews;

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_custom_route;
    }

    /**
     * venueId starts empty and is only replaced in initView, from venueData. It is sent both in
     * the label query and in the route request.
     */
    private String venueId = "";
    private String venueName = "";

    @Override
    protected int setBackButtonId() {
        return R.id.aty_custom_route_back;
    }

    /**
     * Set from the "key" extra by the injector class; it may be null when the screen is opened
     * without that extra.
     */
    @Autowired(name = "key")
    Bundle venueData;


    @Override
    protected void initialized() {
        // indexApi is created here, and onClick relies on it for the route request, so this must
        // run before a create click.
        indexApi = new IndexApi();
        GetColumnBean getColumn = new GetColumnBean();
        getColumn.setVenueId(venueId);
        // The reply arrives in onCompleted, which recognises it by the selectElementLabel path.
        indexApi.selectElementLabel(this, getColumn, this);
    }

    @Override
    public void initView() {
        setImmerseLayout(findViewById(R.id.aty_custom_route_title));

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.fgt_index_bg);
        // Crops the background image to the title height (a dimension plus the status bar) so it
        // covers only the title area. Bitmap.createBitmap throws IllegalArgumentException if that
        // height exceeds the decoded image's height.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), getResources().getDimensionPixelOffset(R.dimen.padding_120) + getStatusBarHeight());//获取Bitmap对象
        findViewById(R.id.aty_custom_route_title).setBackground(new BitmapDrawable(getResources(), bitmap2));


        // Without venueData, venueId and venueName both stay "".
        if (venueData != null) {
            venueId = venueData.getString("venueId");
            venueName = venueData.getString("venueName");
        }

        customRouteHotCb.setOnCheckedChangeListener(this);
        customRouteParentCb.setOnCheckedChangeListener(this);
        selectedCheckButton = new ArrayList<>();
        tabViews = new ArrayList<>();

        customRouteViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the leftmost visible page, so while swiping from page 0 to page 1 the
                // highlight stays on 0 until the scroll settles. The size check skips updates
                // until onCompleted has created the indicators.
                if (tabViews.size() > i) {
                    for (View tabView : tabViews) {
                        if (tabView.getId() == i) {
                            tabView.setBackgroundResource(R.drawable.custom_route_tab_selected);

                        } else {
                            tabView.setBackgroundResource(R.drawable.custom_route_tab_normal);

                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Shortens labels longer than five characters to their first five plus "...", e.g. "abcdefg"
     * becomes "abcde...". A null argument throws NullPointerException.
     */
    private String textClear(String s) {
        if (s.length() > 5) {
            s = s.substring(0, 5) + "...";
        }
        return s;

    }

    @OnClick({R2.id.aty_custom_route_create, R2.id.aty_custom_route_time})
    public void onClick(View v) {
        // Clicks that ForbidFastClickUtil reports as too fast are dropped entirely.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (v.getId() == R.id.aty_custom_route_create) {
                String selectedStr;
                if (selectedCheckButton == null && selectedCheckButton.size() == 0) {
                    selectedStr = "";
                } else {
                    // Strips the brackets from ArrayList.toString, so [a, b] becomes "a, b":
                    // labels are joined by a comma and a space.
                    selectedStr = selectedCheckButton.toString().substring(1, selectedCheckButton.toString().length() - 1);
                }
                // An empty selection or one over 20 stops here with a toast, and no request is
                // sent.
                if (selectedCheckButton.size() == 0) {
                    showToast("请选择标签");
                    return;
                } else if (selectedCheckButton.size() > 20) {
                    showToast("最多只能选20个哦");
                    return;
                }
                customRouteHotCb.isChecked();

                CustomRouteRequestBean customRouteRequestBean = new CustomRouteRequestBean();
                CustomRouteRequestBean.ReqInfoBean reqInfoBean = new CustomRouteRequestBean.ReqInfoBean();
                // The user id and token come from preferences, defaulting to "" when absent.
                reqInfoBean.setUserId(PreferencesUtils.getString(this, "userId", ""));
                reqInfoBean.setVenueId(venueId);
                customRouteRequestBean.setLabelList(selectedStr);
                customRouteRequestBean.setTime(routeTime);
                customRouteRequestBean.setVenueId(venueId);
                customRouteRequestBean.setReqInfo(reqInfoBean);
                // The server's reply is handled in onCompleted under the customRoute path.
                indexApi.customRoute(this, PreferencesUtils.getString(this, "token", ""), customRouteRequestBean, this);
            }
            if (v.getId() == R.id.aty_custom_route_time) {
                new SelectCustomeRouteTimeDialog(this, new SelectCustomeRouteTimeDialog.SelectVenueListener() {
                    @Override
                    public void onSelectVenue(String time) {
                        // The chosen string is stored verbatim for the request and shown with an
                        // hours suffix.
                        routeTime = time;
                        customTime.setText(time + " 小时");
                    }
                }).show();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Each checkbox stands for one fixed label, stored in the same list as fragment labels, so
        // equal text counts as one selection.
        if (compoundButton.getId() == R.id.aty_custom_route_hot_cb) {
            checkTitleBoxChanged("热门", b);
        } else if (compoundButton.getId() == R.id.aty_custom_route_parent_cb) {
            checkTitleBoxChanged("亲子", b);
        }
    }

    /**
     * Checking adds the label only if absent; unchecking removes it if present. Either way the
     * button text and fragments are refreshed.
     */
    private void checkTitleBoxChanged(String lable, boolean isChecked) {
        if (isChecked) {
            if (!selectedCheckButton.contains(lable)) {
                selectedCheckButton.add(lable);
            }
        } else {
            selectedCheckButton.remove(lable);
        }
        refreshFgt();
    }

    private void refreshFgt() {
        if (selectedCheckButton.size() == 0) {
            customRouteCreatButton.setText("生成路线");
        } else {
            // For 3 selections the text is the four-character prefix plus "(3/20)", 10 characters
            // long.
            String tag = "生成路线(" + selectedCheckButton.size() + "/20)";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(tag);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.aty_custom_route_create));
            // The span runs from index 5 to length minus 4, so it colours only the count: [5,6)
            // for "3" and [5,7) for "12".
            spannableString.setSpan(blackSpan, 5, tag.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            customRouteCreatButton.setText(spannableString);
        }
        // Every page receives the same list object. The cast holds because onCompleted fills this
        // list only with CustomRouteFgt instances.
        if (fragmentArrayList != null && fragmentArrayList.size() > 0) {
            for (Fragment fragment : fragmentArrayList) {
                ((CustomRouteFgt) fragment).refreshItemState(selectedCheckButton);
            }
        }
    }


    @Override
    public void onCompleted(String onFlag, String result) {
        super.onCompleted(onFlag, result);
        // status decides which branches below run, and errorMsg is what a failed route request
        // shows.
        int status = HttpRequestUtils.getInstance().connectSuccess(this, "自定义路线", result, false);
        HttpRequestUtils.getInstance().getErrorCode(result);
        String errorMsg = HttpRequestUtils.getInstance().getErrorMessage(result);


        // Replies are routed by a substring of the request path.
        if (onFlag.contains("route/info/selectElementLabel") && status == HttpRequestUtils.STATE_SUCCESS) {
            // Each entry of the label list becomes one page, built from its currentPage and list,
            // plus one indicator view added to customRouteTabView and tabViews.
            SelectElementLabelBean columnBean = JSON.parseObject(result, SelectElementLabelBean.class);
            fragmentArrayList = new ArrayList<>();
            for (int i = 0; i < columnBean.getLabelList().size(); i++) {
                SelectElementLabelBean.LabelListBean labelListBean = columnBean.getLabelList().get(i);
                fragmentArrayList.add(CustomRouteFgt.newInstance(labelListBean.getCurrentPage(), (ArrayList<String>) labelListBean.getList()));

                View view = new View(this);
                // The index doubles as the view id so onPageScrolled can match the indicator to
                // the page position.
                view.setId(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.padding_17), getResources().getDimensionPixelOffset(R.dimen.padding_3));
                if (i == 0) {
                    view.setBackgroundResource(R.drawable.custom_route_tab_selected);
                } else {
                    view.setBackgroundResource(R.drawable.custom_route_tab_normal);
                    // Only indicators after the first get a left margin, which spaces the views
                    // apart. The first one starts highlighted to match page 0.
                    layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_5), 0, 0, 0);
                }
                view.setLayoutParams(layoutParams);
                customRouteTabView.addView(view);
                tabViews.add(view);

            }

            customRouteViewPagerAdapter = new CustomRouteViewPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
            // Keeps up to four pages on each side of the current one attached while swiping.
            customRouteViewPager.setOffscreenPageLimit(4);
            customRouteViewPager.setAdapter(customRouteViewPagerAdapter);
        }
        // This branch runs for any status, so failures reach the else part and show the server's
        // message.
        if (onFlag.contains("adaptor/routeApp/customRoute")) {
            if (status == HttpRequestUtils.STATE_SUCCESS) {
                CustomRouteBean customRouteBean = JSON.parseObject(result, CustomRouteBean.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("venueId", venueId);
                // The details screen receives venueId, the new routeId and type "2" in a Bundle
                // under "key". finish then removes this screen, so Back does not return to it.
                mBundle.putString("routeId", customRouteBean.getRouteId());
                mBundle.putString("type", "2");
                ARouter.getInstance().build("/index/routeDetails")
                        .withBundle("key", mBundle)
                        .navigation();
                finish();
            } else {
                showToast(errorMsg);
            }
        }
    }

    /**
     * Called for a fragment's label selection. A new label is added only while fewer than 20 are
     * selected. A duplicate or a full list adds nothing, and the toast appears only when the list
     * holds exactly 20. The refresh runs in every case, re-sending the current list to all pages.
     */
    public void addItem(String labelStr) {
        if (!selectedCheckButton.contains(labelStr) && selectedCheckButton.size() < 20) {
            selectedCheckButton.add(labelStr);
            refreshFgt();
        } else {
            if (selectedCheckButton.size() == 20) {
                ToastUtil.showToast(this, "最多只能选20个哦");
            }
            refreshFgt();
        }
    }

    public void removeItem(String labelStr) {
        // Absent labels are ignored without a refresh.
        if (selectedCheckButton.contains(labelStr)) {
            selectedCheckButton.remove(labelStr);
            refreshFgt();
        }
    }
}
