/*
 * Collects a half-step star rating and a free-text comment, and hands both to CommonDialogListener
 * when send is pressed. Touch on the star image drives the rating: getStar maps the touch
 * x-coordinate to a string from "0" to "5.0", which is kept in star and matched by a switch to
 * swap the image. A text watcher shows the comment length. A global-layout listener scrolls the
 * root view so the send button stays above the soft keyboard, using firstLocation across layout
 * passes to remember the button's unscrolled position.
 */
package com.telrenor.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrenor.common.R;
import com.telrenor.common.utils.ToastUtil;
import com.sylarix.libutils.other.PreferencesUtils;

public class EvaluateDialog extends Dialog implements View.OnClickListener {

    private CommonDialogListener clickListener;
    private Context context;
    private TextView grayLinear;
    private Button sendButton;
    private LinearLayout rootView;
    private ImageView starImage;
    private ImageView dialogDelImg;
    private TextView evaluateNumTv;
    private EditText evaluateEt;

    /**
     * Holds one of the STAR_* strings; it starts at zero, and send is refused while it is still
     * zero.
     */
    private String star = STAR_ZERO;
    /**
     * Largest window y of the send button seen while the keyboard was up; scrolling moves the
     * button upward, so keeping the maximum preserves its unscrolled position.
     */
    private int firstLocation;
    /**
     * The non-zero values match String.valueOf(i / 2.0) for i = 1..10, e.g. i = 3 gives "1.5",
     * which lets getStar's results be matched against these constants in the switch; "0" is only
     * ever returned directly.
     */
    private static final String STAR_ZERO = "0";
    private static final String STAR_HALF = "0.5";
    private static final String STAR_ONE = "1.0";
    private static final String STAR_ONE_HALF = "1.5";
    private static final String STAR_TWO = "2.0";
    private static final String STAR_TWO_HALF = "2.5";
    private static final String STAR_THREE = "3.0";
    private static final String STAR_THREE_HALF = "3.5";
    private static final String STAR_FOUR = "4.0";
    private static final String STAR_FOUR_HALF = "4.5";
    private static final String STAR_FIVE = "5.0";

    @FunctionalInterface
    public interface CommonDialogListener {
        void onCommonDialog(String code, String msg);
    }

    public EvaluateDialog(Context context, CommonDialogListener clickListener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.clickListener = clickListener;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate);

        // When the string stored under "appGrey" equals "0", the window is drawn through a
        // zero-saturation layer paint and so renders in greyscale.
        String isgreycolor = PreferencesUtils.getString(context, "appGrey", "");
        if (isgreycolor.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        starImage = findViewById(R.id.dialog_star_image);
        dialogDelImg = findViewById(R.id.dialog_appraise_del);
        evaluateEt = findViewById(R.id.dialog_eveluate_enter_num_et);
        evaluateNumTv = findViewById(R.id.dialog_eveluate_enter_num_tv);
        sendButton = findViewById(R.id.dialog_evaluate_send);
        rootView = findViewById(R.id.dialog_evaluate_root);
        grayLinear = findViewById(R.id.dialog_evaluate_gray_linear);

        grayLinear.setOnClickListener(this);
        dialogDelImg.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Keeps the length counter in step with the comment text.
        evaluateEt.addTextChangedListener(new myTextWatcher());

        // Keeps the send button visible while the soft keyboard covers the lower part of the
        // window.
        controlKeyboardLayout(rootView, sendButton);

        //设置评价等级
        starImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Only down and move update the rating, so lifting the finger keeps the last
                // value.
                if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_DOWN) {
                    String rating = getStar(v.getWidth(), event.getX());
                    // Comparing first skips reloading the image while the finger stays within one
                    // half-star segment.
                    if (!star.equals(rating)) {
                        star = rating;
                        Log.e("EvaluateDialog", star + "");
                        switch (star) {
                            case STAR_ZERO:
                            // A half-star rating shows the same empty-star image as zero, yet it
                            // still counts as a rating that can be sent.
                            case STAR_HALF:
                                starImage.setImageResource(R.mipmap.ic_star);
                                break;
                            case STAR_ONE:
                                starImage.setImageResource(R.mipmap.ic_star_one);
                                break;
                            case STAR_ONE_HALF:
                                starImage.setImageResource(R.mipmap.ic_star_one_half);
                                break;
                            case STAR_TWO:
                                starImage.setImageResource(R.mipmap.ic_star_two);
                                break;
                            case STAR_TWO_HALF:
                                starImage.setImageResource(R.mipmap.ic_star_two_half);
                                break;
                            case STAR_THREE:
                                starImage.setImageResource(R.mipmap.ic_star_three);
                                break;
                            case STAR_THREE_HALF:
                                starImage.setImageResource(R.mipmap.ic_star_three_half);
                                break;
                            case STAR_FOUR:
                                starImage.setImageResource(R.mipmap.ic_star_four);
                                break;
                            case STAR_FOUR_HALF:
                                starImage.setImageResource(R.mipmap.ic_star_four_half);
                                break;
                            case STAR_FIVE:
                                starImage.setImageResource(R.mipmap.ic_star_five);
                                break;
                        }
                    }
                }
                // Returning true consumes the gesture, which keeps move events arriving after the
                // initial down.
                return true;
            }
        });
    }

    //输入的监听
    class myTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            evaluateNumTv.setText(s.length() + "");
            if (s.length() > 100) {
                evaluateNumTv.setTextColor(Color.BLACK);
            } else {
                evaluateNumTv.setTextColor(Color.GRAY);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Without a listener, every click just closes the dialog, send included.
        if (clickListener == null) {
            dismiss();
            return;
        }
        if (view.getId() == R.id.dialog_evaluate_send) {
            // A zero rating keeps the dialog open and shows a toast; any non-zero rating, even
            // "0.5", dismisses and passes the rating with the trimmed text.
            if (star.equals(STAR_ZERO)) {
                ToastUtil.showToast(context, "给一颗星嘛!");
            } else {
                dismiss();
                clickListener.onCommonDialog(star, evaluateEt.getText().toString().trim());
            }
        } else {
            dismiss();
        }
    }

    /**
     * 获取评价星级
     *
     * @param measureWidth 星级图片宽度
     * @param X            触摸点横坐标
     * @return 星级，以半星为单位
     */
    private String getStar(int measureWidth, float X) {
        // x is clamped: left of the image gives zero and right of it gives five stars. Because the
        // gesture is consumed, move events keep arriving with such x values after the finger
        // leaves the view.
        if (X < 0) {
            return STAR_ZERO;
        }
        if (X > measureWidth) {
            return STAR_FIVE;
        }
        // The width is split into ten equal segments, each worth half a star. For a width of 300
        // each segment is 30 px, so X = 95 falls in (90, 120], giving i = 4 and the result "2.0".
        // The loop starts at i = 1, so only X = 0 falls in no segment. Points that
        // fall in no segment return STAR_ZERO.
        for (int i = 1; i <= 10; i++) {
            if ((i - 1) * measureWidth < X * 10 && X * 10 <= i * measureWidth) {
                return String.valueOf(i / 2.0);
            }

        }
        return STAR_ZERO;
    }

    //控制键盘弹出时候布局
    private void controlKeyboardLayout(View root, View scrollToView) {
        // Runs on each layout pass of the view tree, including when the keyboard opens or closes.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height of the root view below the visible frame; more than 100 px is treated as
                // the keyboard being open.
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    if (firstLocation < location[1]) {
                        firstLocation = location[1];
                    }
                    // How far the button's bottom extends below the visible frame: a button at y
                    // 1500 with height 120 and a visible bottom of 1200 scrolls by 420. When the
                    // button already fits, the value is zero or negative.
                    int scrollHeight = ((firstLocation + scrollToView.getHeight()) - rect.bottom);
                    root.scrollTo(0, scrollHeight);
                } else {
                    // Once the keyboard is gone, the view returns to its unscrolled position.
                    root.scrollTo(0, 0);
                }
            }
        });
    }
}
