/*
 * Builds a popular-data request for the current venue and relays the model's result to the view.
 * The presenter owns a PopularModel created from the context. Each refresh sends a new request,
 * and the anonymous callback forwards the resulting group straight to the view's setResult.
 */
package com.torrerio.dnavi.uimodule.popular;

import android.content.Context;

import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.net.NetPopular;
import com.torrerio.dnavi.uimodule.SharedUserData;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

public class PopularPresenter extends BasePresenter<Integer, PopularContract.IView, PopularContract.IModel> implements IPopularPresenter {

    public PopularPresenter(Context context, PopularContract.IView view) {
        super(view, new PopularModel(context));
    }

    @Override
    public void refresh() {
        System.out.println("---PopularPresenter---refresh---is called .");

        NetPopular.Request request = new NetPopular.Request();
        // The venue id is read again on each refresh, so a venue change takes effect on the next
        // call.
        request.venueId = SharedUserData.getVenueId();
        mModel.query(request, new PopularContract.ICallback() {
            @Override
            public void onResult(ElementCoorGroup result) {
                mView.setResult(result);
            }
        });
    }
}
