/*
 * Backs the search result ListView by drawing each PoiNode as a numbered row with its name, floor
 * and rounded distance, and highlighting the row at mSelectedId. The selection is a position:
 * setData resets it to -1, and setSelectedId range-checks it against the current count and
 * refreshes. Each row's ViewHolder forwards navi button taps to OnSearchListNaviListener with the
 * position it was last bound to.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.a3dnavi.R;
import com.loopeer.shadow.ShadowView;
import com.torrerio.dnavi.mapcontroller.PoiNode;

import java.util.ArrayList;
import java.util.List;

class CtrlPoiSearchListAdapter extends BaseAdapter {
    private static final int COLOR_GRAY = 0xFF888888;
    private static final int COlOR_BLACK = 0xFF353535;
    private static final int COlOR_WHITE = 0xFFFFFFFF;
    private final Context mContext;
    private List<PoiNode> mList;
    /**
     * -1 means no row is highlighted.
     */
    private int mSelectedId = -1;
    private ArrayList<PoiNode>poiNodes;

    public CtrlPoiSearchListAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Stores the list by reference and drops the selection; the caller must call
     * notifyDataSetChanged to redraw.
     */
    public void setData(List<PoiNode> list) {
        mSelectedId = -1;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Returns null for every position; callers index their own copy of the list instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the ViewHolder stored in the view's tag, and rebinds on every call so recycled views
     * show the current row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_listview_search, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.updateData(position);
        return convertView;
    }

    /**
     * Out-of-range positions clear the selection, e.g. 5 with 3 rows gives -1; every call redraws
     * the list.
     */
    public void setSelectedId(int position) {
        System.out.println("-----------SearchListAdapter--------setSelectedId--------->"+position);
        int count = getCount();
        if (position >= 0 && position < count) {
            mSelectedId = position;
        } else {
            mSelectedId = -1;
        }
        notifyDataSetChanged();
    }

    public int getSelectedId() {
        return mSelectedId;
    }

    class ViewHolder implements View.OnClickListener {


        public ShadowView shadowView;
        public View contentView;


        public TextView textNumber;
        public TextView textTitle;
        public TextView textFloor;
        public TextView textDistance;
        public TextView btnNavi;

        /**
         * Updated on each bind, so a tap reports the row currently shown rather than the one the
         * view was first inflated for.
         */
        public int mPosition;

        public ViewHolder(View view) {
            shadowView = (ShadowView) view.findViewById(R.id.shadowView);
            contentView = view.findViewById(R.id.contentView);

            textNumber = (TextView) view.findViewById(R.id.textNumber);
            textTitle = (TextView) view.findViewById(R.id.textTitle);
            textFloor = (TextView) view.findViewById(R.id.textFloor);
            btnNavi = (TextView) view.findViewById(R.id.btnNavi);
            btnNavi.setOnClickListener(this);
            textDistance = (TextView) view.findViewById(R.id.textDistance);



        }

        void updateData(int position) {
            mPosition = position;

            PoiNode poi = mList.get(position);

            textNumber.setText(String.valueOf(position + 1));
            textTitle.setText(poi.elementName);
            textFloor.setText(poi.mapFloor);
            // Empty for negative distances (no location) or nodes without coordinates; otherwise
            // rounded to whole metres, e.g. 12.6 becomes "13m".
            if (poi.mDistance < 0 || !poi.hasCoor()) {
                textDistance.setText("");
            } else {
                textDistance.setText(String.format("%.0fm", poi.mDistance));
            }

            // Every styled property is set in both branches, so a recycled view never keeps a
            // stale highlight.
            boolean selected = position == mSelectedId;
            shadowView.setShadowColor(selected ? 0x515F92B0 : 0);
            contentView.setBackgroundColor(selected ? 0xFF0BA3FC : 0xFFF5F5F5);
            textNumber.setBackgroundResource(selected ? R.drawable.shape_circle_none_selected : R.drawable.shape_circle_none);
            textNumber.setTextColor(selected ? COlOR_WHITE : COLOR_GRAY);
            textTitle.setTextColor(selected ? COlOR_WHITE : COlOR_BLACK);
            textFloor.setTextColor(selected ? COlOR_WHITE : COLOR_GRAY);
            btnNavi.setBackgroundResource(selected ? R.mipmap.icon_navi_checked : R.mipmap.icon_nav);
            textDistance.setTextColor(selected ? COlOR_WHITE : COLOR_GRAY);
        }

        @Override
        public void onClick(View v) {
            if (mNaviListener != null) {
                mNaviListener.onClickNavi(mPosition);
            }
        }
    }

    private OnSearchListNaviListener mNaviListener;

    public void setOnSearchListNaviListener(OnSearchListNaviListener listener) {
        mNaviListener = listener;
    }

    public interface OnSearchListNaviListener {
        void onClickNavi(int position);
    }
}
