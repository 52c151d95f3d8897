/*
 * Checks a search keyword, then passes it with the type and floor to a SearchModel it creates
 * itself. Results or errors come back to the view through a new SearchCallback made for each
 * query.
 */
package com.torrerio.dnavi.uimodule.search;

import android.content.Context;
import android.util.Log;

import com.torrerio.dnavi.entity.ElementType;
import com.torrerio.dnavi.mapcontroller.PoiNode;
import com.torrerio.dnavi.uimodule.ModuleConstant;
import com.torrerio.dnavi.uimodule.base.BasePresenter;

import java.util.List;

public class SearchPresenter extends BasePresenter<ModuleConstant.SearchType, SearchContract.IView, SearchContract.IModel>  implements ISearchPresenter {

    public SearchPresenter(Context context,SearchContract.IView view) {
        super(view , new SearchModel(context));
    }

    @Override
    public boolean queryKeyword(String keyword, ElementType type, String mapFloor) {

        // A null keyword, or one that is only whitespace, returns false without querying. For
        // example, "  " trims to empty and is rejected, while " hall " is sent as "hall".
        if(keyword  == null){
            return false;
        }
        Log.d("TAG", "queryKeyword: "+keyword);
        keyword = keyword.trim();
        if( keyword.isEmpty() ){
            return false;
        }
        mModel.queryKeyword( keyword, type, new SearchCallback(), mapFloor);
        return true;
    }

    class SearchCallback implements SearchContract.ICallback{

        @Override
        public void onResult(String keyword, ElementType type, List<PoiNode> list) {

            // The view receives ElementType.none in place of the type that came with the result.
            mView.setResult( keyword, ElementType.none, list );

        }

        @Override
        public void onError(String keyword, ElementType type, int code, String message) {

            // Errors reach the view the same way, with ElementType.none as the type.
            mView.setError( keyword, ElementType.none, code , message );
        }


    }
}
