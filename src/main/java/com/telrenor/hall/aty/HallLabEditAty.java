/*
 * Lets the user sort column tags between a selected list and an unselected list and save the
 * selected ones to the server. initialized asks for the user's columns. onCompleted, for a tag
 * containing "columns", refills both lists and puts a locally built "猜你喜欢" entry first in the
 * selected list. Tapping a tag moves it to the end of the other list, except for that entry, which
 * stays at index 0. The save button sends the selected list without its first element. A
 * successful save reply sets RESULT_OK and closes the screen. onCompleted uses the lists and
 * adapters that initView creates.
 */
package com.telrenor.hall.aty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.beans.BuryPointRequestBean;
import com.telrenor.common.listener.GoBackListener;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.hall.R;
import com.telrenor.hall.R2;
import com.telrenor.hall.adapter.HallLabAdapter;
import com.telrenor.hall.api.HallLabEditApi;
import com.telrenor.hall.api.HallLabEditSaveApi;
import com.telrenor.hall.bean.HallLabEditBean;
import com.telrenor.hall.bean.HallLabEditRequestBean;
import com.telrenor.hall.bean.HallLabEditSavaRequestBean;
import com.telrenor.hall.bean.HallLabEditSaveBean;
import com.telrenor.hall.weight.OnRecycleItemTouchListener;
import com.library.flowlayout.FlowLayoutManager;
import com.sylarix.libutils.other.PreferencesUtils;

import java.util.ArrayList;

@Route(path = "/hall/aty/hallLabEdit")
public class HallLabEditAty extends BaseNoTitleAty {

  @BindView(R2.id.aty_base_toolbar)
  Toolbar toolbar;
  @BindView(R2.id.aty_base_title)
  TextView toolbar_title;
  @BindView(R2.id.aty_base_right)
  TextView toolbar_right;
  private GoBackListener onClickListener;
  @BindView(R2.id.hall_lab_recycler_selected)
  RecyclerView SelectedRecyclerView;
  @BindView(R2.id.hall_lab_recycler_unselected)
  RecyclerView UnSelectedRecyclerView;
  /**
   * These two lists are the backing data of the two adapters. They are changed in place and never
   * replaced, so the adapters keep seeing the current contents.
   */
  private ArrayList<HallLabEditBean.ColumnsBean> selectedLabs, unselectedLabs;
  private final int RESULT_CODE = 1;
  private HallLabAdapter selectedLabAdapter, unselectedLabAdapter;
  private HallLabEditSaveApi saveApi;

  @Override
  protected int getLayoutContent() {
    return R.layout.aty_hall_lab_edit;
  }

  /**
   * Returns -1 rather than a view id. Going back is handled by the toolbar navigation listener set
   * in initView.
   */
  @Override protected int setBackButtonId() {
    return -1;
  }

  @Override public void initView() {
    onClickListener = new GoBackListener(this);
    toolbar.setNavigationIcon(com.telrenor.common.R.mipmap.ic_back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The same bury-point code is sent when the screen closes through the back arrow and when
        // it closes after a successful save.
        buryPoint("P10022");
        finish();
      }
    });
    toolbar_title.setText("标签编辑");
    selectedLabs = new ArrayList<>();
    unselectedLabs = new ArrayList<>();
    // With vertical scrolling turned off, each list lays out all its tags in flow rows and never
    // scrolls by itself.
    FlowLayoutManager flowLayoutSelected = new FlowLayoutManager() {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    FlowLayoutManager flowLayoutUnselected = new FlowLayoutManager() {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    SelectedRecyclerView.setLayoutManager(flowLayoutSelected);
    UnSelectedRecyclerView.setLayoutManager(flowLayoutUnselected);
    // The boolean marks which adapter shows the selected side. Both adapters render the same list
    // objects that the touch listeners change.
    selectedLabAdapter = new HallLabAdapter(this, selectedLabs, true);
    unselectedLabAdapter = new HallLabAdapter(this, unselectedLabs, false);
    SelectedRecyclerView.setAdapter(selectedLabAdapter);
    UnSelectedRecyclerView.setAdapter(unselectedLabAdapter);
    SelectedRecyclerView.addOnItemTouchListener(
        new OnRecycleItemTouchListener(SelectedRecyclerView) {
          @Override public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            super.onItemClick(vh, position);
            // The "猜你喜欢" entry, matched by name, cannot leave the selected list; any column with
            // that exact name is also pinned. This keeps the built-in entry at index 0, which the
            // save step depends on. For example, tapping position 2 in [猜你喜欢, A, B] appends B to
            // the unselected list and leaves [猜你喜欢, A].
            if (!selectedLabs.get(position).getColumnName().equals("猜你喜欢")) {
              unselectedLabs.add(selectedLabs.get(position));
              // The item is added to the other list before it is removed here, because
              // get(position) would return a different item after the removal.
              selectedLabs.remove(position);
              selectedLabAdapter.notifyDataSetChanged();
              unselectedLabAdapter.notifyDataSetChanged();
            }
          }
        });
    UnSelectedRecyclerView.addOnItemTouchListener(
        new OnRecycleItemTouchListener(UnSelectedRecyclerView) {
          @Override public void onItemClick(RecyclerView.ViewHolder vh, int position) {
            super.onItemClick(vh, position);
            // Every unselected tag can be chosen, and it is appended after the existing selected
            // ones. The built-in entry therefore stays first.
            selectedLabs.add(unselectedLabs.get(position));
            unselectedLabs.remove(position);
            selectedLabAdapter.notifyDataSetChanged();
            unselectedLabAdapter.notifyDataSetChanged();
          }
        });
  }

  @Override protected void initialized() {
    HallLabEditApi api = new HallLabEditApi();
    HallLabEditRequestBean labEditRequestBean = new HallLabEditRequestBean();
    HallLabEditRequestBean.ReqInfo reqInfo = new HallLabEditRequestBean.ReqInfo();
    reqInfo.setInterfaceType("");
    reqInfo.setRequestType("");
    // The same stored user id goes both into the request info and into the body's userId.
    reqInfo.setUser(PreferencesUtils.getString(this, "userId"));
    labEditRequestBean.setUserId(PreferencesUtils.getString(this, "userId"));
    labEditRequestBean.setReqInfo(reqInfo);
    api.GetHallEdit(this, labEditRequestBean, this);
    // The right toolbar text becomes the save button only once initialized runs. Its clicks reach
    // onClick through the @OnClick binding.
    toolbar_right.setText("保存");
    saveApi = new HallLabEditSaveApi();
  }

  @OnClick({ R2.id.aty_base_right }) public void onClick(View view) {
    // Clicks judged too fast by ForbidFastClickUtil are ignored, which stops duplicate save
    // requests from double taps.
    if (!ForbidFastClickUtil.isFastClick()) {
      if (view.getId() == R.id.aty_base_right) {
        HallLabEditSavaRequestBean beanSave = new HallLabEditSavaRequestBean();
        HallLabEditSavaRequestBean.ReqInfoBean reqInfoBean =
            new HallLabEditSavaRequestBean.ReqInfoBean();
        reqInfoBean.setInterfaceType("");
        reqInfoBean.setPasswd("");
        reqInfoBean.setRequestType("");
        reqInfoBean.setUser(PreferencesUtils.getString(this, "userId"));
        beanSave.setUserId(PreferencesUtils.getString(this, "userId"));
        // Send a copy without the built-in first entry, so the shown list stays intact
        ArrayList<HallLabEditBean.ColumnsBean> columnVoList = new ArrayList<>(selectedLabs);
        // The list is empty only if no load reply has arrived yet. In that case the empty list is
        // sent unchanged. Otherwise [猜你喜欢, A, B] is sent as [A, B].
        if (!columnVoList.isEmpty()) {
          columnVoList.remove(0);
        }
        beanSave.setColumnVoList(columnVoList);
        beanSave.setReqInfo(reqInfoBean);
        // The reply comes back through onCompleted, which tells it apart from the load reply by a
        // tag containing "updateColumn".
        saveApi.GetHallEdit(this, beanSave, this);
      }
    }
  }

  /**
   * The tag is matched by substring, and "updateColumn" is tested first, so a tag containing both
   * words is treated as a save. Only STATE_SUCCESS goes on; otherwise the lists are left as they
   * are.
   */
  @Override public void onCompleted(String tag, String response) {
    if (tag.contains("updateColumn")) {
      // connectSuccess returns a state code for the response, and anything other than
      // STATE_SUCCESS stops here, leaving the screen open.
      int code = HttpRequestUtils.getInstance().connectSuccess(HallLabEditAty.this, "栏目编辑", response);
      if (code == HttpRequestUtils.STATE_SUCCESS) {
        HallLabEditSaveBean beanSuccess = JSON.parseObject(response, HallLabEditSaveBean.class);
        // RESULT_OK tells the activity that started this screen that the column set changed, and
        // the screen then closes.
        setResult(RESULT_OK);
        buryPoint("P10022");
        finish();
      }
    } else if (tag.contains("columns")) {
      int code = HttpRequestUtils.getInstance().connectSuccess(HallLabEditAty.this, "栏目编辑", response);
      if (code == HttpRequestUtils.STATE_SUCCESS) {
        HallLabEditBean bean = JSON.parseObject(response, HallLabEditBean.class);
        // Both lists are cleared before refilling, so a repeated load, such as one after login,
        // does not duplicate tags.
        selectedLabs.clear();
        HallLabEditBean.ColumnsBean columnsBean = new HallLabEditBean.ColumnsBean();
        columnsBean.setColumnName("猜你喜欢");
        columnsBean.setColumnId("CNXH");
        selectedLabs.add(columnsBean);
        // The user's own columns follow the local entry. Index 0 is therefore always the entry the
        // save step removes.
        selectedLabs.addAll(bean.getMyColumns());
        selectedLabAdapter.notifyDataSetChanged();
        unselectedLabs.clear();
        // The unselected list is filled from the recommended columns in the reply.
        unselectedLabs.addAll(bean.getRecColumns());
        unselectedLabAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override protected BuryPointRequestBean.ReqPointInfoBean initBuryPointDate() {
    return new BuryPointRequestBean.ReqPointInfoBean(this, "", "99", "栏目编辑", "",
        "99", "科普堂");
  }

  /**
   * After a login the column request is sent again, and its reply replaces both lists.
   */
  @Override public void onLoginSuccess() {
    initialized();
  }
}
