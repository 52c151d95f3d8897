/*
 * Shows collected notices in a list, one row per entry with title, content, release time and
 * browse count. When given a recycled row, getView reuses the holder stored in its tag. Otherwise
 * it inflates and binds a new row. Either way it then fills every field from the entry at that
 * position. Text fields turn invisible when their value is empty, while the browse count falls
 * back to "0".
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.me.R;
import com.telrenor.me.bean.CollectBean;

import java.util.List;

/*
通知收藏页面利用的adapter
 */
public class CollectNoticeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference. It must be non-null and hold only notice entries, or getCount or the
     * implicit casts in getView fail.
     */
    private List<CollectBean.NoticeListBean> collectNoticeListData;

    public CollectNoticeAdapter(List collectNoticeListData, Context context) {
        this.context = context;
        this.collectNoticeListData = collectNoticeListData;
    }

    //长度
    @Override
    public int getCount() {
        return  collectNoticeListData.size();
    }

    //数据
    @Override
    public Object getItem(int position) {
        return collectNoticeListData.get(position);
    }

    //id
    @Override
    public long getItemId(int position) {
        // Ids are plain positions and are not stable across list changes.
        return position;
    }

    //视图
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            // Inflated without attaching to parent, since the list view adds the returned row
            // itself.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_collect_notice,parent,false);
            holder=new ViewHolder();
            ButterKnife.bind(holder,convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        
        //设置通知标题
        if(TextUtils.isEmpty(collectNoticeListData.get(position).getNoticeTitle())){
            // INVISIBLE keeps the title's space, so rows keep their layout when a title is
            // missing. The else branch must restore VISIBLE for recycled rows.
            holder.noticeCollectTitle.setVisibility(View.INVISIBLE);
        }else{
            holder.noticeCollectTitle.setVisibility(View.VISIBLE);
            holder.noticeCollectTitle.setText(collectNoticeListData.get(position).getNoticeTitle());
        }
        
        //设置通知内容
        if(TextUtils.isEmpty(collectNoticeListData.get(position).getNoticeContent())){
            holder.noticeCollectContent.setVisibility(View.INVISIBLE);
        }else{
            holder.noticeCollectContent.setVisibility(View.VISIBLE);
            holder.noticeCollectContent.setText(collectNoticeListData.get(position).getNoticeContent());
        }
        
        //设置通知发布时间
        if(TextUtils.isEmpty(collectNoticeListData.get(position).getReleaseTime())){
            holder.noticeCollectDate.setVisibility(View.INVISIBLE);
        }else{
            holder.noticeCollectDate.setVisibility(View.VISIBLE);
            holder.noticeCollectDate.setText(collectNoticeListData.get(position).getReleaseTime());
        }
        
        //设置浏览量
        if(TextUtils.isEmpty(collectNoticeListData.get(position).getNoticeBrowse())){
            // Browse count always shows. Null or empty prints "0", which overwrites a recycled
            // row's old number.
            holder.noticeCollectBrowse.setVisibility(View.VISIBLE);
            holder.noticeCollectBrowse.setText("0");
        }else{
            holder.noticeCollectBrowse.setVisibility(View.VISIBLE);
            holder.noticeCollectBrowse.setText(collectNoticeListData.get(position).getNoticeBrowse());
        }
        
        
        return convertView;
    }

    /**
     * Caches a row's four text views, filled by the binding class from the ids below.
     */
    class ViewHolder{
        @BindView(R.id.item_collect_notice_tv_title)
        TextView noticeCollectTitle;//标题
        @BindView(R.id.item_collect_notice_tv_content)
        TextView noticeCollectContent;//内容
        @BindView(R.id.item_collect_notice_tv_date)
        TextView noticeCollectDate;//发布时间
        @BindView(R.id.item_collect_notice_tv_browse)
        TextView noticeCollectBrowse;//浏览量
    }
}
