/*
 * Builds a search bar by inflating mapctrl_searchbar and wiring an EditText, a MarqueeView of
 * rotating hint messages, a clear button and a looping Lottie icon. The caller's focus, text and
 * editor-action listeners are kept in fields and called from the bar's own listeners on the inner
 * EditText, so the bar can change tint and icons around each forwarded event. The bar switches
 * between a marquee mode, where the marquee and left icon are shown and the EditText is gone, and
 * an edit mode. setMarqueeViewContent fills the hint list that a marquee click later copies into
 * the EditText hint.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.example.a3dnavi.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.torrerio.dnavi.base.KeyBoardUtil;
import com.torrerio.dnavi.map.FloorId;
import com.torrerio.imb.appconfig.MyApplication;
import com.torrerio.testserver.BaseActivity;
import com.torrerio.utils.JudgeLoginUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:搜索框属性设置
 */
public class CtrlSearchBar extends FrameLayout {
    EditText mEditText;
    ImageView left_search_icon;
    MarqueeView marqueeView;
    /**
     * Caller listeners are held one per kind, and each setter replaces the previous one rather
     * than adding to it, so only the latest registered listener receives events.
     */
    View.OnFocusChangeListener mOnFocusChangeListener;
    TextWatcher mTextWatcher;
    TextView.OnEditorActionListener mOnEditorActionListener;
    LottieAnimationView lottieAnimationView;
    ImageView mapCtrlSearSearch;
    LinearLayout mapCtrlSearLinear;
    /**
     * Full, untruncated messages from MyApplication, filled by setMarqueeViewContent; while this
     * is still null, a marquee click switches to edit mode but leaves the hint unchanged.
     */
    private List<String> sourceMessages = null;

    /**
     * Every constructor delegates to init, so the layout and listeners are set up however the view
     * is created.
     */
    public CtrlSearchBar(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    //显示输入框，并弹出键盘
    public void showSoftInput(){
        // The flag is stored before the null check, so it is recorded even when the EditText is
        // missing; otherwise this focuses the EditText and asks the InputMethodManager to show the
        // keyboard for it.
        FloorId.mFlags.put("9",true);
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    private void init(final Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // so the findViewById calls below resolve against it.
        LayoutInflater.from(context).inflate(R.layout.mapctrl_searchbar, this, true);
        mEditText = findViewById(R.id.edit);
        marqueeView = findViewById(R.id.marqueeView);
        left_search_icon = findViewById(R.id.left_search_icon);
        // 地图搜索界面设置跑马灯控件
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Switches from marquee mode to edit mode; the clicked position indexes
                // sourceMessages, which holds the full text while the marquee shows truncated
                // copies built in the same order.
                marqueeView.setVisibility(GONE);
                left_search_icon.setVisibility(GONE);
                mEditText.setVisibility(VISIBLE);
                if (null != sourceMessages && sourceMessages.size() > 0) {
                    mEditText.setHint(sourceMessages.get(position));
                    if (marqueeView.isFlipping()) {
                        marqueeView.stopFlipping();
                    }
                }
                // The keyboard request is posted with a 200 ms delay on the EditText rather than
                // made inside the click handler.
                mEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInput();
                    }
                },200);

            }
        });
        lottieAnimationView = findViewById(R.id.map_ctrl_sear_lottie);
        mapCtrlSearSearch = findViewById(R.id.map_ctrl_sear_search);
        mapCtrlSearLinear = findViewById(R.id.map_ctrl_sear_linear);
        mapCtrlSearSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which hides this clear button and
                // brings the Lottie icon back.
                mEditText.setText("");
            }
        });

        //用户中心客服搜索图标
        lottieAnimationView.setVisibility(View.VISIBLE);
        // The icon animation loops from an asset archive and starts at once, whatever the current
        // text.
        lottieAnimationView.setAnimation("customer_search.zip");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        lottieAnimationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("searchbar","1234556");
                // The click casts context to BaseActivity, so the hosting context must be a
                // BaseActivity or the click throws ClassCastException.
                JudgeLoginUtils utils=new JudgeLoginUtils();
                //地图搜索击中用户中心客服 事件统计
                utils.connectSuccess((BaseActivity) context,"cstm","地图","10","");
            }
        });

        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tints every non-null compound drawable with a fixed color while focused and with
                // color 0 when focus is lost, then forwards the event to the caller's listener if
                // one is set.
                Drawable[] drawables = mEditText.getCompoundDrawables();
                for (Drawable drawable : drawables) {
                    if (drawable != null) {
                        if (hasFocus) {
                            drawable.setColorFilter(-16014340, PorterDuff.Mode.SRC_ATOP);
                        } else {
                            drawable.setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }

                if (mOnFocusChangeListener != null) {
                    mOnFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (null != mTextWatcher) {
                    mTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != mTextWatcher) {
                    mTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caller's watcher runs first, then the icons update: empty text hides the
                // clear button and shows and restarts the Lottie icon, while any text shows the
                // clear button and cancels the animation.
                if (mTextWatcher != null) {
                    mTextWatcher.afterTextChanged(s);
                }

                // 地图搜索设置图标，搜索输入框从无到有，切换搜索图标
                if (TextUtils.isEmpty(s.toString())) {
                    mapCtrlSearSearch.setVisibility(GONE);
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setAnimation("customer_search.zip");
                    lottieAnimationView.playAnimation();
                } else {
                    mapCtrlSearSearch.setVisibility(View.VISIBLE);
                    lottieAnimationView.setVisibility(GONE);
                    lottieAnimationView.cancelAnimation();
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The bar drops focus and consumes the action only when the caller's listener
                // reports it handled; with no listener or an unhandled action, returning false
                // leaves default editor handling in place.
                if (mOnEditorActionListener != null && mOnEditorActionListener.onEditorAction(v, actionId, event)) {
                    mEditText.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }


    // 控制输入框焦点与跑马灯轮播
    public void setFocus(boolean isFocus) {
        System.out.println("--------CtrlSearchBar-----setFocus---->" + isFocus);
        // Focus and marquee flipping follow the same flag: gaining focus also starts flipping, and
        // losing it stops flipping.
        if (isFocus) {
            mEditText.requestFocus();
        } else {
            mEditText.clearFocus();
        }
        if (isFocus) {
            marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    // 设置跑马灯提示文字内容，过长的文字截断
    public void setMarqueeViewContent() {
        System.out.println("--------CtrlSearchBar-----setMarqueeViewContent---->");
        // Keeps the full messages and starts the marquee with copies cut to 10 characters plus
        // "...": a 12-character message shows as its first 10 characters followed by "...", and
        // shorter ones are kept as is. A null or empty list leaves the marquee untouched.
        sourceMessages = MyApplication.getInstance().getMessages();

        if (null != marqueeView && null != sourceMessages && sourceMessages.size() > 0) {
            List<String> data = new ArrayList<>();
            for (String message : sourceMessages) {
                String showMessage = message;
                if (!TextUtils.isEmpty(showMessage) && showMessage.length() > 10) {
                    showMessage = showMessage.substring(0, 10) + "...";
                }
                data.add(showMessage);
            }
            marqueeView.startWithList(data);
        }
    }

    // 显示跑马灯提示文字内容
    public void setVisibleMarqueeView() {
        // Returns to marquee mode, the reverse of a marquee item click; the EditText is hidden,
        // but its text and hint are kept.
        if (null != marqueeView) {
            left_search_icon.setVisibility(View.VISIBLE);
            marqueeView.setVisibility(View.VISIBLE);
        }

        if (null != mEditText) {
            mEditText.setVisibility(GONE);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mOnFocusChangeListener = l;
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mTextWatcher = textWatcher;
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener textView) {
        mOnEditorActionListener = textView;
    }

    /**
     * Returns an empty string instead of null when the EditText has no Editable.
     */
    public String getText() {
        return (mEditText.getText() != null) ? mEditText.getText().toString() : "";
    }

    public void setText(String text) {
        mEditText.setText(text);
    }


    /**
     * 搜索框中显示键盘，关闭键盘
     */
    public void showKeyBoard(boolean show) {
        // Opens or hides the keyboard through KeyBoardUtil, passing the mapCtrlSearLinear
        // container rather than the EditText.
        if (show) {
            KeyBoardUtil.openKeyBoard(getContext(), mapCtrlSearLinear);
        } else {
            KeyBoardUtil.hideKeyboard(getContext(), mapCtrlSearLinear);
        }

    }
}
