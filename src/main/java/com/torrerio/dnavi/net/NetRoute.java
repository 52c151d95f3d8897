/*
 * Queries the list of classic routes for a venue, one page at a time. Request nests a PageInfoBean
 * for paging and a ReqInfoBean of caller details beside venueId. Response returns routeList of
 * RouteInfo, and Net binds both to NetTemplate with the "cdstm" URL and headers from ServerConfig.
 */
package com.torrerio.dnavi.net;

import android.content.Context;

import com.torrerio.dnavi.entity.RouteInfo;
import com.torrerio.dnavi.net.base.BaseRequestBean;
import com.torrerio.dnavi.net.base.BaseResponseBean;
import com.torrerio.dnavi.net.base.NetTemplate;
import com.torrerio.dnavi.net.config.ServerConfig;

import java.util.List;
import java.util.Map;

/**
 Description：所有路线请求封装
 */
public class NetRoute {

    static final String PATH = "/adaptor/routeApp/queryClassicalRouteList";

    public static class Request extends BaseRequestBean {
        /**
         * Both nested beans are created together with the Request, so callers can set their fields
         * directly without a null check.
         */
        public PageInfoBean pageInfo = new PageInfoBean();
        public String venueId;


        public ReqInfoBean reqInfo = new ReqInfoBean();
    }

    /**
     * All four counters start at 0 until the caller sets them.
     */
    public static class PageInfoBean {
        /**
         * currentPage : 0
         * pageSize : 0
         * totalCount : 0
         * totalPage : 0
         */

        public int currentPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
    }

    /**
     * Unlike NetTop10.ReqInfoBean, whose fields start as empty strings, every field here starts as
     * null.
     */
    public static class ReqInfoBean {
        /**
         * activityId :
         * activityType :
         * adminId :
         * businessGroup :
         * interfaceType :
         * password :
         * requestType :
         * userId :
         * userName :
         * venueId :
         * volunteerId :
         */

        public String activityId;
        public String activityType;
        public String adminId;
        public String businessGroup;
        public String interfaceType;
        public String password;
        public String requestType;
        public String userId;
        public String userName;
        public String venueId;
        public String volunteerId;
    }

    public static class Response extends BaseResponseBean {

        /**
         * Holds a list of RouteInfo entries, unlike NetRouteLine, which returns a single
         * RouteLine.
         */
        public List<RouteInfo> routeList;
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
