/*
 * Shows a list of phone area codes and hands the chosen one back to the calling screen.
 * initialized requests the data through AreaSelectApi with this activity as the callback.
 * onCompleted then parses the response, labels hot entries with fixed strings and the others with
 * the uppercase first pinyin letter of their name, sorts the list, and wires up the adapter, the
 * side letter bar and a scroll listener. Touching a letter calls move, which tries to bring that
 * letter's first item to the top. For targets below the screen, RecyclerViewListener finishes the
 * job. getSelectAreaCode sets the "code" extra as the result and finishes.
 */
package com.telrenor.me.aty.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.widget.RecycleViewDivider;
import com.telrenor.common.widget.SideBar;
import com.telrenor.me.R;
import com.telrenor.me.adapter.SelectAreaCodeAdapter;
import com.telrenor.me.api.AreaSelectApi;
import com.telrenor.me.bean.SelectAreaBean;
import com.telrenor.me.bean.SelectCityBean;
import com.lzf.easyfloat.EasyFloat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

@Route(path = "/me/aty/login/selectAreaCode")
public class SelectAreaCodeAty extends BaseAty {
    /**
     * Filled by ARouter injection from the intent extra "key". It stays null when the screen is
     * opened without that extra.
     */
    @Autowired(name = "key")   //获取传过来的参数
    Bundle bundle;

    @BindView(R.id.aty_me_sidebar)
    SideBar sideBar;


    private AreaSelectApi areaSelectApi;
    
    @BindView(R.id.aty_me_recycle)
    RecyclerView mRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    private int mIndex = 0; //要置顶的item的位置
    private boolean move = false;//标记是否需要在接下来滚动中执行smoothMoveToPosition
    private SelectAreaCodeAdapter selectCityAdapter;
    /**
     * Shared across loop iterations in onCompleted. If pinyin conversion throws for a name, that
     * entry reuses the previous entry's letter, or "" for the first one.
     */
    private String firstPinYin = "";

    /**
     * Result code passed to setResult together with the chosen code.
     */
    public final static int RESULT_CODE = 1;

    private String upPageName = "";

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_select_area_code_aty;
    }

    @Override
    public void initBundleData() {
        if (bundle != null) {
            // getString returns null when "upPageName" is absent, so upPageName can become null
            // here, not only stay "".
            upPageName = bundle.getString("upPageName");
        }
    }

    @Override
    public void initView() {
        tvBaseTitle = findViewById(R.id.aty_base_title);
        tvBaseTitle.setText("选择国家和地区");
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.LEFT;
        tvBaseTitle.setLayoutParams(params);

        // Turns off dragging of the app float window while this screen is shown; onBackPressed
        // turns it back on.
        EasyFloat.appFloatDragEnable(false);

    }

    @Override
    protected void initialized() {
        areaSelectApi = new AreaSelectApi();
        // This activity is both the context and the callback, so the reply arrives in onCompleted.
        areaSelectApi.SelectArea(this, "", "", "", "phoneAreaCode", this);

    }

    @Override
    public void onCompleted(String requestUrl, String response) {
        // Replies from any other URL are ignored here.
        if (requestUrl.contains("adaptor/queryProperty")) {
            // Removes every backslash-quote pair from the raw text before the status check and
            // parsing.
            response = response.replace("\\\"", "");
            // The list is built only when connectSuccess returns STATE_SUCCESS.
            if (HttpRequestUtils.getInstance().connectSuccess(this, "", response) == HttpRequestUtils.STATE_SUCCESS) {
                SelectAreaBean selectAreaBean = JSON.parseObject(response, SelectAreaBean.class);
                // 汉字转换成拼音
                HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                // With uppercase and no tone marks, a first character read as "ZHONG" gives
                // "ZHONG", and its first char "Z" becomes the letter.
                format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

                //全部地区信息
                List<SelectAreaBean.DataListBean> list = selectAreaBean.getDataList();
                //热门地区信息
                List<SelectAreaBean.HotAreaCodeListBean> hotAreaCodeListBeanList = selectAreaBean.getHotAreaCodeList();
                List<SelectCityBean> selectCityBeanList = new ArrayList<SelectCityBean>();
                // Numbered across both loops, so each entry gets a unique sequential number: with
                // 3 hot entries and 200 others, numbers run 0 to 202.
                int firstItem = 0;
                //添加热门城市
                for (SelectAreaBean.HotAreaCodeListBean bean : hotAreaCodeListBeanList) {
                    SelectCityBean cityBean = new SelectCityBean(firstItem, bean.getCodeName(), "热门", "#", bean.getCodeValue());
                    selectCityBeanList.add(cityBean);
                    firstItem++;
                }

                //添加其余城市
                for (SelectAreaBean.DataListBean bean : list) {
                    char[] arr = bean.getCodeName().toCharArray();
                    try {
                        // toHanyuPinyinStringArray returns every reading of a character with
                        // several readings; only the first reading's first letter is used.
                        firstPinYin = String.valueOf(PinyinHelper.toHanyuPinyinStringArray(arr[0], format)[0]
                                .toCharArray()[0]);
                    } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        badHanyuPinyinOutputFormatCombination.printStackTrace();
                    }
                    SelectCityBean cityBean = new SelectCityBean(firstItem, bean.getCodeName(), firstPinYin, firstPinYin, bean.getCodeValue());
                    selectCityBeanList.add(cityBean);
                    firstItem++;
                }
                // 根据a-z进行排序
                Collections.sort(selectCityBeanList);

                selectCityAdapter = new SelectAreaCodeAdapter(this, selectCityBeanList);
                mRecyclerView.setAdapter(selectCityAdapter);
                // The layout manager is kept in a field because move and the scroll listener read
                // first and last visible positions from it.
                linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.addItemDecoration(new RecycleViewDivider(
                        this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_gray));
                sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onTouchingLetterChanged(String s) {
                        //该字母首次出现的位置
                        int position = selectCityAdapter.getPositionForSection(s);
                        // A negative position means no entry has that letter, so the touch is
                        // ignored.
                        if (position >= 0) {
                            move(position);
                        }
                    }
                });

                // This listener completes the two-step scroll that smoothMoveToPosition starts for
                // targets below the screen.
                mRecyclerView.addOnScrollListener(new RecyclerViewListener());
            }
        }
    }

    //RecyclerView 滑动监听
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once, after a scroll flagged by smoothMoveToPosition has come to rest, and
            // resets the flag so later scrolls are left alone.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;

                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - linearLayoutManager.findFirstVisibleItemPosition();
                // If the target is not among the current children, no correction is made and the
                // item stays where the first scroll left it.
                if (0 <= n && n < mRecyclerView.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = mRecyclerView.getChildAt(n).getTop();
                    //最后的移动
                    mRecyclerView.smoothScrollBy(0, top);
                }
            }
        }
    }

    /**
     * 滚动到指定位置
     */
    private void move(int position) {
        // Out-of-range positions show a toast and change no state.
        if (position < 0 || position >= selectCityAdapter.getItemCount()) {
            String msg = "超出范围了";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        mIndex = position;
        // Stopping a running fling first keeps the visible positions read in smoothMoveToPosition
        // from shifting mid-calculation.
        mRecyclerView.stopScroll();
        smoothMoveToPosition(position);
    }

    private void smoothMoveToPosition(int position) {
        //第一个可见的item的位置
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        //最后一个可见的item的位置
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();

        // With items 10 to 20 visible: position 5 scrolls directly; position 15 is child 5, so the
        // list scrolls by that child's top; position 30 scrolls into view first, then the idle
        // listener moves it to the top.
        if (position <= firstItem) {
            //如果跳转的位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //如果要跳转的位置在第一个可见项之后，且在最后一个可见项之前
            //smoothScrollBy来滑动到指定位置，通过计算两个项之间的距离来滑动
            //position - firstItem是得到要置顶的项在当前屏幕的位置，从0开始
            int movePosition = position - firstItem;
            //获取要置顶的项顶部离RecyclerView顶部的距离
            int offset = mRecyclerView.getChildAt(movePosition).getTop();
            mRecyclerView.smoothScrollBy(0, offset);
        } else {
            // smoothScrollToPosition stops once the item is visible, near the bottom, so a second
            // scroll is still needed.
            mRecyclerView.smoothScrollToPosition(position);
            //滚动停止后再做最后的移动
            move = true;
        }
    }

    public void getSelectAreaCode(String value) {
        Intent i = new Intent();
        i.putExtra("code", value);
        // Sets the chosen code as the "code" extra before finish, so the caller receives it with
        // RESULT_CODE.
        setResult(RESULT_CODE, i);
        finish();

    }

    @Override
    protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
        return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "区号选择", "", "99", upPageName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // canWakeUp is false while this screen is in front and true again once it pauses.
        canWakeUp = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        canWakeUp = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only this exit re-enables dragging. Leaving through getSelectAreaCode calls finish
        // without this line.
        EasyFloat.appFloatDragEnable(true);
    }
}
