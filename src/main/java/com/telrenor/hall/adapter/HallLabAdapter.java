/*
 * Lists column tags from HallLabEditBean, showing each column name with a minus icon. The
 * isSelected flag given to the constructor picks one of two item layouts for every row. The column
 * named "猜你喜欢" has its minus icon hidden.
 */
package com.telrenor.hall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrenor.hall.R;
import com.telrenor.hall.bean.HallLabEditBean;

import java.util.List;

public class HallLabAdapter extends RecyclerView.Adapter<HallLabAdapter.MyHolder>{
    private Context context;
    private List<HallLabEditBean.ColumnsBean> list;
    /**
     * Fixed at construction, so all holders of one adapter use the same layout.
     */
    private boolean isSelected = true;

    public HallLabAdapter(Context context, List<HallLabEditBean.ColumnsBean> list, boolean isSelected){
        this.list = list;
        this.context = context;
        this.isSelected = isSelected;
    }

    @Override
    public HallLabAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root attaches nothing; the RecyclerView adds the view itself.
        View view = View.inflate(context, isSelected ? R.layout.item_hall_lab_selected : R.layout.item_hall_lab_unselected, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(HallLabAdapter.MyHolder holder, int position) {
        String columnName = list.get(position).getColumnName();
        holder.text.setText(columnName);
        // An exact, case-sensitive match on the column name decides whether the icon is hidden.
        if (list.get(position).getColumnName().equals("猜你喜欢")){
            holder.minusButton.setVisibility(View.GONE);
        } else {
            // 复用的holder可能之前被隐藏过
            holder.minusButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView minusButton;

        public MyHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.hall_lab_title);
            minusButton = (ImageView) view.findViewById(R.id.item_hall_lab_minus);
        }
    }
}
