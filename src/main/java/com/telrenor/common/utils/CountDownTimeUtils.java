/*
 * Runs a one-minute resend countdown on a TextView. RunTimer starts a timer that ticks each
 * second, disabling the view and showing the seconds left; on finish it restores the text and
 * re-enables the view. cancle stops the timer. The view is held weakly so the timer does not keep
 * it alive.
 */
package com.telrenor.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * @描述：[倒计时工具类]
 */
public class CountDownTimeUtils {

    private CountDownTimer timer;
    WeakReference<TextView> tvCodeWr;
    public CountDownTimeUtils(TextView view){
        tvCodeWr = new WeakReference<>(view);

    }
    /**
     * 启动倒计时
     */
    public void RunTimer() {
        // With 59999 ms and integer division by 1000, the first tick shows 59s.
        timer = new CountDownTimer(59999,1000) {
            @Override
            public void onTick(long l) {
                if(tvCodeWr.get()!=null){
                    tvCodeWr.get().setClickable(false);
                    tvCodeWr.get().setEnabled(false);
                    tvCodeWr.get().setText((l/1000)+"s后重新获取");
                }
            }

            @Override
            public void onFinish() {
                if(tvCodeWr.get()!=null){
                    tvCodeWr.get().setText("重新获取");
                    tvCodeWr.get().setClickable(true);
                    tvCodeWr.get().setEnabled(true);
                }
                cancel();

            }
        }.start();
    }

    /**
     * 取消倒计时
     */
    public void cancle () {
        // Setting timer to null makes a second call do nothing.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
