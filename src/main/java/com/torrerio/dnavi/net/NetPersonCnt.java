/*
 * Fetches the current visitor count of a venue and classifies its level. Net sends a Request for
 * venueId through NetTemplate to the "cdstm" server, and the Response returns number and type.
 * getType then turns that type code into a PersonCntStatus.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.PersonCntStatus;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.Map;

/**
 Description：展览馆当前人数请求封装
 */
public class NetPersonCnt {

    static final String PATH = "/adaptor/other/peopleNumber";

    public static class Request extends BaseRequestBean {
        public String venueId = "cstm";
    }

    public static class Response extends BaseResponseBean {
        public int number;
        public int type;
    }

    public static class Net extends NetTemplate<Request, Response> {

        public Net(Context context, OnNetCallback<Response> mCallBack) {
            super(context, mCallBack, Response.class);
        }

        @Override
        protected String getUrl() {
            return ServerConfig.getInstance().getUrl("cdstm", PATH);
        }

        @Override
        protected Map<String, String> getHeader() {
            return ServerConfig.getInstance().getHeader("cdstm");
        }
    }

    /**
     * Maps 0 to blue and 1 to yellow; every other code, such as 2 or -1, falls to red. It is an
     * instance method, so a NetPersonCnt object is needed to call it.
     */
    public PersonCntStatus getType(int type) {
        if (type == 0) return PersonCntStatus.blue;
        if (type == 1) return PersonCntStatus.yellow;
        return PersonCntStatus.red;
    }
}
