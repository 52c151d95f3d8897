/*
 * Calls ApiPush.changeVenue with a city name and coordinates, then waits on a latch that the first
 * listener callback to run releases. With MuseumBackend running, the JSON answer must parse into
 * ChangeVenueBean with the expected venue and city code. With the back-end address pointed at a
 * port where nothing listens, only an error must arrive. tearDown stops the back-end after either
 * test.
 */
package com.telrenor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.alibaba.fastjson.JSON;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.BackendUrl;
import com.telrenor.common.api.ApiPush;
import com.telrenor.common.beans.ChangeVenueBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The home tab's venue switch call goes through the app's own api class and listener to the
 * stand-in back-end, and its listener's error path runs when no server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MuseumBackendTest {

    /**
     * A count of one lets await return after the first callback; a second callback is not waited
     * for.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private String json;
    private String error;

    private final ApiListener listener = new ApiListener() {
        @Override
        public void onComplete(String url, String jsonString) {
            json = jsonString;
            done.countDown();
        }

        @Override
        public void onError(String url, String msg) {
            // A null message is replaced so that the error test can tell a reported failure from
            // no callback at all.
            error = msg == null ? "error" : msg;
            done.countDown();
        }

        @Override
        public void onError(String url, int errorCode) {
            error = "status " + errorCode;
            done.countDown();
        }
    };

    @After
    public void tearDown() {
        MuseumBackend.stop();
    }

    @Test
    public void venueSwitchReachesServerAndParses() throws Exception {
        MuseumBackend.start();
        Context context = RuntimeEnvironment.getApplication();

        new ApiPush().changeVenue(context, "成都市", "104.0665", "30.5723", listener);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(error);
        ChangeVenueBean bean = JSON.parseObject(json, ChangeVenueBean.class);
        assertEquals("城市科技馆", bean.getList().get(0).getVenuename());
        assertEquals("510100", bean.getCityCode());
    }

    @Test
    public void noServerRunsErrorPath() throws Exception {
        int port;
        // Binding to port 0 takes a free port, and closing the socket leaves that port with no
        // listener, so the connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Setting the property named by BackendUrl.PROPERTY aims the app's call at that empty
        // port, as the error path needs.
        System.setProperty(BackendUrl.PROPERTY, "http://127.0.0.1:" + port);
        Context context = RuntimeEnvironment.getApplication();

        new ApiPush().changeVenue(context, "成都市", "104.0665", "30.5723", listener);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(json);
        assertTrue(error != null);
    }
}
