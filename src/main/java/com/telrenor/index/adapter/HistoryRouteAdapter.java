/*
 * Shows a list of saved routes, one row per entry with its name, insert time and venue name, and
 * lets each row be edited, deleted or opened. The adapter changes the list it was given in place.
 * A rename updates the entry's route name and passes the route id and the new name to the hosting
 * HistoryRouteAty. A delete passes the route id to the activity and then removes the entry. Each
 * holder remembers the position it was last bound to, and every click branch reads the entry at
 * that position.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrenor.index.R;
import com.telrenor.index.aty.HistoryRouteAty;
import com.telrenor.index.beans.HistoryRouteBean;
import com.telrenor.index.dialog.CompileDialog;
import com.telrenor.index.dialog.DelectDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class HistoryRouteAdapter extends RecyclerView.Adapter<HistoryRouteAdapter.MyHolder> implements OnLoadMoreListener, OnRefreshListener {

    private Context context;
    /**
     * The caller's list is stored by reference, so renames and removals made here also change the
     * caller's list.
     */
    private List<HistoryRouteBean.RouteListBean> historyRouteListData;

    public HistoryRouteAdapter(Context context, List<HistoryRouteBean.RouteListBean> list) {
        this.context = context;
        historyRouteListData = list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    //定义自己的接口
    public interface OnHistoryRouteItemClickListener {
        void onHistoryRouteItemClick(int position);
    }

    //创建一个接口对象
    private OnHistoryRouteItemClickListener onHistoryRouteItemClickListener;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The same context field is cast to HistoryRouteAty in onClick, so the adapter must be
        // built with that activity.
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_route, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int i) {

        if (historyRouteListData != null) {
            // Holders are reused for other rows, so the position must be stored on every bind for
            // the click handlers to find the right entry.
            holder.setItemPosition(i);
            holder.itemHistoryRouteView.setVisibility(View.VISIBLE);
            holder.itemHistoryRouteTitle.setText(historyRouteListData.get(i).getRouteName());
            holder.itemHistoryRouteTime.setText(historyRouteListData.get(i).getInsertTime());

            // When the venue name is null, this view is cleared.
            if (historyRouteListData.get(i).getVenueName() != null) {
                holder.nameHistoryRouteName.setText(historyRouteListData.get(i).getVenueName());
            } else {
                // Without this, a reused holder would keep the venue name of the row it showed
                // before.
                holder.nameHistoryRouteName.setText("");
            }
        }

    }


    @Override
    public int getItemCount() {
        return historyRouteListData.size();
    }

    //接口回调
    public void setHistoryRouteItemClickListener(OnHistoryRouteItemClickListener onHistoryRouteItemClickListener) {
        this.onHistoryRouteItemClickListener = onHistoryRouteItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_history_route_name)
        TextView itemHistoryRouteTitle;
        @BindView(R.id.item_history_route_time)
        TextView itemHistoryRouteTime;
        @BindView(R.id.item_history_route_view)
        View itemHistoryRouteView;
        @BindView(R.id.imge_bianji)
        ImageView item_bianji;
        @BindView(R.id.imge_delect)
        ImageView item_delect;
        @BindView(R.id.card_View)
        RelativeLayout relativeLayout;
        @BindView(R.id.item_history_route_veuename)
        TextView nameHistoryRouteName;

        private int itemPosition;
        private HistoryRouteAty historyRouteAty;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @OnClick({R.id.item_history_route_linear, R.id.imge_bianji, R.id.imge_delect})
        public void onClick(View view) {

            // If the adapter's context is not a HistoryRouteAty, this cast throws
            // ClassCastException.
            historyRouteAty = (HistoryRouteAty) context;
            if (view.getId() == R.id.imge_bianji) {
                // The dialog gets the current route name. Its callback receives a string and the
                // edit field: for "1" it empties the field, and for "3" it saves the typed name
                // into the entry, redraws the list and sends the route id and the name to the
                // activity.
                new CompileDialog(historyRouteAty, historyRouteListData.get(itemPosition).getRouteName(), "", "", new CompileDialog.CompileDialogListener() {
                    @Override
                    public void onCompileDialog(String str, EditText editText) {
                        if (str == "1") {
                            editText.setText("");
                        } else if (str == "3") {
                            String name = editText.getText().toString();
                            historyRouteListData.get(itemPosition).setRouteName(name);
                            notifyDataSetChanged();
                            historyRouteAty.updateNameInfo(historyRouteListData.get(getItemPosition()).getRouteId(),name);
                        }
                    }
                }).show();
            } else if (view.getId() == R.id.imge_delect) {
                new DelectDialog(historyRouteAty, new DelectDialog.DelectDialogListener() {
                    @Override
                    public void onCompileDialog(String str) {
                        if (str == "3") {

                            // The id must be read before the entry is removed. For example, with
                            // three entries and a stored position of 2, removing first leaves two
                            // entries, and get(2) would then throw.
                            historyRouteAty.delectressInfo(historyRouteListData.get(getItemPosition()).getRouteId());
                            historyRouteListData.remove(historyRouteListData.get(getItemPosition()));
                            // Redrawing every row rebinds the rows after the removed one, which
                            // refreshes their stored positions.
                            notifyDataSetChanged();
                        }
                    }
                }).show();
            } else if (view.getId() == R.id.item_history_route_linear) {
                // Row taps do nothing until a listener has been set.
                if (onHistoryRouteItemClickListener != null) {
                    onHistoryRouteItemClickListener.onHistoryRouteItemClick(getItemPosition());
                }
            }
        }
    }
}
