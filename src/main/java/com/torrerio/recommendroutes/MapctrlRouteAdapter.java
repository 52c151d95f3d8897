/*
 * Shows the points of one RouteLine in a RecyclerView, one row per entry of its elementList, with
 * picture, name, distance from the user's last known location, the line's travel time and the
 * point's place. setRouteLine and setMapController must both be called before rows are bound,
 * because binding reads the route line and asks the map controller for the current location and
 * the distance. setRouteLine only stores the line and does not call notifyDataSetChanged. Each
 * row's button asks the CtrlRouteList listener to navigate to that point, then hides the detail
 * panel and the route list.
 */
package com.torrerio.recommendroutes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.controls.CtrlRouteList;
import com.torrerio.dnavi.controls.GlideTools;
import com.torrerio.dnavi.entity.RouteLine;
import com.torrerio.dnavi.entity.RouteLinePoint;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;

import java.math.BigDecimal;
import java.util.List;

public class MapctrlRouteAdapter extends RecyclerView.Adapter{
    /**
     * Detail panel that a row's button hides after handing a point to the listener.
     */
    LinearLayout ll_detail;
    Context context;
    RouteLine routeLine;
    IMapController mapController;
    CtrlRouteList.OnCtrlRouteListListener mListener;
    OnItemClickListener onItemClickListener;
    public MapctrlRouteAdapter(Context context,LinearLayout ll_detail) {
        this.context=context;
        this.ll_detail=ll_detail;
    }
    /**
     * 列表监听
     */
    public interface OnItemClickListener {
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mapctrl_route, parent, false);
        return new TaskRecycleViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskRecycleViewHolder taskHolder=(TaskRecycleViewHolder)holder;
        // Without a route line the row keeps whatever text it already shows, though its button
        // listener is still set below.
        if(null!=routeLine){
            List<RouteLinePoint> list=routeLine.elementList;
            // Guards against positions beyond the element list, since the list can differ from the
            // count the RecyclerView last read.
            if(list.size()>position)
            {
                RouteLinePoint routeLinePoint=list.get(position);
                GlideTools.setPreviewImage(taskHolder.iv_photo, routeLinePoint.elementPicture, R.mipmap.mapctrl_pushmsg_placeholder, 10);
                taskHolder.tv_text.setText(routeLinePoint.elementName);
                // The distance runs from the last located PathNode to the point's own PathNode;
                // both come from mapController, which must not be null here.
                PathNode pathNode=mapController.getLocation().getLastLocation();
                double juli=mapController.getOperate().calculateDistance(pathNode ,routeLinePoint.getPathNode());
                // Rounds half up to two decimals, so 12.345 becomes 12.35 and 7.0 stays 7.0; the
                // label then appends "m".
                BigDecimal bigDecimal = new BigDecimal(juli);
                juli=bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                taskHolder.tv_juli.setText("距离展品："+juli+"m");
                taskHolder.tv_time.setText(routeLine.travelTime);
                taskHolder.tv_weizhi.setText(routeLinePoint.elementPlace);
            }
        }

        // A new listener is set on every bind so it captures the position of this bind.
        taskHolder.bt_daiwozou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored when a listener exists and reports no location; with no
                // listener it goes on, but only the lookup below runs.
                if(null!=mListener && !mListener.hasLocation())
                {
                    return;
                }
                RouteLinePoint routeLinePoint;
                // The point is fetched again through routeLine.get and null-checked before
                // navigation is requested.
                routeLinePoint=routeLine.get(position);
                if(null!=routeLinePoint && null!=mListener)
                {
                    mListener.onNaviRoute(routeLinePoint);
                }
                // The panel and the route list are hidden only when a listener exists, after any
                // navigation request.
                if(null!=mListener)
                {
                    ll_detail.setVisibility(View.GONE);
                    mListener.onHideRouteList();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no route line is set; otherwise one row per element.
        return routeLine == null ? 0 : routeLine.elementList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class TaskRecycleViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;
        private TextView tv_text;
        private TextView tv_juli;
        private TextView tv_time;
        private TextView tv_weizhi;
        private Button bt_daiwozou;
        public TaskRecycleViewHolder(View itemView) {
            super(itemView);
            //初始化各部件
            iv_photo =itemView.findViewById(R.id.iv_photo);
            tv_text =  itemView.findViewById(R.id.tv_text);
            tv_juli =  itemView.findViewById(R.id.tv_juli);
            tv_time =  itemView.findViewById(R.id.tv_time);
            bt_daiwozou =  itemView.findViewById(R.id.bt_daiwozou);
            tv_weizhi =  itemView.findViewById(R.id.tv_weizhi);
        }
    }

    public RouteLine getRouteLine() {
        return routeLine;
    }

    public void setRouteLine(RouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public IMapController getMapController() {
        return mapController;
    }

    public void setMapController(IMapController mapController) {
        this.mapController = mapController;
    }

    public CtrlRouteList.OnCtrlRouteListListener getmListener() {
        return mListener;
    }

    public void setmListener(CtrlRouteList.OnCtrlRouteListListener mListener) {
        this.mListener = mListener;
    }
}
