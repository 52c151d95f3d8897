/*
 * Declares the push-message roles. The model runs a NetPushMsg request and reports a message list
 * through ICallback. The view takes that list via setArgument, redraws in update, and can be
 * cleared or refreshed.
 */
package com.torrerio.dnavi.uimodule.pushmsg;

import com.torrerio.dnavi.entity.PushMessage;
import com.torrerio.dnavi.net.NetPushMsg;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

import java.util.List;

public class PushMsgContract {
    public interface IModel extends IBaseModel {
        void query(NetPushMsg.Request request, ICallback callback);
    }

    public interface ICallback {
        void setResult(List<PushMessage> result);
    }

    public interface IView extends IBaseView {
        void refresh();
        void setArgument(List<PushMessage> arg);
        void update();
        void clear();
    }

}
