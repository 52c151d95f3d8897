/*
 * Drives the head count view. The constructor stores the view, creates the model and immediately
 * calls the view's onViewInit. Each refresh sends a request through the model. On success it maps
 * the response's type code to a PersonCntStatus and passes it with the number to the view; on
 * error it clears the view. The lifecycle callbacks do nothing, and getView returns null.
 */
package com.torrerio.dnavi.uimodule.personcnt;

import android.content.Context;

import com.torrerio.dnavi.entity.PersonCntStatus;
import com.torrerio.dnavi.net.NetPersonCnt;
import com.torrerio.dnavi.net.OnNetCallback;
import com.torrerio.dnavi.uimodule.base.IBasePresenter;
import com.torrerio.dnavi.uimodule.base.IBaseView;

import org.jetbrains.annotations.NotNull;

public class PersonCntPresenter implements IBasePresenter {

    PersonCntConstant.IView mView;
    PersonCntConstant.IModel mModel;

    public PersonCntPresenter(Context context, PersonCntConstant.IView view) {
        mView = view;
        mModel = new PersonCntModel(context);

        mView.onViewInit();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public IBaseView getView() {
        return null;
    }

    //刷新
    void refresh() {
        mModel.request(new OnNetCallback<NetPersonCnt.Response>() {
            @Override
            public void onNetResponse(@NotNull NetPersonCnt.Response response) {
                PersonCntStatus status = enumStatus(response.type);
                mView.setCount(response.number, status);
            }

            @Override
            public void onNetResponseError(int serviceResultCode, String resultCode) {
                mView.clear();
            }
        });
    }

    //根据类型查找人数状态，未匹配时默认蓝色
    PersonCntStatus enumStatus(int type) {
        // Scans the enum constants in declaration order and returns the first whose getStatus
        // equals type; a type that matches no constant falls through to blue.
        for (PersonCntStatus item : PersonCntStatus.values()) {
            if (item.getStatus() == type) {
                return item;
            }
        }
        return PersonCntStatus.blue;
    }
}
