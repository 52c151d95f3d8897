/*
 * Requests the map data for a venue floor, split into six separate lists of ElementCoor. Request
 * holds the query fields with literal starting values, and Net maps it to PATH and headers through
 * ServerConfig under "cdstm". The callback gets the filled Response.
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
 Description：地图数据请求封装
 */
public class NetMapData {
    static final String PATH = "/adaptor/routeApp/updateMap";


    public static class Request extends BaseRequestBean {

        /**
         * All five fields start with literal values, so a Request sent untouched still carries
         * them; set them before sending to query other data.
         */
        public String userId = "1286475";
        public String deviceId = "08FE6923-2027-43C5-881A-389AD7EB1C44";
        public String venueId = "cstm";
        /**
         * These two start as empty strings rather than null.
         */
        public String mapDefault = "";
        public String mapFloor = "";
    }


    public static class Response extends BaseResponseBean {

        public List<ElementCoor> baseDataList;
        public List<ElementCoor> filmMapDataList;
        public List<ElementCoor> exhibitionMapDataList;
        public List<ElementCoor> activityMapDataList;
        public List<ElementCoor> exhibitsMapDataList;
        public List<ElementCoor> cinemaDataList;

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
