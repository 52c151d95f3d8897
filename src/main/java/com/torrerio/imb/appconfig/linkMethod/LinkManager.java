/*
 * Runs setup steps one at a time, in the order added, with the head of mMethods as the current
 * step. processNext invokes the head's onProcess. The step reports back through InnerCallback,
 * which removes steps, retries or cancels, or jumps by tag, and then calls processNext again. An
 * empty list, or a jump to SUCCESS or ERROR, tells the constructor's OnListener the outcome.
 */
package com.torrerio.imb.appconfig.linkMethod;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torrerio.imb.appconfig.Logger;
import com.torrerio.testserver.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkManager implements ILinkManager {
    private static final String TAG = "LinkManager";
    /**
     * Reserved tags accepted by goTo for ending the chain; they are checked before any step
     * lookup, so a step carrying one of these tags cannot be jumped to.
     */
    public static final String METHOD_TAG_ERROR = "ERROR";
    public static final String METHOD_TAG_SUCCESS = "SUCCESS";


    public interface OnListener {
        void onSuccess();
        void onError();
    }

    /**
     * Pending steps; index 0 is the current one, and a step stays in the list until a callback
     * removes it.
     */
    private final List<IMethod> mMethods;
    private final InnerCallback mInnerCallback;
    private final BaseActivity mActivity;
    private final OnListener mCallback;

    /**
     * One map shared by every step's onProcess and onRepeat, so values one step puts here are
     * visible to later steps.
     */
    protected final Map<String, String> mParams;

    public LinkManager(BaseActivity activity, OnListener callback) {
        mActivity = activity;
        mCallback = callback;
        mInnerCallback = new InnerCallback();
        mParams = new HashMap<>();
        mMethods = new ArrayList<>();
    }

    @Override
    public void clean() {
        mMethods.clear();
    }

    @Override
    public void add(IMethod method) {
        method.setCallback(mInnerCallback);
        mMethods.add(method);
    }

    @Override
    public void start() {
        Logger.start(TAG);
        processNext();
    }

    @Override
    public void processNext() {
        // An empty chain counts as success, including when start is called with no steps added.
        if (mMethods.isEmpty()) {
            processSuccess();
            return;
        }

        IMethod method = mMethods.get(0);
        Logger.log(TAG, "# onProcess next -> " + method.getTag());
        // The head is not removed here; calling processNext again without a callback in between
        // runs the same step again.
        method.onProcess(mActivity, mParams);
    }

    @Override
    public void processSuccess() {
        Logger.log(TAG, "# onProcessSuccess");
        Logger.end(TAG);
        if (mCallback != null) mCallback.onSuccess();
    }

    @Override
    public void processError() {
        Logger.log(TAG, "# onProcessError");
        Logger.end(TAG);
        if (mCallback != null) mCallback.onError();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.log(TAG, "onRequestPermissionsResult requestCode = " + requestCode);

        if (mMethods.isEmpty()) {
            return;
        }

        // Events go only to the head step; with no pending step they are dropped.
        IMethod method = mMethods.get(0);
        Logger.log(TAG, "onRequestPermissionsResult " + method.getTag());
        method.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(TAG, "onRequestPermissionsResult requestCode = " + requestCode);
        Logger.log(TAG, "onRequestPermissionsResult resultCode = " + resultCode);

        if (mMethods.isEmpty()) {
            return;
        }

        IMethod method = mMethods.get(0);
        Logger.log(TAG, "onActivityResult " + method.getTag());
        method.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onActivityPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger.log(TAG, "onActivityPermissionsGranted");

        if (mMethods.isEmpty()) {
            return;
        }

        IMethod method = mMethods.get(0);
        Logger.log(TAG, "onActivityPermissionsGranted " + method.getTag());
        method.onActivityPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onActivityPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger.log(TAG, "onActivityPermissionsDenied");

        if (mMethods.isEmpty()) {
            return;
        }

        IMethod method = mMethods.get(0);
        Logger.log(TAG, "onActivityPermissionsDenied " + method.getTag());
        method.onActivityPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onActivityRationaleAccepted(int requestCode) {
        Logger.log(TAG, "onActivityRationaleAccepted");

        if (mMethods.isEmpty()) {
            return;
        }

        IMethod method = mMethods.get(0);
        Logger.log(TAG, "onActivityRationaleAccepted " + method.getTag());
        method.onActivityRationaleAccepted(requestCode);
    }

    @Override
    public void onActivityRationaleDenied(int requestCode) {
        Logger.log(TAG, "onActivityRationaleDenied");

        if (mMethods.isEmpty()) {
            return;
        }

        IMethod method = mMethods.get(0);
        Logger.log(TAG, "onActivityRationaleDenied " + method.getTag());
        method.onActivityRationaleDenied(requestCode);
    }

    class InnerCallback implements ICallback {
        /**
         * One flag for the whole chain, never reset: the first onError from any step calls
         * onRepeat, and every later onError calls onCancel. If A errs once and B later errs, B
         * gets onCancel at once.
         */
        boolean mHasPrompt;

        @Override
        public void onSuccess(IMethod method) {
            Logger.log(TAG, method.getTag() + " onSuccess");
            Logger.log(TAG, "remove " + method.getTag());
            // Removal is by equality, not position, so a step that is not the head is taken out
            // too, and processNext then runs whatever is at index 0.
            mMethods.remove(method);
            processNext();
        }

        @Override
        public void onError(IMethod method) {
            Logger.log(TAG, method.getTag() + " onError");
            if (mHasPrompt) {
                method.onCancel(mActivity);
            } else {
                method.onRepeat(mActivity, mParams);
                mHasPrompt = true;
            }
        }

        @Override
        public void goTo(IMethod from, String toMethodTag) {
            Logger.log(TAG, "from " + from.getTag() + " to " + toMethodTag);

            if (TextUtils.equals(toMethodTag, METHOD_TAG_SUCCESS)) {
                processSuccess();
                return;
            }

            if (TextUtils.equals(toMethodTag, METHOD_TAG_ERROR)) {
                processError();
                return;
            }

            // An unknown tag leaves the list unchanged, so processNext runs the current head
            // again.
            IMethod to = find(toMethodTag);
            if (to == null) {
                processNext();
                return;
            }

            // Every step before the target is removed, walking backwards so lower indices stay
            // valid. For [A, B, C] with target C, i starts at 1 and removes B, then A, leaving C
            // to run. A target already at index 0 removes nothing and runs again.
            for (int i = mMethods.indexOf(to) - 1; i >= 0; i--) {
                Logger.log(TAG, "remove " + mMethods.get(i).getTag());
                mMethods.remove(i);
            }
            processNext();
        }

        @Override
        public void goToNext(IMethod method) {
            Logger.log(TAG, "remove " + method.getTag());
            mMethods.remove(method);
            processNext();
        }

        private IMethod find(String toMethodTag) {
            for (IMethod method : mMethods) {
                if (TextUtils.equals(toMethodTag, method.getTag())) return method;
            }
            return null;
        }
    }
}
