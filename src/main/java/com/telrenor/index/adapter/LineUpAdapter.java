/*
 * Shows a RecyclerView list of exhibit queue entries and turns taps on each row into callbacks.
 * onBindViewHolder reads one ActivitiesExperienceListBean and fills the row's views. It also
 * copies the values the callbacks need into the MyViewHolder, whose onClick later sends them to
 * the OnLineUpClickListener registered through setOnLineUpClickListener. The holder is an inner
 * class, so it reads the adapter's list, context and listener directly. refresh swaps the list and
 * loadMore appends to it; both redraw every row, which also refreshes each holder's stored
 * position.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.common.utils.ImageLoaderGlide;
import com.telrenor.index.R;
import com.telrenor.index.beans.LineUpBean;

import java.util.List;

public class LineUpAdapter extends RecyclerView.Adapter<LineUpAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero and onBindViewHolder does nothing. The
     * same list object is shared with callers through the constructor and getList, so changes made
     * outside show up on the next redraw.
     */
    private List<LineUpBean.ActivitiesExperienceListBean> list;

    private OnLineUpClickListener onLineUpClickListener;

    public LineUpAdapter(Context context, List<LineUpBean.ActivitiesExperienceListBean> list) {
        this.context = context;
        this.list = list;
    }

    //获取新数据
    public void refresh(List<LineUpBean.ActivitiesExperienceListBean> newDatas){
        // Keeps the caller's list object rather than a copy, so later loadMore calls append into
        // newDatas itself.
        list = newDatas;
        notifyDataSetChanged();
    }

    //获取更多数据
    public void loadMore(List<LineUpBean.ActivitiesExperienceListBean> moreDatas){
        // Appends in place, so list must be non-null and support addAll here; notifyDataSetChanged
        // rebinds every row, not only the added range.
        list.addAll(moreDatas);
        notifyDataSetChanged();
    }
    public List<LineUpBean.ActivitiesExperienceListBean> getList(){
        return list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_line_up, viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
        // With a null list the holder is left as it is.
        if (list != null) {
            //保存点击事件所需的数据
            holder.setItemPosition(i);
            holder.setAddress(list.get(i).getMapCoordinates());
            holder.setExhibitsId(list.get(i).getExhibitsId());
            holder.setLimiExperiencers(list.get(i).getLimiExperiencers());
            holder.setExhibitsName(list.get(i).getExhibitsName());
            holder.setSceneId(list.get(i).getSceneId());
            holder.setLineUp(list.get(i).getLineUp());
            holder.setScenelStatus(list.get(i).getScenelStatus());
            holder.setTrialCredicts(list.get(i).getTrialCredicts());
            // whetherLine takes the bean's number, the same value that decides below whether the
            // row is shown as queued.
            holder.setWhetherLine(list.get(i).getNumber());
            holder.setTotalNumber(list.get(i).getTotalNumber());
            holder.setScenelPeopleNum(list.get(i).getScenelPeopleNum());
            holder.setQueuingInstructions(list.get(i).getQueuingInstructions());
            //展品图片
            ImageLoaderGlide.imageLoader(this.context,list.get(i).getExhibitsPictures(),10, R.mipmap.ic_recommend_default,holder.image);
            //展品名称
            holder.tvTitle.setText(list.get(i).getExhibitsName());
            // Colors and backgrounds are set on every bind, so a recycled row never keeps styling
            // from its previous item.
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.gray3));
            holder.tvTitle.setBackgroundResource(android.R.color.white);
            //展品位置
            holder.tvAddress.setText(list.get(i).getMapCoordinates());
            holder.tvAddress.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvAddress.setBackgroundResource(android.R.color.white);
            // Only the start drawable is set; a 0 for top, end and bottom means no drawable on
            // those sides.
            holder.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_place_icon,0,0,0);
            //展品场次
            holder.tvTime.setText("最近场次"+list.get(i).getRecentScenel());
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvTime.setBackgroundResource(android.R.color.white);
            holder.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_scene_icon,0,0,0);
            //时长
            holder.tvLong.setText(list.get(i).getProjectTime()+"分钟");
            holder.tvLong.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvLong.setBackgroundResource(android.R.color.white);
            holder.tvLong.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_time_icon,0,0,0);
            //预约人数
            holder.tvNumber.setTextColor(context.getResources().getColor(R.color.gray9));
            holder.tvNumber.setBackgroundResource(android.R.color.white);
            holder.tvNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.aty_experience_people_icon,0,0,0);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing sign-up count is
            // shown as 0 people rather than as a blank.
            if(TextUtils.isEmpty(list.get(i).getSignUpNum())){
                holder.tvNumber.setText("已预约人数：0人");
            }else{
                holder.tvNumber.setText("已预约人数："+list.get(i).getSignUpNum()+"人");
            }
            //排队人数
            if(TextUtils.isEmpty(list.get(i).getNumber())){
                // An empty number means the user is not in the queue: the label and own number are
                // hidden, and the button reads 排队 (queue) on the first background. Otherwise the
                // number is shown, and the button reads 取消排队 (cancel queue) on the second
                // background.
                holder.tvLabel.setVisibility(View.GONE);
                holder.tvMyNumber.setVisibility(View.GONE);
                holder.tvLineUpNumber.setText("排队");
                holder.tvLineUpNumber.setBackgroundResource(R.mipmap.aty_experience_bg_one);
            }else{
                // Both branches set visibility explicitly, because a recycled row may still carry
                // the other state.
                holder.tvLabel.setVisibility(View.VISIBLE);
                holder.tvMyNumber.setVisibility(View.VISIBLE);
                holder.tvMyNumber.setText(list.get(i).getNumber());
                holder.tvLineUpNumber.setText("取消排队");
                holder.tvLineUpNumber.setBackgroundResource(R.mipmap.aty_experience_bg_two);
            }



            // Up to three resource types fill fixed slots in order: index 0 goes to imgvAI, 1 to
            // imgvMovie and 2 to imgvAR, and slots past the list's size are hidden. Only slot 0
            // asks setImage for the first-slot icon. Example: ["MP4","MP3"] shows live_one in
            // imgvAI and ai_two in imgvMovie, and hides imgvAR.
            List<String> resourceTypes = list.get(i).getResourcesList();
            // getResourcesList must be non-null here, since size is called on it.
            if (list.get(i).getResourcesList().size() > 0) {
                holder.imgvAI.setVisibility(View.VISIBLE);
                setImage(holder.imgvAI,resourceTypes.get(0),true);
            } else {
                holder.imgvAI.setVisibility(View.GONE);
            }

            if (list.get(i).getResourcesList().size() > 1) {
                holder.imgvMovie.setVisibility(View.VISIBLE);
                setImage(holder.imgvMovie,resourceTypes.get(1),false);
            } else {
                holder.imgvMovie.setVisibility(View.GONE);
            }

            if (list.get(i).getResourcesList().size() > 2) {
                holder.imgvAR.setVisibility(View.VISIBLE);
                setImage(holder.imgvAR,resourceTypes.get(2),false);
            } else {
                holder.imgvAR.setVisibility(View.GONE);
            }
        }

    }

    //图片高亮
    private void setImage(ImageView imageView,String resourceType,boolean firstSlot){     //firstSlot 为 true 时使用第一个位置的图标
        // A String switch throws NullPointerException on a null resourceType. Types other than
        // MP3, AR and MP4 leave the view's current drawable unchanged, which on a recycled row is
        // the icon from its earlier item.
        switch (resourceType){
            case "MP3" :
                imageView.setImageResource(firstSlot ? R.mipmap.ai_one : R.mipmap.ai_two);
                break;
            case "AR" :
                imageView.setImageResource(firstSlot ? R.mipmap.ar_one : R.mipmap.ar_two);
                break;
            case "MP4" :
                imageView.setImageResource(firstSlot ? R.mipmap.live_one : R.mipmap.live_two);
                break;
            default:
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    //定义MyViewHolder类，用来保存RecyclerView中的条目各控件实例
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Position at the last bind; onClick reports it and uses it as the index into list.
         */
        private int itemPosition;
        /**
         * These string fields snapshot the bound item, so onClick can pass them without reading
         * the list again.
         */
        private String exhibitsId;
        private String limiExperiencers;
        private String address;
        private String exhibitsName;         //展品名称
        private String sceneId;             //场次id
        private String lineUp;             //是否排队
        private String scenelStatus;       //场次状态
        private String trialCredicts;     //积分
        private String whetherLine;       //判断是否排队
        private String totalNumber;      //总排队人数
        private String scenelPeopleNum;  //场次总人数
        private String queuingInstructions;  //排队说明
        /**
         * The annotated view fields are assigned directly by the binding class when the
         * constructor calls ButterKnife.bind, so they cannot be private.
         */
        @BindView(R.id.listitem_line_up_relative)
        RelativeLayout relativeLayout;
        @BindView(R.id.listitem_line_up_imgv_image)
        ImageView image;
        @BindView(R.id.listitem_line_up_tv_title)
        TextView tvTitle;
        @BindView(R.id.listitem_line_up_tv_address)
        TextView tvAddress;
        @BindView(R.id.listitem_line_up_tv_time)
        TextView tvTime;
        @BindView(R.id.listitem_line_up_tv_long)
        TextView tvLong;
        @BindView(R.id.listitem_line_up_tv_number)
        TextView tvNumber;
        @BindView(R.id.listitem_line_up_tv_line_up_number)
        TextView tvLineUpNumber;
        @BindView(R.id.listitem_line_up_tv_label)
        TextView tvLabel;
        @BindView(R.id.listitem_line_up_tv_my_number)
        TextView tvMyNumber;
        @BindView(R.id.listitem_line_up_img_ar)
        ImageView imgvAR;
        @BindView(R.id.listitem_line_up_img_audio)
        ImageView imgvAI;
        @BindView(R.id.listitem_line_up_img_ar_video)
        ImageView imgvMovie;

        public String getQueuingInstructions() {
            return queuingInstructions;
        }

        public void setQueuingInstructions(String queuingInstructions) {
            this.queuingInstructions = queuingInstructions;
        }

        public String getWhetherLine() {
            return whetherLine;
        }

        public void setWhetherLine(String whetherLine) {
            this.whetherLine = whetherLine;
        }

        public String getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(String totalNumber) {
            this.totalNumber = totalNumber;
        }

        public String getScenelPeopleNum() {
            return scenelPeopleNum;
        }

        public void setScenelPeopleNum(String scenelPeopleNum) {
            this.scenelPeopleNum = scenelPeopleNum;
        }


        public String getTrialCredicts() {
            return trialCredicts;
        }

        public void setTrialCredicts(String trialCredicts) {
            this.trialCredicts = trialCredicts;
        }

        public String getScenelStatus() {
            return scenelStatus;
        }

        public void setScenelStatus(String scenelStatus) {
            this.scenelStatus = scenelStatus;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        public String getExhibitsId() {
            return exhibitsId;
        }

        public void setExhibitsId(String exhibitsId) {
            this.exhibitsId = exhibitsId;
        }

        public String getLimiExperiencers() {
            return limiExperiencers;
        }

        public void setLimiExperiencers(String limiExperiencers) {
            this.limiExperiencers = limiExperiencers;
        }

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs here, so every annotated view is set before onBindViewHolder uses it; a
            // layout missing one of the ids fails at construction.
            ButterKnife.bind(this, itemView);
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getExhibitsName() {
            return exhibitsName;
        }

        public void setExhibitsName(String exhibitsName) {
            this.exhibitsName = exhibitsName;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getLineUp() {
            return lineUp;
        }

        public void setLineUp(String lineUp) {
            this.lineUp = lineUp;
        }

        @OnClick({R.id.listitem_line_up_relative, R.id.listitem_line_up_tv_line_up_number, R.id.listitem_line_up_tv_my_number})
        public void onClick(View view){
            // With no listener registered, taps are ignored.
            if (onLineUpClickListener == null) {
                return;
            }
            // One handler serves three views and branches on id. The queue button sends the full
            // snapshot plus context, the row sends the id and area code, and the my-number text
            // sends the id and address.
            if (view.getId() == R.id.listitem_line_up_tv_line_up_number) {
                onLineUpClickListener.onLineUpClick(getItemPosition(), getLimiExperiencers(), getExhibitsId(), getAddress(), getExhibitsName(),
                        getSceneId(),getLineUp(),getScenelStatus(),getTrialCredicts(),getTotalNumber(),getScenelPeopleNum(),getQueuingInstructions(),context);
            } else if (view.getId() == R.id.listitem_line_up_relative) {
                // areaCode is read from list at the stored position instead of from the snapshot,
                // so it reflects the list as it is at tap time.
                onLineUpClickListener.onItemClick(getItemPosition(), getExhibitsId(),list.get(getItemPosition()).getAreaCode());
            }else if(view.getId() == R.id.listitem_line_up_tv_my_number){
                onLineUpClickListener.onNumBerClick(getItemPosition(), getExhibitsId(), getAddress());
            }
        }
    }



    /**
     * Can be set or replaced at any time, since onClick reads the current value on each tap; null
     * turns callbacks off.
     */
    public void setOnLineUpClickListener(OnLineUpClickListener onLineUpClickListener) {
        this.onLineUpClickListener = onLineUpClickListener;
    }


    /**
     * Receives row taps; each method matches one of the three clickable views in the item layout.
     */
    public interface OnLineUpClickListener {
        void onItemClick(int position, String exhibitsId,String areaCode);

        void onLineUpClick(int position, String limiExperiencers, String exhibitsId,String address,String exhibitsName,String sceneId,String lineUp,
                           String scenelStatus,String trialCredicts,String totalNumber,String scenelPeopleNum,String queuingInstructions,Context context);

        void onNumBerClick(int position, String exhibitsId,String address);
    }






}
