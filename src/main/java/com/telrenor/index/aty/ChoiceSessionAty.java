/*
 * Lets the user pick a visiting session for an exhibit and book it for a number of people. The
 * launching Bundle supplies the exhibit ids, a per-booking people cap and a JSON list of sessions.
 * initialized() passes that JSON to onCompleted as if it were a selectSceneMsgById reply, which
 * builds bean, finds the first session with status "1" and preselects it. Taps on the grid move
 * the selection through onChoiceSessionClick, which updates sceneId, sceneTime and signUpNum. The
 * OK button checks the cap and calls startAppoint with this activity as the callback; the reply
 * comes back into onCompleted, which hands the booking details to the caller through setResult and
 * closes.
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiActivity;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.TokenMessageUtils;
import com.telrenor.index.R;
import com.telrenor.index.R2;
import com.telrenor.index.adapter.ChoiceSessionAdapter;
import com.telrenor.index.beans.ChoiceSessionBean;
import com.sylarix.libutils.activity.Commonly;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Calendar;
import java.util.Map;

@Route(path = "/index/choice/session")
public class ChoiceSessionAty extends BaseNoTitleAty implements ChoiceSessionAdapter.OnChoiceSessionListener, TextWatcher {

    @BindView(R2.id.aty_choice_session_constrain)
    LinearLayout constraintLayout;

    @BindView(R2.id.aty_choice_session_v_empty)
    View vEmpty;
    @BindView(R2.id.aty_choice_session_recycler)
    RecyclerView recyclerView;
    @BindView(R2.id.aty_choice_session_etxt_number)
    EditText etxtNumber;
    @BindView(R2.id.aty_choice_session_btn_ok)
    Button btnOk;

    private ChoiceSessionAdapter adapter;
    private ApiActivity apiActivity;
    /**
     * Parsed session list; it stays null until onCompleted handles a selectSceneMsgById reply, and
     * the click handlers and validSession read it.
     */
    private ChoiceSessionBean bean;
    /**
     * signUpNum, sceneTime and sceneId describe the selected session; sceneId is sent with
     * startAppoint and sceneTime is returned in the result Intent.
     */
    private int signUpNum = 0;
    private String sceneTime;
    private String sceneId;
    private String exhibitsId;
    private String venueId;
    /**
     * Per-booking people cap, kept as a decimal string from the Bundle; onClick parses it, and an
     * empty value makes the OK button do nothing.
     */
    private String totalNumber;
    /**
     * Filled by the ARouter injector from the Parcelable extra "key"; it is null when that extra
     * is absent.
     */
    @Autowired(name = "key")
    Bundle data;   // 上个页面传递过来的Bundle

    @BindView(R2.id.aty_choice_session_tv_title)
    TextView sessionTvTitle;

    @Override
    public void initView() {
        // Three columns that scroll vertically; the adapter reports taps back through
        // onChoiceSessionClick, and the text watcher restyles the OK button as the count field
        // changes.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new ChoiceSessionAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnChoiceSessionListener(this);
        etxtNumber.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_choice_session_aty;
    }

    @Override
    public void initBundleData() {
        // The strings are read only when a Bundle was supplied, and a missing key yields null from
        // getString.
        if (data != null) {
            exhibitsId = data.getString("exhibitsId");
            venueId = data.getString("venueId");
            totalNumber = data.getString("totalNumber");
            exhibitsName = data.getString("exhibitsName");
            mTotalNumber = data.getString("mTotalNumber");
            mScenelPeopleNum = data.getString("mScenelPeopleNum");
        }
        // This runs even without a Bundle, so the title then shows the empty default of
        // exhibitsName.
        sessionTvTitle.setText(exhibitsName);
    }

    @Override
    protected void initialized() {
        apiActivity = new ApiActivity();
        // The session list arrives already fetched, stored in the Bundle under "json". Passing it
        // with an apiType that contains selectSceneMsgById reuses the parsing branch of
        // onCompleted, and no request is made here.
        String sceneListJson = data.getString("json");
        onCompleted("adaptor/activity/selectSceneMsgById", sceneListJson);
    }

    @OnClick({R2.id.aty_choice_session_v_empty, R2.id.aty_choice_session_btn_ok})
    public void onClick(View v) {
        // Fast taps are dropped here, on top of the debounce in the generated view binding.
        if (!ForbidFastClickUtil.isFastClick()) {
            if (v.getId() == R.id.aty_choice_session_v_empty) {
                finish();
            } else if (v.getId() == R.id.aty_choice_session_btn_ok) {
                // Nothing happens unless at least one session has status "1", and nothing happens
                // either if totalNumber is empty.
                if (validSession()) {
                    if (!TextUtils.isEmpty(totalNumber)) {
                        int iTotalNumber = Integer.valueOf(totalNumber);
                        // A cap of 0 or less shows a toast saying the day's session slots are
                        // full.
                        if (iTotalNumber > 0) {
                            String number = Commonly.getViewText(etxtNumber);
                            if (!TextUtils.isEmpty(number)) {
                                // Example: with totalNumber "5", an input of "3" gives 3 <= 5, so
                                // the booking request is sent; an input of "7" opens a dialog that
                                // names the 5-person limit instead.
                                if (Integer.valueOf(number) <= iTotalNumber) {
                                    /*
                                     * 不能超过每次可以预约的人数
                                     */
                                    showProgressDialog();
                                    // The activity is passed as the callback, so the reply arrives
                                    // in onCompleted with an apiType that contains startAppoint,
                                    // and the progress dialog shown above is removed there.
                                    apiActivity.startAppoint(
                                            ChoiceSessionAty.this,
                                            TokenMessageUtils.getInstance().getToken(ChoiceSessionAty.this),
                                            sceneId,
                                            number,
                                            PreferencesUtils.getString(ChoiceSessionAty.this, "userId", ""),
                                            venueId,
                                            this);
                                } else {
                                    CommonDialog commonDialog = new CommonDialog(this, "该展品单次排队人数限定" + iTotalNumber + "人", "取消", "确定", new CommonDialog.CommonDialogListener() {
                                        @Override
                                        public void onCommonDialog(String result) {
                                            // Only the result "right" closes the screen; any other
                                            // result leaves it open.
                                            if ("right".equals(result)) {
                                                ChoiceSessionAty.this.finish();
                                            }
                                        }
                                    });
                                    if (!commonDialog.isShowing()) {
                                        commonDialog.show();
                                    }
                                }
                            } else {
                                showToast("请输入预约人数");
                            }
                        } else {
                            showToast("今日场次预约名额已满。");
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onChoiceSessionClick(int position) {

        // Which sessions can be picked depends on whether the device clock is in the morning or
        // the afternoon half of the day.
        long currentTimeMillis = System.currentTimeMillis();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(currentTimeMillis);

        /*
         * 获取当前时间为上午或者下午
         */
        int amOrPm = mCalendar.get(Calendar.AM_PM);
        if (amOrPm == Calendar.AM) {
            // Positions before firstSelectedPosition are ignored. In the morning, a tap also needs
            // the scene's isSelectedEd value to equal true before anything changes.
            if (position >= firstSelectedPosition) {
                if (bean.getExhibitsSceneList().get(position).getIsSelectedEd().equals(true)) {

                    // All flags from firstSelectedPosition onward are cleared, then only the
                    // tapped one is marked; flags before that position stay as onCompleted set
                    // them. Example: with firstSelectedPosition 2, tapping 1 does nothing, while
                    // tapping 4 clears 2 onward, marks 4 and copies its time section, sign-up
                    // count and scene id.
                    for (int i = firstSelectedPosition; i < bean.getExhibitsSceneList().size(); i++) {
                        bean.getExhibitsSceneList().get(i).setIsSelected("false");
                    }

                    for (int i = firstSelectedPosition; i < bean.getExhibitsSceneList().size(); i++) {
                        if (position == i) {
                            sceneTime = bean.getExhibitsSceneList().get(i).getTimeSection();
                            signUpNum = bean.getExhibitsSceneList().get(i).getSignUpNum();
                            sceneId = bean.getExhibitsSceneList().get(i).getSceneId();
                            bean.getExhibitsSceneList().get(i).setIsSelected("true");
                            break;
                        }
                    }
                    adapter.refresh(bean.getExhibitsSceneList());

                }
            }
        } else {

            // In the afternoon any position at or after firstSelectedPosition can be chosen, using
            // the same clear-then-mark steps.
            if (position >= firstSelectedPosition) {
                for (int i = firstSelectedPosition; i < bean.getExhibitsSceneList().size(); i++) {
                    bean.getExhibitsSceneList().get(i).setIsSelected("false");
                }
                for (int i = firstSelectedPosition; i < bean.getExhibitsSceneList().size(); i++) {
                    if (position == i) {
                        sceneTime = bean.getExhibitsSceneList().get(i).getTimeSection();
                        signUpNum = bean.getExhibitsSceneList().get(i).getSignUpNum();
                        sceneId = bean.getExhibitsSceneList().get(i).getSceneId();
                        bean.getExhibitsSceneList().get(i).setIsSelected("true");
                        break;
                    }
                }
                adapter.refresh(bean.getExhibitsSceneList());
            }

        }
    }


    /**
     * Index of the first session with status "1", found in onCompleted; it is the lowest position
     * that onChoiceSessionClick will act on.
     */
    private int firstSelectedPosition = 0;
    private String exhibitsName = "";
    private String mTotalNumber = "";
    private String mScenelPeopleNum = "";

    @Override
    public void onCompleted(String apiType, String json) {
        super.onCompleted(apiType, json);
        // The outer reply and its RespInfo object are both read as flat string maps. Only the
        // errorCode literal checked below leads into either branch, and any other code shows
        // RespInfo's errorMessage.
        Map<String, String> mainMap = JSONUtils.parseKeyAndValueToMap(json);
        Map<String, String> respInfoMap = JSONUtils.parseKeyAndValueToMap(mainMap.get("RespInfo"));
        if ("00000000".equals(respInfoMap.get("errorCode"))) {
            // apiType is matched by substring, so the same method handles both the session list
            // and the booking reply.
            if (apiType.contains("selectSceneMsgById")) {
                bean = JSON.parseObject(json, ChoiceSessionBean.class);
                Log.e("devuser_choice", json);
                bean.getExhibitsSceneList();

                // Sessions before the first one with status "1" are flagged unselected. If no
                // session has status "1", firstSelectedPosition keeps its earlier value (0 on the
                // first load) and that session is still marked selected, but validSession then
                // blocks the booking.
                if (!bean.getExhibitsSceneList().isEmpty()) {
                    for (int i = 0; i < bean.getExhibitsSceneList().size(); i++) {
                        String status = bean.getExhibitsSceneList().get(i).getStatus();
                        if ("1".equals(status)) {
                            firstSelectedPosition = i;
                            break;
                        } else {
                            bean.getExhibitsSceneList().get(i).setIsSelected("false");
                        }
                    }
                    bean.getExhibitsSceneList().get(firstSelectedPosition).setIsSelected("true");


                    // The preselected session's details become the default booking target, so
                    // pressing OK without tapping a session still has a sceneId.
                    sceneTime = bean.getExhibitsSceneList().get(firstSelectedPosition).getTimeSection();
                    sceneId = bean.getExhibitsSceneList().get(firstSelectedPosition).getSceneId();
                    signUpNum = bean.getExhibitsSceneList().get(firstSelectedPosition).getSignUpNum();
                    // Every later session is cleared, which leaves exactly one session marked
                    // selected.
                    for (int i = firstSelectedPosition + 1; i < bean.getExhibitsSceneList().size(); i++) {
                        bean.getExhibitsSceneList().get(i).setIsSelected("false");
                    }
                    adapter.refresh(bean.getExhibitsSceneList());
                }
            }

            if (apiType.contains("startAppoint")) {
                //预约成功
                Log.e("devuser_startAppoint", json);
                // The queue details come from the top level of the reply, the address and exhibit
                // name come from the launching Bundle, and sceneTime comes from the current
                // selection; the caller receives all of them with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("waitingTime", mainMap.get("waitingTime"));
                intent.putExtra("lineUpNumber", mainMap.get("number"));
                intent.putExtra("address", data.getString("address"));
                intent.putExtra("exhibitsName", data.getString("exhibitsName"));
                intent.putExtra("sceneTime", sceneTime);
                intent.putExtra("signNum", mainMap.get("signNum"));
                intent.putExtra("phoneNum", mainMap.get("mobile"));
                setResult(RESULT_OK, intent);
                finish();
            }

        } else {
            showToast(respInfoMap.get("errorMessage"));
        }

        // This runs on every path, including the initial list load, for which this activity shows
        // no progress dialog.
        removeProgressDialog();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text switches the OK button to the ripple background, and clearing the
        // field restores the plain shape.
        if (s.toString().length() > 0) {
            btnOk.setBackgroundResource(R.drawable.common_bottom_ripple_bg);
        } else {
            btnOk.setBackgroundResource(R.drawable.shape_aty_choice_session_btn_bg);
        }
    }

    /**
     * Returns true as soon as one session has status "1", and an empty list gives false. It reads
     * bean directly, so the session list must already be parsed.
     */
    private boolean validSession() {
        boolean valid = false;
        for (ChoiceSessionBean.ExhibitsSceneListBean sessionBean : bean.getExhibitsSceneList()) {
            if ("1".equals(sessionBean.getStatus())) {
                valid = true;
                break;
            }
        }
        return valid;
    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }
}
