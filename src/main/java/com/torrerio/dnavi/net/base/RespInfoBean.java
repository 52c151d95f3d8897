/*
 * Carries the RespInfo block of a response and counts it as successful only when errorCode is the
 * integer zero.
 */
package com.torrerio.dnavi.net.base;

/**
 * 响应信息
 * <pre>

 "RespInfo": {
 "transno": "测试局前置机提供",
 "errorCode": "错误代码",
 "errorMessage": "错误信息"
 }

 </pre>
 */
public class RespInfoBean {
    public String transno;
    public String errorCode;
    public String errorMessage;

    /**
     * Null, empty or non-numeric codes give -1. For example, "0" gives 0, but "E01" gives -1.
     */
    public int getErrorCode() {
        try {
            if(errorCode != null && !errorCode.isEmpty()) {
                return Integer.parseInt(errorCode);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean isSuccess() {
        return (getErrorCode() == 0);
    }
}
