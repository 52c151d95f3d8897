/*
 * Wraps only the shared request-info header, serialized under the key "reqInfo", for requests that
 * need no other parameters.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;
import com.telrenor.common.beans.me.ReqInfoCommonBean;

public class ReqInfoRequestBean {

    @JSONField(name="reqInfo")
    private ReqInfoCommonBean reqInfo;

    public ReqInfoCommonBean getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(ReqInfoCommonBean reqInfo) {
        this.reqInfo = reqInfo;
    }

}
