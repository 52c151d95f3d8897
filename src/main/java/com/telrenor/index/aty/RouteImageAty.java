/*
 * Shows route images full screen in a pager, with one indicator dot per image. onCreate takes the
 * URL list "imgeList" and the starting page "imgeSize" from the extras, pairs each URL with a new
 * ImageView for MyImageAdapter, builds the dots and moves to the starting page. Swipes and dot
 * taps both go through setCurView and setCurDot, which keep currentIndex on the single disabled
 * dot, the one marked as selected. Tapping the pager closes the screen, and finish plays
 * img_aty_finish.
 */
package com.telrenor.index.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.telrenor.index.R;
import com.telrenor.index.adapter.MyImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//路线图片界面
public class RouteImageAty extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private MyImageAdapter vpAdapter;
    private ViewPager vp;
    //定义装点点的ImageView数组
    private ImageView[] dots;
    //记录当前选中位置
    private int currentIndex;
    private int currentPosition;
    private List<Map<String, Object>> data;
    /**
     * Page index from the latest onPageScrolled call, read when scrolling stops to detect the last
     * page.
     */
    private int lastValue;
    private ArrayList<String> Urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_image_aty);

        vp = (ViewPager) findViewById(R.id.viewpager);
        //获取数据
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Urls = bundle.getStringArrayList("imgeList");
        // Defaults to 0. An index outside the list is ignored by setCurView and setCurDot, which
        // leaves the first page and dot selected.
        currentPosition = bundle.getInt("imgeSize", 0);
        data = getData(Urls);
        // 为我们的ViewPager设置自定义的适配器
        vpAdapter = new MyImageAdapter(data, this);
        vp.setAdapter(vpAdapter);
        vp.addOnPageChangeListener(this);

        // 初始化底部小点
        initDots();
        setCurView(currentPosition);
        setCurDot(currentPosition);
        //点击界面关闭界面
        vp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public List<Map<String, Object>> getData(ArrayList<String> Urls) {
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> map;
        // A null or empty list yields empty data, so the pager has no pages and no dots are
        // created.
        if (Urls != null ) {
            if (Urls.size() > 0) {
                for (int i = 0; i < Urls.size(); i++) {
                    map = new HashMap<>();
                    map.put("url", Urls.get(i));
                    map.put("view", new ImageView(this));
                    data.add(map);
                }
            }
        }
        return data;
    }

    private void initDots() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(3, 0, 3, 0);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        //实例化数组为图片的数量
        dots = new ImageView[data.size()];
        for (int i = 0; i < data.size(); i++) {
            dots[i] = new ImageView(this);
            dots[i].setLayoutParams(layoutParams);
            //布局里面先定义一个dot的shape，这样就能在代码里面直接调用
            dots[i].setBackgroundResource(R.drawable.dot);
            dots[i].setEnabled(true);//都设为未选中
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
            ll.addView(dots[i]);
        }
        //设置当前默认点（即第0个点）为选中
        currentIndex = 0;
        // Guards the empty case, where dot 0 does not exist.
        if (dots.length > 0) {
            dots[currentIndex].setEnabled(false);
        }
    }

    /**
     * 设置当前view
     * position
     */
    private void setCurView(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        vp.setCurrentItem(position);
    }

    /**
     * 设置当前指示点
     * position
     */
    private void setCurDot(int position) {
        // Returns early when the dot is already selected. Example: with currentIndex 0 and
        // position 2, dot 2 is disabled, dot 0 is enabled and currentIndex becomes 2.
        if (position < 0 || position > data.size() - 1 || currentIndex == position) {
            return;
        }
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);
        currentIndex = position;
    }

    //实现OnPageChangeListener的监听事件

    //这个方法有三个参数，第一个是position代表第几页，第二个是positionOffSet为滑动的百分比（0-1），第三个是positionOffsetPixels为滑动的像素
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge, so once the pager settles on the last of 3 images
        // it is 2, equal to data.size() - 1.
        lastValue = position;
    }

    @Override
    public void onPageSelected(int position) {
        //position既是当前位置
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //lastValue==data.size()-1 ,表示达到最后一页
        if (state == ViewPager.SCROLL_STATE_IDLE && lastValue == data.size() - 1) {
            Toast.makeText(this, "已经是最后一张了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set in initDots is the dot's page index.
        int position = (Integer) view.getTag();
        setCurView(position);
        setCurDot(position);
    }

    @Override
    public void finish() {
        super.finish();
        // The same animation is used for both the enter and the exit transition.
        overridePendingTransition(R.anim.img_aty_finish, R.anim.img_aty_finish);
    }
}
