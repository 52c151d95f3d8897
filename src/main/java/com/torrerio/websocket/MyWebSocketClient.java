/*
 * Keeps one OkHttp WebSocket to the server address given at construction. connect resolves that
 * address through BackendUrl, maps a ws or wss scheme to http or https for the request, and opens
 * the socket. Its listener sets mOpen on open and clears it on close or failure, and passes those
 * two events to the callback if one is set. setBeacons and onStop send text only while mOpen is
 * set, so nothing goes out before the server has accepted the connection. close ends the socket
 * with a normal-closure code and forgets it.
 */
package com.torrerio.websocket;

import android.util.Log;

import com.sylarix.libutils.https.BackendUrl;

import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * WebSocket to the locate server: connect, then setBeacons sends each batch of beacon readings
 * ("major,minor,rssi;..."). Failure and closing go to the callback.
 */
public class MyWebSocketClient {
    private static final String TAG = "MyWebSocketClient";

    public interface OnWebSocketCallBack {
        void onError();

        void onClose();
    }

    private final URI mUri;
    private final OkHttpClient mClient = new OkHttpClient();
    private WebSocket mSocket;
    /**
     * OkHttp's listener thread writes this flag while callers of isOpen and setBeacons read it, so
     * volatile keeps it visible across threads.
     */
    private volatile boolean mOpen;
    private OnWebSocketCallBack mCallBack;

    public MyWebSocketClient(String url) throws URISyntaxException {
        mUri = new URI(url);
    }

    public void setOnWebSocketCallBack(OnWebSocketCallBack callBack) {
        mCallBack = callBack;
    }

    public void connect() {
        String url = BackendUrl.resolve(mUri.toString()).replaceFirst("^wss://", "https://").replaceFirst("^ws://", "http://");
        mSocket = mClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                mOpen = true;
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                mOpen = false;
                if (mCallBack != null) mCallBack.onClose();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                mOpen = false;
                Log.w(TAG, "failure: " + t.getMessage());
                if (mCallBack != null) mCallBack.onError();
            }
        });
    }

    public boolean isOpen() {
        return mOpen;
    }

    /** Sends one batch of readings; dropped while the socket is not open. */
    public boolean setBeacons(String beacons) {
        // Returns false without sending when connect was never called, the socket was closed, or
        // it is not open yet; otherwise returns whether OkHttp queued the text.
        return mSocket != null && mOpen && mSocket.send(beacons);
    }

    /** Ends the session: the server is told the client stops. */
    public void onStop() {
        if (mSocket != null && mOpen) {
            mSocket.send("stop");
        }
    }

    public void close() {
        if (mSocket != null) {
            mSocket.close(1000, "close");
            // With the reference dropped, setBeacons and onStop do nothing until connect runs
            // again, even while the closing handshake is still under way.
            mSocket = null;
        }
        mOpen = false;
    }
}
