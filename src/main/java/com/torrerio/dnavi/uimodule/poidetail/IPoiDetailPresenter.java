package com.torrerio.dnavi.uimodule.poidetail;

//点的详情页 - 实现细节
public interface IPoiDetailPresenter {

    //刷新
    void refresh();

}
