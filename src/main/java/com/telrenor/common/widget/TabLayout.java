/*
 * Builds a horizontal tab bar from a comma-separated titles attribute. The constructor reads
 * sizes, colours and titles from XML. initView then inflates a layout holding a RadioGroup and an
 * indicator image, and adds one equal-width RadioButton per title. Each button's view id equals
 * its index, and radio_buttons maps that same index to the button, so the id the RadioGroup
 * reports can be looked up directly. On a change to a different tab, the new button gets the
 * selected style and the previous one, tracked in lastButtonID, reverts to normal. The listener
 * then receives the index, and ImageViewAnimationHelper moves the indicator.
 */
package com.telrenor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.telrenor.common.R;

import java.util.LinkedHashMap;

/**
 * 导航栏辅助工具
 */
public class TabLayout extends LinearLayout {
    private String title;
    /**
     * Keys are 0-based tab indexes, which are also the button ids, and insertion order matches the
     * left-to-right order of the tabs.
     */
    LinkedHashMap<Integer, RadioButton> radio_buttons;//按索引保存的标签按钮
    private onCheckedChangeedListener listener;
    private int textColorNormal;// 未选中字体的颜色
    private float textSizeNormal;// 未选中字体的大小
    private int textColorSelected;// 选中字体的颜色
    private float textSizeSelected;// 选中字体的大小
    private float lineWidth;// 指示器的高宽
    private float pd_to_rootview;// 指示器到根视图的距离
    private int titleCount;//总数
    /**
     * Index of the tab that is checked and styled as selected when the bar is built.
     */
    private int FISRT_RADIO_BUTTON = 0;
    /**
     * Starts at 0 to match the tab checked by default, and only upDataUnselectedButton updates it.
     */
    private int lastButtonID = 0;//上一次标签栏的ID

    public TabLayout(Context context) {
        super(context);
        // No attributes are read here, so title is null and the sizes and colours are zero when
        // initView builds its single tab with empty text.
        initView(context);
    }

    /**
     * 如果布局使用在xml文件中需要重写次构造方法
     */
    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.tableView);
        this.textSizeNormal = typedArray.getDimension(R.styleable.tableView_textSizeNormal, 14.0f);
        this.textSizeSelected = typedArray.getDimension(R.styleable.tableView_textSizeSelected, 17.0f);
        this.lineWidth = typedArray.getDimension(R.styleable.tableView_lineWidth, 20);
        this.pd_to_rootview = typedArray.getDimension(R.styleable.tableView_pdToRootview, 38.0f);
        this.textColorNormal = typedArray.getColor(R.styleable.tableView_textColorNormal, 14);
        this.textColorSelected = typedArray.getColor(R.styleable.tableView_textColorSelected, 14);
        this.title = typedArray.getString(R.styleable.tableView_titles);
        typedArray.recycle();
        // initView must come after the attribute reads because it uses every field set above.
        initView(context);
    }

    /**
     * 参数是当前radiobutton的id
     */
    @FunctionalInterface
    public interface onCheckedChangeedListener {
        /**
         * Receives the 0-based index of the newly checked tab, and fires only when that differs
         * from the previous tab.
         */
        void onCheckedChangeed(int id);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(final Context context) {
        View view = View.inflate(context, R.layout.tablayout_view, this);
        RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg);
        ImageView indicator = (ImageView) view.findViewById(R.id.instructions);
        indicator.setBackgroundColor(textColorSelected);
        // A null title becomes an empty string, which split turns into one empty element, so
        // titleCount is at least 1; for example "News,Video,Live" gives three tabs with ids 0, 1
        // and 2.
        String[] titles = (title == null ? "" : title).split(",");
        titleCount = titles.length;
        final ImageViewAnimationHelper helper = new ImageViewAnimationHelper(context, indicator, titleCount, lineWidth, (int) pd_to_rootview);
        // Width 0 with weight 1 shares the group's width equally, and one params object is reused
        // for every button.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);//动态添加RadioGroup下的RedioButton
        radio_buttons = new LinkedHashMap<>(titleCount);
        radio_buttons.clear();//清空LinkedHashMap中的数据
        for (int i = 0; i < titles.length; i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setText(titles[i]);
            // The id doubles as the index that onCheckedChanged reports and the key used in
            // radio_buttons.
            radioButton.setId(i);
            // Removes the radio circle so that only the text shows.
            radioButton.setButtonDrawable(null);
            radioButton.setGravity(Gravity.CENTER);
            if (i == FISRT_RADIO_BUTTON) {
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                radioButton.setTextColor(textColorSelected);
                radioButton.setChecked(true); // 默认选中
            } else {
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                radioButton.setTextColor(textColorNormal);
            }
            rg.addView(radioButton, layoutParams);
            // 添加到集合中
            radio_buttons.put(i, radioButton);
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Ignores a re-check of the current tab; without this guard, changedButton would
                // style the tab as selected and upDataUnselectedButton would at once reset that
                // same tab to normal.
                if(lastButtonID != id){
                    // The order is restyle, notify, then animate; going from tab 0 to tab 2,
                    // button 2 turns selected, button 0 turns normal, lastButtonID becomes 2, the
                    // listener gets 2 and the indicator moves to slot 2.
                    changedButton(id);
                    if (null != listener)
                        listener.onCheckedChangeed(id);
                    helper.startAnimation(id);
                }
            }
        });
    }

    /**
     * 更换按钮的变换
     *
     * @param id 当前按钮的索引
     */
    private void changedButton(int id) {
        // The id is looked up as a radio_buttons key, which matches because the group only reports
        // ids of its own buttons, 0 to titleCount - 1.
        RadioButton radioButton = radio_buttons.get(id);
        radioButton.setTextColor(textColorSelected);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
        upDataUnselectedButton(id);//对动画处理前面一个按钮
    }

    /**
     * 更新标签栏
     *
     * @param Id 当前按钮的id
     */
    private void upDataUnselectedButton(int Id) {
        // Reads the previous tab before lastButtonID is overwritten on the last line of this
        // method.
        RadioButton radioButton = radio_buttons.get(lastButtonID);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
        radioButton.setTextColor(textColorNormal);
        lastButtonID = Id;
    }

    /**
     * 设置接口回调
     *
     * @param listener 回调接口
     */
    public void setOnCheckedChangeedListener(onCheckedChangeedListener listener) {
        this.listener = listener;
    }
}
