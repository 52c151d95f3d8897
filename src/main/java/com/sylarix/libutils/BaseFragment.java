/*
 * Base for fragments that must implement UIRefreshListener: each ApiListener callback is packed
 * into an android.os.Message and handed to a HandlerMessage created in onAttach, with this
 * fragment set as its refresh listener. The Message's what field holds the message type, which
 * tells the handler how to read the Bundle.
 */
package com.sylarix.libutils;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.sylarix.libutils.config.Config;
import com.sylarix.libutils.exception.UIRefreshException;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.HandlerMessage;
import com.sylarix.libutils.listener.UIRefreshListener;

public abstract class BaseFragment extends Fragment implements ApiListener {

    private HandlerMessage handlerMessage;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        handlerMessage = new HandlerMessage(context);
        // The HandlerMessage is already created here, but a fragment without UIRefreshListener
        // fails onAttach with UIRefreshException.
        if (this instanceof UIRefreshListener) {
            UIRefreshListener refreshListener = (UIRefreshListener) this;
            handlerMessage.setRefreshListener(refreshListener);
        } else {
            throw new UIRefreshException(toString() + " must implement UIRefreshListener");
        }
    }

    @Override
    public void onError(String url, int code) {
        sendMessage(url, "", code, Config.MESSAGE_CODE);
    }

    @Override
    public void onError(String url, String message) {
        sendMessage(url, message, 0, Config.MESSAGE_ERROR);
    }

    @Override
    public void onComplete(String url, String json) {
        sendMessage(url, json, 0, Config.MESSAGE_OK);
    }

    private void sendMessage(String url, String json, int code, int messageType) {
        // Message.obtain takes a message from the system pool instead of allocating a new one.
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        // Code errors carry only an int under "code"; error text and success JSON both go under
        // the "json" key, so the empty string from the code callback is dropped.
        if (messageType == Config.MESSAGE_CODE) {
            bundle.putInt("code", code);
        } else {
            bundle.putString("json", json);
        }
        message.setData(bundle);
        message.what = messageType;
        handlerMessage.sendMessage(message);
    }

}
