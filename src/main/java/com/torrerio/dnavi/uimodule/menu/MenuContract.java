/*
 * Holds the menu's MVP contracts: a view with checked-state setters for route, exhibit search,
 * radar and category, and a model adding nothing to IBaseModel.
 */
package com.torrerio.dnavi.uimodule.menu;

import com.torrerio.dnavi.uimodule.base.IBaseModel;
import com.torrerio.dnavi.uimodule.base.IBaseView;

public class MenuContract {
    
    public interface IView extends IBaseView {
        void setRouteChecked(boolean checked);
        void setExhibitSearchChecked(boolean checked);
        void setRadarChecked(boolean checked);
        void setCategoryChecked(boolean checked);
    }

    public interface IModel extends IBaseModel {
        
    }
}
