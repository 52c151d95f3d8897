package com.torrerio.dnavi.controls;

import com.torrerio.dnavi.entity.PushMessage;

/**
 * Description: 消息推送框事件
 */
public interface OnCtrlPushMsgListener {
    public void onGoto(PushMessage msg);
    public void onClose();
}
