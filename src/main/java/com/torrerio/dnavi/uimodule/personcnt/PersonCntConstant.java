/*
 * Groups the head count view and model contracts: the model sends the network request and reports
 * through a callback, and the view either shows a count with its status or clears it.
 */
package com.torrerio.dnavi.uimodule.personcnt;

import com.torrerio.dnavi.entity.PersonCntStatus;
import com.torrerio.dnavi.net.NetPersonCnt;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

//现场人数模块 - 常量
public class PersonCntConstant {

    public interface IView extends IBaseView {
        void setCount(int count, PersonCntStatus status);

        void clear();
    }

    public interface IModel extends IBaseModel {
        void request(OnNetCallback<NetPersonCnt.Response> callback);
    }

}
