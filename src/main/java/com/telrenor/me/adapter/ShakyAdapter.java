/*
 * Supplies list rows for a BaseAdapter from a list of ShakyBean.MyActivitytListBean. getView
 * inflates an item_shaky row or reuses a recycled one through its tagged ViewHolder. It then fills
 * the cover image, live-condition badge, title, date, appointment-state text and address. The
 * evaluate and questionnaire buttons are shown only for certain state codes. The evaluate button
 * opens an EvaluateDialog and posts its result on the default EventBus. The questionnaire button
 * refreshes the list and hands the row position to the listener given to SetOnClickListener.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.common.beans.EvaluateEventBean;
import com.telrenor.common.dialog.EvaluateDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.me.R;
import com.telrenor.me.bean.ShakyBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShakyAdapter extends BaseAdapter {

    /**
     * The list is kept as passed in, not copied. getCount, getItem and getView read it directly,
     * so it must not be null and every position must be below its size.
     */
    private List<ShakyBean.MyActivitytListBean> shakyListData;
    private Context context;

    public interface HolderQuestionClickListener {
        void onQuestionHolderClick(int position);
    }

    /**
     * Must be set through SetOnClickListener before any questionnaire button is tapped, because
     * both questionnaire click handlers call it directly.
     */
    protected HolderQuestionClickListener holderQuestionClickListener;

    public ShakyAdapter(List<ShakyBean.MyActivitytListBean> shakyListData, Context context) {
        this.context = context;
        this.shakyListData = shakyListData;
    }


    @Override
    public int getCount() {
        return shakyListData.size();
    }

    @Override
    public ShakyBean.MyActivitytListBean getItem(int i) {
        return shakyListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so an id stays with the slot, not the item, if the list
        // is reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means there is no row to recycle. Otherwise the holder tagged on the row by
        // an earlier call is reused, so every view below must be set again to avoid showing the
        // previous item's data.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shaky, viewGroup, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The default image is shown while the cover loads and also when loading fails, replacing
        // whatever a recycled row held.
        Glide.with(context)
                .load(shakyListData.get(position).getAcCoverPath())
                .placeholder(R.mipmap.ic_hot_default)
                .error(R.mipmap.ic_hot_default)
                .into(holder.itemShakyImg);

        // 直播状态 0预览 1直播中 2回顾 3已结束
        if ("0".equals(shakyListData.get(position).getLiveCondition())) {
            // The literal is on the left of equals, so a null live condition falls through to the
            // else branch and hides the badge instead of throwing.
            holder.iv_live_condition.setVisibility(View.VISIBLE);
            holder.iv_live_condition.setImageResource(R.mipmap.ic_live_preview);
        } else if ("1".equals(shakyListData.get(position).getLiveCondition())) {
            holder.iv_live_condition.setVisibility(View.VISIBLE);
            holder.iv_live_condition.setImageResource(R.mipmap.ic_live);
        } else if ("2".equals(shakyListData.get(position).getLiveCondition())) {
            holder.iv_live_condition.setVisibility(View.VISIBLE);
            holder.iv_live_condition.setImageResource(R.mipmap.ic_live_review);
        } else if ("3".equals(shakyListData.get(position).getLiveCondition())) {
            holder.iv_live_condition.setVisibility(View.VISIBLE);
            holder.iv_live_condition.setImageResource(R.mipmap.ic_live_finished);
        } else {
            holder.iv_live_condition.setVisibility(View.GONE);
        }

        //标题
        if (!TextUtils.isEmpty(shakyListData.get(position).getActivityName())) {
            // Empty title and date are cleared explicitly, since the recycled TextView may still
            // hold another item's text.
            holder.itemShakyTitleTv.setText(shakyListData.get(position).getActivityName());
        } else {
            holder.itemShakyTitleTv.setText("");
        }

        //日期
        if (!TextUtils.isEmpty(shakyListData.get(position).getProjectTime())) {
            holder.itemShakyDateTv.setText(shakyListData.get(position).getProjectTime());
        } else {
            holder.itemShakyDateTv.setText("");
        }

        // 状态
        holder.shakyStatus.setText("");
        holder.shakyEvaluate.setVisibility(View.GONE);
        holder.itemShakyQuestionTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(shakyListData.get(position).getUserAppointState())) {
            String userAppointState = shakyListData.get(position).getUserAppointState();
            // An empty or unlisted state code matches no branch. The status text is then empty
            // and both buttons stay hidden.
            if (userAppointState.equals("0")) {//待审核
                holder.shakyStatus.setText("待审核");
                holder.shakyEvaluate.setVisibility(View.GONE);
                holder.itemShakyQuestionTv.setVisibility(View.GONE);
            } else if (userAppointState.equals("1")) {//审核未通过
                holder.shakyStatus.setText("审核未通过");
                holder.shakyEvaluate.setVisibility(View.GONE);
                holder.itemShakyQuestionTv.setVisibility(View.GONE);
            } else if (userAppointState.equals("2")) {//待参加
                holder.shakyStatus.setText("待参加");
                holder.shakyEvaluate.setVisibility(View.GONE);
                holder.itemShakyQuestionTv.setVisibility(View.GONE);
            } else if (userAppointState.equals("3")) {//待评论
                holder.shakyStatus.setText("待评论");
                holder.shakyEvaluate.setVisibility(View.VISIBLE);
                // Only state "3" installs an evaluate listener. In every other state the button is
                // GONE, so a stale listener on a recycled view cannot be reached.
                holder.shakyEvaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is created and shown only when
                        // ForbidFastClickUtil.isFastClick returns false.
                        if (!ForbidFastClickUtil.isFastClick()) {
                            // The dialog supplies level and comment. The posted EvaluateEventBean
                            // adds this row's activity, scene and venue ids plus the fixed codes
                            // "refresh" and "2" for its subscribers. The ids are read from the
                            // list when the dialog reports back, not when the row was bound.
                            EvaluateDialog evaluateDialog = new EvaluateDialog(context, new EvaluateDialog.CommonDialogListener() {
                                @Override
                                public void onCommonDialog(String level, String comment) {
                                    //发布通知更新
                                    EventBus.getDefault().
                                            post(new EvaluateEventBean(
                                                    "refresh",//eventCode
                                                    comment,//comment
                                                    shakyListData.get(position).getActivityId(),//action_id
                                                    level, //level
                                                    shakyListData.get(position).getSceneID(),//scene_code
                                                    "2",//situation
                                                    shakyListData.get(position).getVenueId()//venue_code
                                            ));
                                }

                            });
                            evaluateDialog.show();
                        }


                    }

                });

                // The questionnaire button appears only for states "3" and "4", and only when
                // getIsSurvey_info is exactly "1". The isEmpty test runs first, so a null value
                // hides the button.
                if ((!TextUtils.isEmpty(shakyListData.get(position).getIsSurvey_info())) &&
                        shakyListData.get(position).getIsSurvey_info().equals("1")) {
                    holder.itemShakyQuestionTv.setVisibility(View.VISIBLE);
                    holder.itemShakyQuestionTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every visible row is rebound before the listener receives the
                            // position captured when this row was bound.
                            notifyDataSetChanged();
                            holderQuestionClickListener.onQuestionHolderClick(position);
                        }
                    });
                } else {
                    holder.itemShakyQuestionTv.setVisibility(View.GONE);
                }


            } else if (userAppointState.equals("4")) {//已结束
                holder.shakyStatus.setText("已结束");
                holder.shakyEvaluate.setVisibility(View.GONE);
                holder.itemShakyQuestionTv.setVisibility(View.GONE);

                if ((!TextUtils.isEmpty(shakyListData.get(position).getIsSurvey_info())) &&
                        shakyListData.get(position).getIsSurvey_info().equals("1")) {
                    holder.itemShakyQuestionTv.setVisibility(View.VISIBLE);
                    holder.itemShakyQuestionTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyDataSetChanged();
                            holderQuestionClickListener.onQuestionHolderClick(position);
                        }
                    });
                } else {
                    holder.itemShakyQuestionTv.setVisibility(View.GONE);
                }

            } else if (userAppointState.equals("5")) {//已取消
                holder.shakyStatus.setText("已取消");
                holder.shakyEvaluate.setVisibility(View.GONE);
                holder.itemShakyQuestionTv.setVisibility(View.GONE);
            } else if (userAppointState.equals("6")) {//已爽约
                holder.shakyStatus.setText("爽约");
                holder.shakyEvaluate.setVisibility(View.GONE);
                holder.itemShakyQuestionTv.setVisibility(View.GONE);
            }
        }

        // An empty address sets the view to GONE rather than blanking it, so it takes no space in
        // the row.
        if (!TextUtils.isEmpty(shakyListData.get(position).getActivityAddress())) {
            holder.itemShakyAddress.setVisibility(View.VISIBLE);
            holder.itemShakyAddress.setText(shakyListData.get(position).getActivityAddress());
        } else {
            holder.itemShakyAddress.setVisibility(View.GONE);
        }

        // When a row was recycled, this is the same view that was passed in, now refilled.
        return view;
    }


    /**
     * 设置点击事件接口
     */
    public void SetOnClickListener(HolderQuestionClickListener holderQuestionClickListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.holderQuestionClickListener = holderQuestionClickListener;
    }

    /**
     * ButterKnife.bind fills these fields through ShakyAdapter$ViewHolder_ViewBinding, which
     * writes them directly. They therefore stay non-private.
     */
    class ViewHolder {

        @BindView(R.id.item_shaky_evaluate)
        TextView shakyEvaluate;
        @BindView(R.id.item_shaky_status)
        TextView shakyStatus;
        @BindView(R.id.item_shaky_img)
        ImageView itemShakyImg;
        @BindView(R.id.item_shaky_title)
        TextView itemShakyTitleTv;
        @BindView(R.id.item_shaky_date)
        TextView itemShakyDateTv;
        @BindView(R.id.item_shaky_address)
        TextView itemShakyAddress;
        @BindView(R.id.item_shaky_question)
        TextView itemShakyQuestionTv;
        @BindView(R.id.iv_live_condition)
        ImageView iv_live_condition;

    }

}
