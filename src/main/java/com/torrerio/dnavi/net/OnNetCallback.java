/*
 * Receives a Net request's outcome: a non-null response, or an error code and message.
 */
package com.torrerio.dnavi.net;

import com.torrerio.dnavi.net.base.BaseResponseBean;

import org.jetbrains.annotations.NotNull;

public interface OnNetCallback<T extends BaseResponseBean> {

    void onNetResponse(@NotNull T response);

    void onNetResponseError(int code, String msg);

}
