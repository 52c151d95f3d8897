/*
 * Lays out the held keywords as checkable circles at random spots inside this frame, with a circle
 * and font size chosen by keyword length. feedKeyword stores keywords and show draws them. show
 * clears every child and places all circles again from scratch: it draws a random centre and keeps
 * it only if it is far enough from every circle already placed. show runs from both feedKeyword
 * and onGlobalLayout, and does nothing until the view has a non-zero width and height, so keywords
 * fed before the first layout appear once the size is known. Each circle's centre and radius ride
 * on its tag as an int array {x, y, radius}.
 */
package com.telrenor.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.telrenor.index.R;
import com.sylarix.libview.utils.SizeUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

/**
 * Scatters up to MAX keywords as circular check views at random, non-overlapping spots. The layout
 * is rebuilt whenever the view's size changes or a keyword is fed.
 */
public class KeywordsFlow extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Upper bound on held keywords; feedKeyword rejects any keyword beyond it, and it also sets
     * the initial capacity of the Vector.
     */
    public static final int MAX = 12;
    private Random random;
    private int width;
    private int height;
    /**
     * Keywords in the order fed; show walks them in this order, so earlier keywords get the first
     * pick of free space.
     */
    private Vector<String> vecKeywords;
    private Context context;
    /**
     * Circles placed in the current show pass, each tagged with {x, y, radius}; null until show
     * first gets past its size and empty checks, and replaced by a new list on each pass.
     */
    private ArrayList<CircleView> addedCircleView;
    private ArrayList<String> selectedItem;
    /**
     * Passed to each circle when it is built, so circles already shown keep the old listener until
     * the next rebuild.
     */
    private CompoundButton.OnCheckedChangeListener onCheckChangedListener;
    /**
     * True only while show is re-running itself after running out of tries, so the nested run
     * gives up instead of restarting again.
     */
    private boolean restarting;

    public KeywordsFlow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public KeywordsFlow(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
    }

    public KeywordsFlow(Context context, AttributeSet attr, int i) {
        super(context, attr, i);
        this.context = context;
        init();
    }

    private void init() {
        random = new Random();
        //最大容纳空间
        vecKeywords = new Vector<>(MAX);
        selectedItem = new ArrayList<>();
        // The size is unknown in the constructor; this listener supplies it through
        // onGlobalLayout, which triggers the first real layout.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Returns false and drops the keyword once MAX are held. Duplicates are accepted. Once the size
     * is known, the circles are rebuilt at once so the new keyword shows.
     */
    public boolean feedKeyword(String keyword) {
        int count = vecKeywords.size();
        if (count < MAX) {
            boolean added = vecKeywords.add(keyword);
            show();
            return added;
        }
        return false;
    }

    /**
     * Returns false when nothing was drawn because the size is unknown or no keywords are held.
     * Otherwise returns true, including when placement ran out of tries and only some circles were
     * added.
     */
    private boolean show() {
        if (width <= 0 || height <= 0) return false;
        if (vecKeywords == null || vecKeywords.size() <= 0) return false;

        // Every rebuild starts from an empty frame, so positions from an earlier pass are never
        // kept.
        removeAllViews();
        Log.e("KeywordsFlow", "height:" + height + " ,width:" + width);
        addedCircleView = new ArrayList<>();
        int count = vecKeywords.size();
        //所有关键字共用的尝试次数，超过上限后整体重新布局
        int placementTries = 0;
        int diameter;
        int textsize;
        for (int i = 0; i < count; i++) {
            String keyword = vecKeywords.get(i);
            CircleView tv = new CircleView(getContext());
            tv.setBackgroundResource(R.drawable.custom_route_item_bg);
            tv.setGravity(Gravity.CENTER);
            tv.setOnCheckedChangeListener(onCheckChangedListener);
            tv.setText(keyword);
            tv.setIncludeFontPadding(false);
            tv.setTextColor(getResources().getColorStateList(R.color.custom_route_item_textcolor));
            tv.setSingleLine(false);
            tv.getPaint();
            //判断长度
            int length = keyword.length();
            // Longer keywords get a larger circle and font: 1 to 2 characters, 3 to 4 characters,
            // and 5 or more each use their own pair of dimensions.
            if (length == 1 || length == 2) {
                diameter = getResources().getDimensionPixelOffset(R.dimen.padding_60);
                textsize = getResources().getDimensionPixelSize(R.dimen.text_15);
            } else if (length == 3 || length == 4) {//长度为3至4
                diameter = getResources().getDimensionPixelOffset(R.dimen.padding_75);
                textsize = getResources().getDimensionPixelSize(R.dimen.text_17);
            } else {
                diameter = getResources().getDimensionPixelOffset(R.dimen.padding_100);
                textsize = getResources().getDimensionPixelSize(R.dimen.text_19);
            }
            // setTextSize with a single float reads the value as sp, so the pixel dimension is
            // converted back to sp here.
            tv.setTextSize(SizeUtils.px2sp(context, textsize));

            tv.setWidth(diameter);
            tv.setHeight(diameter);

            int widthhalf = diameter / 2;

            boolean isOverlap = true;
            while (isOverlap) {
                // After more than 1000 placement tries across all keywords, the whole layout
                // restarts once with a fresh counter and new random positions. If the restart
                // also runs out of tries, the circles placed so far are kept.
                if (++placementTries > 1000) {
                    if (restarting) {
                        return true;
                    }
                    // The restart clears the circles and runs show again from the top. When it
                    // returns, this pass also returns, so the outer loop does not add its
                    // remaining keywords a second time.
                    addedCircleView.clear();
                    removeAllViews();
                    restarting = true;
                    show();
                    restarting = false;
                    return true;
                }
                //生成中心点坐标
                int[] position = new int[3];
                // The bound is kept at 1 or more, because nextInt throws on a bound of 0 or less.
                // Centres stay inside the view when it is larger than the circle. For example,
                // width 500 and circle 100 give x in 50..449.
                position[0] = random.nextInt(Math.max(1, width - diameter)) + widthhalf;
                position[1] = random.nextInt(Math.max(1, height - diameter)) + widthhalf;
                position[2] = widthhalf;
                // The first circle has nothing to collide with and is accepted on its first draw.
                if (addedCircleView.size() == 0) {
                    isOverlap = false;
                    tv.setTag(position);
                    addedCircleView.add(tv);
                    continue;
                }


                //判断碰撞
                //两点坐标差x=abs(x1-x) y=abs(y1-y) 距离等于sqrt(x*x+y*y)
                boolean collision = false;
                int padding = getResources().getDimensionPixelOffset(R.dimen.padding_5);
                for (int j = 0; j < addedCircleView.size(); j++) {
                    int[] placedPosition = (int[]) addedCircleView.get(j).getTag();

                    int x = Math.abs(placedPosition[0] - position[0]);
                    int y = Math.abs(placedPosition[1] - position[1]);

                    // Centres must be at least both radii plus a small gap apart. For example,
                    // radii 30 and 50 with a gap of 5 need 85. Centres 60 apart in x and 50 in y
                    // give 3600 + 2500 = 6100, which is below 85 * 85 = 7225, so that draw is
                    // rejected and a new one is tried.
                    int minDistance = placedPosition[2] + position[2] + padding;
                    if (x * x + y * y < minDistance * minDistance) {
                        collision = true;
                    }
                }
                if (collision) {
                    continue;
                } else {
                    isOverlap = false;
                    tv.setTag(position);
                    addedCircleView.add(tv);
                }
            }
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int[] tvtag = (int[]) tv.getTag();
            // The margins place the circle's top-left corner one radius left of and above its
            // centre.
            lp.leftMargin = tvtag[0] - tvtag[2];
            lp.topMargin = tvtag[1] - tvtag[2];
            Log.e("KeywordsFlow", "text:" + tv.getText().toString() + " ,x:" + tvtag[0] + " ,y:" + tvtag[1] + " ,radius:" + tvtag[2]);
            addView(tv, lp);
        }

        return true;
    }

    @Override
    public void onGlobalLayout() {
        int width = getWidth();
        int height = getHeight();
        // show adds children, which triggers further layout passes; rebuilding only when the size
        // changes keeps those passes from reshuffling the circles each time.
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            show();
        }
    }

    public ArrayList<CircleView> getAddedCircleView() {
        return addedCircleView;
    }

    public Vector<String> getKeywords() {
        return vecKeywords;
    }

    /**
     * Clears the stored keywords but leaves the shown circles in place, because show returns early
     * on an empty list without removing views.
     */
    public void rubKeywords() {
        vecKeywords.clear();
    }

    /**
     * Removes the circles but keeps the keywords, so a later feed or size change draws them all
     * again.
     */
    public void rubAllViews() {
        removeAllViews();
    }

    public void setOnCheckedChangedListener(CompoundButton.OnCheckedChangeListener onCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener;
    }

}
