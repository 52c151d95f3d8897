/*
 * Binds RouteInfo items to rows of a list, inflating custom_data_view once per recycled row and
 * caching its child views in a Holder stored as the view's tag. Each bind picks one of two
 * renderings from the item's own custom flag: a fixed "custom route" entry or a regular route with
 * cover, reason, travel time, floors and an enabled/disabled details button. A selected index
 * (mSelectedId) is shared between the adapter and every Holder and colours the matching route row
 * blue. Taps on a row's button are forwarded with that row's position to the listener set through
 * setOnClickRouteMoreListener.
 */
package com.torrerio.recommendroutes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.controls.GlideTools;
import com.torrerio.dnavi.entity.RouteInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CustomArrayAdapter extends ArrayAdapter<RouteInfo> {

    /**
     * Two view types are declared and getViewTypeCount reports VIEW_TYPE_SIZE (2). Both types
     * inflate the same layout, so a Holder fits either kind of row.
     */
    private static final int VIEW_TYPE_ROUTE = 0;
    private static final int VIEW_TYPE_CUSTOM = 1;
    private static final int VIEW_TYPE_SIZE = 2;
    private static final int IMAGE_RADIUS = 10;

    private static final int IMAGE_CUSTOM = R.mipmap.custom_route;
    private static final int IMAGE_ROUTE = R.mipmap.mapctrl_pushmsg_placeholder;

    private final LayoutInflater mInflater;

    /**
     * -1 means no selection; setSelectedId only ever stores -1 or an index in 0..getCount()-1.
     */
    private int mSelectedId = -1;

    public CustomArrayAdapter(Context context) {
        super(context, R.layout.custom_data_view);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public interface OnClickRouteMoreListener {
        void onClickRouteMore(int position);
    }


    private OnClickRouteMoreListener mOnClickRouteMoreListener;

    public void setOnClickRouteMoreListener(OnClickRouteMoreListener listener) {
        mOnClickRouteMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is reported as the custom type. With 5 items, position 4 is
        // custom and 0..3 are routes; with an empty list getCount()-1 is -1 and no position
        // matches.
        return (position == getCount() - 1) ? VIEW_TYPE_CUSTOM : VIEW_TYPE_ROUTE;
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        final Holder holder;
        // A new row is inflated and gets a Holder only when no recycled view is offered; a
        // recycled view already carries its Holder as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.custom_data_view, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.setData(getItem(position), position);
        return convertView;
    }

    /**
     * Ids outside the current item range clear the selection: with 5 items, setSelectedId(7) or
     * setSelectedId(-3) both store -1. notifyDataSetChanged then rebinds the rows so the highlight
     * colours are redrawn.
     */
    public void setSelectedId(int id) {
        final int count = getCount();
        if (id >= 0 && id < count) {
            mSelectedId = id;
        } else {
            mSelectedId = -1;
        }
        notifyDataSetChanged();
    }

    public int getSelectedId() {
        return mSelectedId;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_SIZE;
    }

    private class Holder {
        public TextView textView, reason;
        public ImageView img;
        public TextView text;
        public TextView item_floor;
        public TextView btnDiy;
        public int position;

        Holder(View view) {
            textView = view.findViewById(R.id.textView);
            reason = view.findViewById(R.id.textView_reason);
            img = view.findViewById(R.id.item_img);
            text = view.findViewById(R.id.item_text);
            item_floor = view.findViewById(R.id.item_floor);
            btnDiy = view.findViewById(R.id.btn_diy);
            // The click handler reads the Holder's position field when the tap happens, and
            // setData overwrites that field on every bind, so a recycled row reports the position
            // it currently shows. If no listener is set, the tap does nothing.
            btnDiy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnClickRouteMoreListener != null) {
                        mOnClickRouteMoreListener.onClickRouteMore(position);
                    }
                }
            });
        }


        /**
         * The rendering follows data.isCustomFlag(), not getItemViewType.
         */
        void setData(@NotNull RouteInfo data, int position) {
            this.position = position;
            if (data.isCustomFlag()) {
                setCustom();
            } else {
                setRoute(data, position);
            }
        }

        private void setCustom() {
            GlideTools.setPreviewImage(img, null, IMAGE_CUSTOM, IMAGE_RADIUS);
            textView.setText("定制路线");
            reason.setText("");
            btnDiy.setText("去定制");

            item_floor.setVisibility(View.INVISIBLE);
            text.setVisibility(View.VISIBLE);
            text.setText("自定义");
        }

        private void setRoute(RouteInfo data, int position) {
            GlideTools.setPreviewImage(img, data.routeCover, IMAGE_ROUTE, IMAGE_RADIUS);
            textView.setText(data.getTitle());

            // Fixing the reason text at exactly two lines keeps every route row the same height,
            // including when the reason is empty.
            reason.setIncludeFontPadding(false);
            reason.setMaxLines(2);
            reason.setMinLines(2);
            if (!TextUtils.isEmpty(data.introduceReason)) {
                reason.setText("推荐理由:" + data.introduceReason);
            } else {
                reason.setText("");
            }

            if (!TextUtils.isEmpty(data.travelTime)) {
                text.setVisibility(View.VISIBLE);
                text.setText(data.travelTime);
            } else {
                text.setVisibility(View.GONE);
            }
            btnDiy.setText("详情");
            btnDiy.setEnabled(data.isEnable());

            // Floors are joined with "-" and the trailing dash is removed: ["1F", "2F"] gives
            // "1F-2F-" and then "1F-2F". The size check guarantees deleteCharAt has a character to
            // remove.
            List<String> floor = data.getFloor();
            if (floor != null && floor.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String f : floor) {
                    sb.append(f + "-");
                }
                item_floor.setText(sb.deleteCharAt(sb.length() - 1).toString());
            } else {
                item_floor.setText("");
            }

            // The route whose position equals mSelectedId gets blue title and reason; every other
            // route row is reset to the default grey colours.
            if (mSelectedId == position) {
                textView.setTextColor(Color.parseColor("#0BA3FC"));
                reason.setTextColor(Color.parseColor("#0BA3FC"));
            } else {
                textView.setTextColor(Color.parseColor("#333333"));
                reason.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
