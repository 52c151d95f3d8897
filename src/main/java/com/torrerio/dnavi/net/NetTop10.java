/*
 * Fetches the top exhibits of one exhibition. Request pairs exhibitionId with a ReqInfoBean of
 * caller details. Response returns the top items as ElementCoor plus a list of exhibit strings,
 * and Net binds both to NetTemplate with the URL and headers ServerConfig gives for "cdstm".
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.List;
import java.util.Map;

public class NetTop10 {

    static final String PATH = "/adaptor/exhibitsApp/selectExhibitionTop10";

    /**
     * Every field starts as an empty string, so a bean left unset still holds empty values rather
     * than null.
     */
    public static class ReqInfoBean {

        public String activityId = "";
        public String activityType = "";
        public String adminId = "";
        public String businessGroup = "";
        public String interfaceType = "";
        public String password = "";
        public String requestType = "";
        public String userId = "";
        public String userName = "";
        public String venueId = "";
        public String volunteerId = "";

    }

    public static class Request extends BaseRequestBean {
        /**
         * Created together with the Request, so reqInfo is never null at creation; exhibitionId
         * starts as null.
         */
        public ReqInfoBean reqInfo = new ReqInfoBean();
        public String exhibitionId;
    }

    public static class Response extends BaseResponseBean {

        public List<ElementCoor> exhibitsTop;
        public List<String> exhibitsList;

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

}
