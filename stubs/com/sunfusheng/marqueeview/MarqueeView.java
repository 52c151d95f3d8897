// Stand-in for MarqueeView (com.sunfusheng.marqueeview, not served): shows a list of messages one
// line at a time, flipping to the next every 3 s (sliding up). Items are CharSequences or
// IMarqueeItems; a tap reports the shown message's position and its TextView.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 1000;

    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int textColor = 0xFF888888;
    private float textSizeSp = 14;

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only reaches ViewFlipper in this stub, so interval, animation time, text
     * size, colour and direction stay fixed, unlike the library's MarqueeView, which reads its own
     * XML attributes for these.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the messages and starts flipping through them from the first. */
    public void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        this.messages.clear();
        if (messages != null) {
            this.messages.addAll(messages);
        }
        for (int i = 0; i < this.messages.size(); i++) {
            addView(createTextView(i));
        }
        if (this.messages.size() > 1) {
            startFlipping();
        }
    }

    public List<T> getMessages() {
        return messages;
    }

    public int getPosition() {
        return getDisplayedChild();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private TextView createTextView(final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextColor(textColor);
        textView.setTextSize(textSizeSp);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        T item = messages.get(position);
        CharSequence text = item instanceof IMarqueeItem ? ((IMarqueeItem) item).marqueeMessage()
                : item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }
}
