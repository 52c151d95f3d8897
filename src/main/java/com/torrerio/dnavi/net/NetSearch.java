/*
 * Searches map elements by text within a venue. Request holds the text along with type and floor
 * fields that start empty, and Response splits the matches into five ElementCoor lists. Net binds
 * both to NetTemplate with the URL and headers ServerConfig gives for "cdstm".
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

/**
 Description：搜索元素请求封装
 */
public class NetSearch {
    static final String PATH = "/adaptor/search/mapSearch";


    public static class Request extends BaseRequestBean {
        /**
         * contentType and mapFloor start as empty strings and venueId as "cstm"; only text starts
         * as null.
         */
        public String contentType = "";
        public String venueId = "cstm";
        public String mapFloor = "";
        public String text;

    }

    public static class Response extends BaseResponseBean {

        /**
         * Same lists as NetMapData.Response except cinemaDataList, which this response lacks.
         */
        public List<ElementCoor> baseDataList;
        public List<ElementCoor> filmMapDataList;
        public List<ElementCoor> exhibitionMapDataList;
        public List<ElementCoor> activityMapDataList;
        public List<ElementCoor> exhibitsMapDataList;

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
