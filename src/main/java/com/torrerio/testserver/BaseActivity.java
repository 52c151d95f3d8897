/*
 * Base activity that bundles a UI-thread handler, optional soft-keyboard tracking, a single
 * broadcast receiver slot, tap-outside keyboard dismissal, toasts and EasyPermissions helpers.
 * initView sets mContext, creates the keyboard manager when a subclass opts in through
 * hasKeyBroad, and creates a handler that forwards messages to uiHandlerData. Subclasses shape the
 * behaviour through hooks: findSpeechControl, findSpeechLottieControl, onKeyboardOpened,
 * onKeyboardClosed and onTouchCloseKeyboard. While the keyboard is open, the speech control is
 * moved up by the keyboard height. onDestroy removes the keyboard listener, unregisters the stored
 * receiver and unregisters this activity from the default EventBus.
 */
package com.torrerio.testserver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telrenor.common.BaseNoTitleAty;
import com.torrerio.broadcast.BroadcastManager;
import com.torrerio.dnavi.base.KeyBoardUtil;
import com.torrerio.dnavi.base.SoftKeyBroadManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类，Title隐藏，封装Handler、软键盘监听、动态权限和toast等
 */
public abstract class BaseActivity extends BaseNoTitleAty implements EasyPermissions.PermissionCallbacks , EasyPermissions.RationaleCallbacks {

    /**
     * Set to this activity in initView; showPrompt builds its toast with it, so it is null until
     * initView has run.
     */
    protected Context mContext;

    /**
     * UI线程Handler
     */
    protected BasicHandler mUIHander;

    /**
     * Storage and location permissions that subclasses can pass to requestPermissions; nothing in
     * this class requests them itself.
     */
    protected String[] needPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * 软件盘管理类
     */
    private SoftKeyBroadManager mKeyBoardManager;
    /**
     * Kept as a field so that the same listener object can later be removed in
     * releaseKeyBroadManager.
     */
    private KeyBoardCallback mKeyBoardCallback;

    @Override
    public void initView() {
        mContext = this;
        initKeyBroadManager();
        mUIHander = new BasicHandler(this) {
            @Override
            protected void basicHandleMessage(Message msg) {
                uiHandlerData(msg);
            }
        };
    }

    /**
     * Keyboard tracking is opt-in: unless hasKeyBroad returns true, no listener is attached and
     * mKeyBoardManager stays null.
     */
    private void initKeyBroadManager() {
        if (!hasKeyBroad()) {
            return;
        }
        mKeyBoardCallback = new KeyBoardCallback();
        // activity 的rootView
        View rootView = getWindow().getDecorView();
        mKeyBoardManager = new SoftKeyBroadManager(rootView);
        mKeyBoardManager.addSoftKeyboardStateListener(mKeyBoardCallback);
    }

    /**
     * Returns at once when no manager was created; otherwise only the listener is detached and the
     * manager reference is kept.
     */
    private void releaseKeyBroadManager() {
        if (null == mKeyBoardManager) {
            return;
        }
        mKeyBoardManager.removeSoftKeyboardStateListener(mKeyBoardCallback);
    }

    /**
     * Read once from initView; subclasses return true to have keyboard open and close events
     * delivered.
     */
    protected boolean hasKeyBroad() {
        return false;
    }

    /**
     * Subclass hook for a view that rides above the keyboard and whose area does not dismiss the
     * keyboard when tapped; null means there is no such view.
     */
    protected View findSpeechControl() {
        return null;
    }

    /**
     * Holds the one receiver registered through openBoradcastReceiver, so that onDestroy can
     * unregister it.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Subclass hook for a view that is hidden while the keyboard is open, but only when
     * findSpeechControl also returns a view.
     */
    protected View findSpeechLottieControl() {
        return null;
    }

    @Override
    protected void onDestroy() {
        releaseKeyBroadManager();
        BroadcastManager.unregisterBoradcastReceiver(mBroadcastReceiver);
        mBroadcastReceiver = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 注册广播接收者，先注销之前注册的接收者
     */
    protected void openBoradcastReceiver(BroadcastReceiver receiver, String... actions) {
        // A null receiver or null actions leave any current registration as it is.
        if (receiver == null || actions == null) {
            return;
        }
        // Only one receiver is tracked, so the previous one is unregistered first; otherwise it
        // would stay registered with no field left to reach it.
        if (mBroadcastReceiver != null) {
            BroadcastManager.unregisterBoradcastReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        mBroadcastReceiver = receiver;
        BroadcastManager.registerBoradcastReceiver(mBroadcastReceiver, actions);
    }

    /**
     * Default no-op; messages sent to mUIHander reach this method through the handler built in
     * initView.
     */
    public void uiHandlerData(Message msg) {

    }

    /**
     * Holds its owner only through a weak reference, and passes a message on to basicHandleMessage
     * only while that reference still resolves; once it is cleared, messages are dropped.
     */
    public abstract class BasicHandler extends Handler {

        WeakReference<Object> objectRef = null;

        public BasicHandler(Object owner) {
            objectRef = new WeakReference<Object>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            if (objectRef.get() != null)
                basicHandleMessage(msg);
        }

        protected abstract void basicHandleMessage(Message msg);
    }


    /**
     * 在UI线程弹出TOAST
     */
    protected void showPrompt(final String msg) {
        // Posting through runOnUiThread lets showPrompt be called from any thread.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the focused EditText and its companion views dismisses the keyboard and
        // consumes the event. Touches inside any of these views are passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){ // 把操作放在用户点击的时候
            View v = getCurrentFocus(); // 得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (v instanceof EditText) {  // 判断得到的焦点控件是否包含EditText
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                View speechControl = findSpeechControl();
                View searchView = findViewById(com.example.a3dnavi.R.id.map_ctrl_sear_search);
                View linearView = findViewById(com.example.a3dnavi.R.id.map_ctrl_sear_linear);
                // When both search views exist in the layout, taps on them also keep the keyboard
                // open; otherwise only the editor and the speech control count.
                if(searchView != null && linearView != null) {
                    if(isTouchInView(v, x, y)
                            || isTouchInView(speechControl, x, y)
                            || isTouchInView(linearView, x, y)
                            || isTouchInView(searchView, x, y))
                        return super.dispatchTouchEvent(ev);
                } else if(isTouchInView(v, x, y)
                        || isTouchInView(speechControl, x, y))
                    return super.dispatchTouchEvent(ev);
                v.clearFocus(); // 清除当前控件的焦点
                KeyBoardUtil.hideKeyboard(this, v); // 隐藏当前页面的键盘
                // Subclass hook that runs after focus has been cleared and the keyboard hidden.
                onTouchCloseKeyboard((EditText)v);
                return true;  //返回true，不让事件向下传递
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the view's visible rectangle, which is also in screen
     * coordinates; a null view never counts as touched.
     */
    protected boolean isTouchInView(View v, int x, int y) {
        if(v == null) return false;
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        if(rect.contains(x, y)) return true;
        return false;
    }

    protected void onTouchCloseKeyboard(EditText v){

    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 动态权限部分
     */
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Shows a prompt with a fixed rationale and request code 0 only when at least one permission
     * is missing; results come back through onPermissionsGranted and onPermissionsDenied.
     */
    public void requestPermissions(String[] permissions){
        if(!checkPermissions(permissions)){
            EasyPermissions.requestPermissions(this, "为了应用的正常使用，请允许以下权限。", 0, permissions);
        }
    }

    public boolean checkPermissions(String[] permissions){
        return EasyPermissions.hasPermissions(this, permissions);
    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    /**
     * Only attached in initKeyBroadManager, so mKeyBoardManager is set whenever these callbacks
     * run.
     */
    class KeyBoardCallback implements SoftKeyBroadManager.SoftKeyboardStateListener {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx, Rect bounds) {
            View speechControl = findSpeechControl();
            View speechLottiControl = findSpeechLottieControl();
            if (null != speechControl) {
                // Uses the last keyboard height as the bottom offset; for example, an 800 px
                // keyboard gives an 800 px offset, which lifts the control just above it.
                updateMargin(speechControl, mKeyBoardManager.getLastSoftKeyboardHeightInPx());
                speechControl.setVisibility(View.VISIBLE);
                if (null != speechLottiControl)
                    speechLottiControl.setVisibility(View.GONE);
            }
            onKeyboardOpened();
        }

        @Override
        public void onSoftKeyboardClosed() {
            View speechControl = findSpeechControl();
            if (null != speechControl)
                speechControl.setVisibility(View.GONE);
            onKeyboardClosed();
        }

        /**
         * 给view设置当前margin bottom
         */
        public void updateMargin(View view, int margin) {
            // The parent type decides how the view is offset: bottom margin for RelativeLayout or
            // FrameLayout children, bottom padding for any other parent. A detached view is left
            // untouched.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null == parent) {
                return;
            }
            if (parent instanceof RelativeLayout) {
                updateRelativeMargin(view, margin);
            } else if (parent instanceof FrameLayout) {
                updateFrameMargin(view, margin);
            } else {
                updateViewPadding(view, margin);
            }
        }

        public void updateRelativeMargin(View view, int margin) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // Skips setLayoutParams when the margin is unchanged, which avoids a needless layout
            // pass on repeated keyboard events.
            if (params.bottomMargin == margin) {
                return;
            }
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }

        public void updateFrameMargin(View view, int margin) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (params.bottomMargin == margin) {
                return;
            }
            params.bottomMargin = margin;
            view.setLayoutParams(params);
        }

        public void updateViewPadding(View view, int padding) {
            // The other three paddings are read so they can be passed back unchanged, since
            // setPadding replaces all four.
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            if (paddingBottom == padding) {
                return;
            }
            paddingBottom = padding;
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    /**
     * Subclass hook called after the speech controls have been updated for an opened keyboard.
     */
    protected void onKeyboardOpened() {

    }

    /**
     * Subclass hook called after the speech control has been hidden for a closed keyboard.
     */
    protected void onKeyboardClosed() {

    }
}
