/*
 * Shows a list of venues and a two-column grid of forced venues, both filled from one
 * strollPavilion request. The request is sent with empty name and location filters when the
 * activity is created, when httpRequest runs, and after a successful result for request code 256.
 * The response arrives in onCompleted, which either fills or clears both adapters and toggles the
 * empty text and the extra-venue image. Taps on list items, 360 buttons and grid items pass a
 * fast-click guard and then navigate by route, with the venue data packed in a Bundle.
 */
package com.telrenor.museum.fgt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.telrenor.common.BaseFgt;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.SoftKeyBroadManager;
import com.telrenor.museum.MainActivity;
import com.telrenor.museum.R;
import com.telrenor.museum.adapter.PlayNewAdapter;
import com.telrenor.museum.adapter.PlayOtherAdapter;
import com.telrenor.museum.beans.PlayBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;

import java.util.Map;

public class PlayLeftFgt extends BaseFgt implements PlayOtherAdapter.OnSupportBuildItemClickListener, EventListener, TextView
        .OnEditorActionListener, OnRefreshListener, SoftKeyBroadManager.SoftKeyboardStateListener, PlayNewAdapter.On360ClickListener, PlayNewAdapter.OnItemClickListener {

  /**
   * These are the Bundle keys under which newInstance stores its two strings and onCreate reads
   * them back.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  @BindView(R.id.fgt_play_tv_empty)
  TextView tvEmpty;
  @BindView(R.id.fgt_play_linear_list)
  RecyclerView listView;
  @BindView(R.id.fgt_play_other_recycler)
  RecyclerView playOtherRecycler;
  @BindView(R.id.fgt_play_other_venue)
  ImageView playOtherVenue;
  private String mParam1;
  private String mParam2;
  private PlayOtherAdapter playOtherAdapter;
  private PlayNewAdapter playAdapter;
  private ApiAdapter apiAdapter;
  /**
   * This is the last successful response. onItemClick reads venue data from it by adapter
   * position.
   */
  private PlayBean playBean;
  private static final int REQUEST_CODE_AUDIO = 102;
  String[] permissionRecordAudio = {
          Manifest.permission.RECORD_AUDIO};
  /**
   * Speech recognizer handle. onPause and onDestroy act on it only when it is non-null.
   */
  EventManager asr;
  private SoftKeyBroadManager softKeyBroadManager;


  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment PlayLeftFgt.
   */
  public static PlayLeftFgt newInstance(String param1, String param2) {
    // Arguments travel in a Bundle so they survive fragment recreation, and onCreate reads them
    // back.
    PlayLeftFgt fragment = new PlayLeftFgt();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, both params stay null.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setTransparentBarTextColor(false);
    // The background image is cut at topHeight, which is the status bar height plus padding_50.
    // For example, a 72 px bar plus 150 px padding gives a 222 px top slice, and the rest goes to
    // the bottom slice. createBitmap throws if topHeight exceeds the image height.
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.fgt_index_bg);
    int topHeight = getStatusBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.padding_50);
    Bitmap topBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), topHeight);
    Bitmap bottomBitmap = Bitmap.createBitmap(bitmap, 0, topHeight, bitmap.getWidth(),
                                              bitmap.getHeight() - topHeight);

    // Vertical scrolling is turned off for this two-column grid and for the list below, so neither
    // scrolls by itself.
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL){
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    playOtherRecycler.setLayoutManager(staggeredGridLayoutManager);
    // Both adapters start with null data. onCompleted later fills or clears them.
    playOtherAdapter = new PlayOtherAdapter(getContext(),null);
    playOtherAdapter.setOnSupportItemClickListener(this);
    playOtherRecycler.setAdapter(playOtherAdapter);

    playAdapter = new PlayNewAdapter(getContext(), null);
    playAdapter.setOnClickListener(this);
    playAdapter.setOn360ClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()){
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    listView.setLayoutManager(layoutManager);
    listView.setAdapter(playAdapter);
    // The dialog shown here is removed in onCompleted or onFailed. This call relies on
    // initialized() having already created apiAdapter.
    showProgressDialog();
    requestInfo("", "");
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // The status bar text colour is reapplied each time the fragment becomes visible again,
    // matching onActivityCreated.
    if (!hidden) {
      setTransparentBarTextColor(false);
    }
  }

  @Override
  protected int getLayoutContent() {
    return R.layout.fragment_play_left_fgt;
  }

  @Override
  protected void initialized() {
    apiAdapter = new ApiAdapter();
  }

  @Override
  protected void httpRequest() {
    requestInfo("", "");
  }


  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME search action is consumed. Returning false for other actions lets the editor's
    // default handling continue.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      goToSearch();
      return true;
    }
    return false;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // Only request code 256 with RESULT_OK reloads the venues with empty filters. Any other
      // result is ignored.
      case 256:
        if (resultCode == Activity.RESULT_OK) {
          requestInfo("", "");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshlayout) {
  }

  @Override
  public void onFailed(String url, int code, String message) {
    super.onFailed(url, code, message);
    // The network error view appears only for the exact message "no network", but the progress
    // dialog is removed on every failure.
    if ("no network".equals(message)) {
      showNetworkError(code, message);
    }
    removeProgressDialog();
  }

  @Override
  public void onCompleted(String url, String result) {
    // The response is parsed twice: first the top-level object into a map, then its RespInfo value
    // into a second map, from which errorCode is read.
    Map<String, String> mapResult = JSONUtils.parseKeyAndValueToMap(result);
    mapResult = JSONUtils.parseKeyAndValueToMap(mapResult.get("RespInfo"));
    String errorCode = mapResult.get("errorCode");
    switch (errorCode) {
      // Only this code updates the lists, and only for URLs containing strollPavilion. Any other
      // code shows errorMessage as a toast instead.
      case "00000000":
        if (url.contains("strollPavilion")) {
          playBean = JSON.parseObject(result, PlayBean.class);
          // Both lists are assumed non-null. When both are empty, the two adapters are cleared,
          // the empty text shows, and the extra-venue image hides.
          if (playBean.getVenueList().isEmpty()&&playBean.getForcedVenues().isEmpty()) {
            playAdapter.refresh(null);
            playOtherAdapter.refresh(null);
            tvEmpty.setVisibility(View.VISIBLE);
            playOtherVenue.setVisibility(View.GONE);
          }
          else {
            playAdapter.refresh(playBean.getVenueList());
            tvEmpty.setVisibility(View.GONE);
            // For example, three venues and zero forced venues gives a three-row list, hidden
            // empty text, a hidden image and a cleared grid.
            if (playBean.getForcedVenues().isEmpty()){
              playOtherVenue.setVisibility(View.GONE);
              // 传null清空数据
              playOtherAdapter.refresh(null);
            }else {
              playOtherVenue.setVisibility(View.VISIBLE);
              playOtherAdapter.refresh(playBean.getForcedVenues());

            }
          }
        }
        break;
      default:
        showToast(mapResult.get("errorMessage"));
        break;
    }
    // Both switch branches end here, so the dialog and the network error view are removed whatever
    // the error code.
    removeProgressDialog();
    removeNetworkError();
  }

  private void requestInfo(String venueName, String location) {
    // A missing userId is sent as an empty string. Because this fragment is the callback, results
    // return through onCompleted or onFailed.
    String userId = PreferencesUtils.getString(getContext(), "userId", "");
    apiAdapter.strollPavilion(getContext(), "", userId, "q", venueName, location, this);
  }

  private void goToSearch() {
  }

  private String getCity() {
    // Returns the saved city, or the default string when none has been stored.
    return PreferencesUtils.getString(getContext(), "locateCityPlay", "全国");
  }


  @Override
  public void onSoftKeyboardOpened(int keyboardHeightInPx) {
    int softKeyboardHeight = softKeyBroadManager.getLastSoftKeyboardHeightInPx();
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
            (RelativeLayout.LayoutParams.WRAP_CONTENT,
             RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.padding_88), 0, getResources().getDimensionPixelOffset(R.dimen.padding_88), softKeyboardHeight - this.getStatusBarHeight(this.getContext()) - ((MainActivity) getActivity()).getRadioButtonHeight());
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
  }

  @Override
  public void onSoftKeyboardClosed() {
  }

  @Override
  public void onSupportBuildItemClickListener(int position, String url, String name) {
    // A fast click is dropped entirely. An empty url shows a toast instead of opening the panorama
    // route.
    if (!ForbidFastClickUtil.isFastClick()) {
      if (TextUtils.isEmpty(url)) {
        showToast("该场馆暂无资源,敬请期待");
      } else {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("status", "3");
        // Navigates to /index/panorama with the url and status "3" under bundle key "key".
        // on360ClickListener uses the same route with status "2".
        ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
      }
    }
  }

  @Override
  public void on360ClickListener(int position, String url) {
    if (!ForbidFastClickUtil.isFastClick()) {
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putString("status", "2");
      ARouter.getInstance().build("/index/panorama").withBundle("key", bundle).navigation();
    }
  }

  @Override
  public void onEvent(String name, String params, byte[] data, int offset, int length) {

  }

  @Override
  public void onPause() {
    super.onPause();
    // Any running recognition is cancelled when the fragment pauses.
    if (asr != null) {
      asr.send("asr.cancel", "{}", null, 0, 0);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // On destroy, this fragment is also unregistered as the recognizer's listener after the
    // cancel.
    if (asr != null) {
      asr.send("asr.cancel", "{}", null, 0, 0);
      asr.unregisterListener(this);
    }
  }

  @Override
  public void onItemClick(int position) {
    if (!ForbidFastClickUtil.isFastClick()) {
      // A tracking point with a label and a code is recorded before navigating.
      buryPoint("逛馆","P10001");
      String venueId = "";
      String venueName = "";
      String location = "";
      // With no response yet, navigation still happens with three empty strings. Otherwise
      // position must be a valid index into the venue list that playAdapter was given.
      if (playBean != null) {
        venueId = playBean.getVenueList().get(position).getVenueId();
        venueName = playBean.getVenueList().get(position).getVenueName();
        location = playBean.getVenueList().get(position).getProvinceCode();
      }
      Bundle bundle = new Bundle();
      bundle.putString("venueId", venueId);
      bundle.putString("venueName", venueName);
      bundle.putString("location", location);
      // The three venue strings travel under bundle key "key" to the /index/venues route.
      ARouter.getInstance().build("/index/venues").withBundle("key", bundle).navigation();
    }
  }
}
