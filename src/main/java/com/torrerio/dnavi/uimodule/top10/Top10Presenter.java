/*
 * Connects the top-ten view to its model. refresh builds a request holding only the exhibition id,
 * passes it to a Top10Model created for this presenter, and sends the returned element group
 * straight to the view's setResult.
 */
package com.torrerio.dnavi.uimodule.top10;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.net.NetTop10;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class Top10Presenter extends BasePresenter<Integer, Top10Contract.IView, Top10Contract.IModel>
        implements ITop10Presenter {

    public Top10Presenter(Context context, Top10Contract.IView view) {
        super(view, new Top10Model(context));

    }


    @Override
    public void refresh(String exhibitionId) {
        System.out.println("---Top10Presenter---refresh---is called . exhibitionId--->"+exhibitionId);

        NetTop10.Request param = new NetTop10.Request();
        param.exhibitionId = exhibitionId;

        // A new callback is passed on each refresh; the model keeps only the latest one.
        mModel.query(param, new Top10Contract.ICallback() {
            @Override
            public void onResult(ElementCoorGroup group) {
                mView.setResult(group);
            }
        });
    }
}
