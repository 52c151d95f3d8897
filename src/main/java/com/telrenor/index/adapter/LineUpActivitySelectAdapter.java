/*
 * Backs a list widget with one row per DataBean, showing its code name and a check drawable on the
 * right when isSelected is exactly "true". getView reuses a recycled row through the holder kept
 * in its tag, or inflates a new row and binds a holder with ButterKnife. refresh swaps in a new
 * list and asks the widget to redraw.
 */
package com.telrenor.index.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.index.R;
import com.telrenor.index.beans.ActivityThreeInOne;

import java.util.List;

public class LineUpActivitySelectAdapter extends BaseAdapter {

    private List<ActivityThreeInOne.LabelBean.DataBean> list;

    public LineUpActivitySelectAdapter(List<ActivityThreeInOne.LabelBean.DataBean> list) {
        this.list = list;
    }

    public void refresh(List<ActivityThreeInOne.LabelBean.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so getView is asked for no positions.
        return list == null?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LineUpActivitySelectAdapter.ViewHolder holder;
        // Only new rows are inflated and bound. A recycled row brings its holder back through the
        // tag set here.
        if (view == null){
            holder = new LineUpActivitySelectAdapter.ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem_pop_hot_activity,viewGroup,false);
            ButterKnife.bind(holder,view);
            view.setTag(holder);
        }else{
            holder = (LineUpActivitySelectAdapter.ViewHolder) view.getTag();
        }
        // When the list is null, the row is returned unchanged from inflation or its previous use.
        if (list != null){
            holder.tvItem.setText(list.get(i).getCodeName());
            // The literal-first comparison accepts a null isSelected. Any value but "true" clears
            // the right drawable, removing a check left from the row's earlier position.
            if ("true".equals(list.get(i).getIsSelected())){
                holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.login_selected,0);
            }else{
                holder.tvItem.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.list_item_pop_hot_activity_tv_item)
        TextView tvItem;
    }
}
