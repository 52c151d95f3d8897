/*
 * Shows popular-item data on the map overlay as a module with no content view of its own. Each
 * activity resume or refresh call asks the presenter to fetch. The result comes back through
 * setResult, which hands it to the overlay and then tells the module registered under "search", if
 * there is one, to update its marquee content. Marker visibility and heat clearing are delegated
 * straight to the overlay.
 */
package com.torrerio.dnavi.uimodule.popular;

import com.torrerio.dnavi.base.BaseMapActivity;
import com.torrerio.dnavi.entity.ElementCoorGroup;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.uimodule.base.BaseModule;
import com.torrerio.dnavi.uimodule.base.PopLayout.PLBaseView;
import com.torrerio.dnavi.uimodule.search.SearchModule;

public class PopularModule extends BaseModule<PopularPresenter, Integer> implements PopularContract.IView {
    public PopularModule(BaseMapActivity activity, IMapController mapController) {
        super(activity, mapController, "popular");
        // The presenter is built with this module as its view, so fetched results come back to
        // setResult.
        setPresenter(new PopularPresenter(activity, this));
    }

    @Override
    public void onViewInit() {
        System.out.println("---PopularModule---onViewInit---is called .");
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Re-fetches on every resume, after the base class has handled the resume.
        mPresenter.refresh();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
    }

    @Override
    public IMapController getMapController() {
        return mMapController;
    }

    @Override
    public void onViewCreate() {
        super.onViewCreate();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onViewPause() {
        super.onViewPause();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
    }

    @Override
    public void onViewStop() {
        super.onViewStop();
    }

    @Override
    public void refresh() {
        mPresenter.refresh();
    }

    @Override
    public void clear() {
        mMapController.getOverlay().clearElementHeat();
    }

    @Override
    public void setResult(ElementCoorGroup result) {
        System.out.println("---PopularModule---setResult---is called .");

        mMapController.getOverlay().setPopularData(result);

        // findModule can return null when nothing is registered under "search"; the cast assumes
        // that whatever is registered there is a SearchModule.
        SearchModule searchModule = (SearchModule) findModule("search");
        if (searchModule != null){
            searchModule.setMarqueeViewContent();
        }
    }

    @Override
    public PLBaseView getContentView() {
        // There is no content view, because this module only drives the map overlay.
        return null;
    }

    public void gonePopularMarker() {
        mMapController.getOverlay().gonePopularMarker();
    }

    public void visibilityPopularMarker() {
        mMapController.getOverlay().visibilityPopularMarker();
    }
}
