package com.torrerio.dnavi.uimodule.base;

// Model层只负责数据请求和数据转送。
public interface IBaseModel {

}

/**
 Model层是Activity或Fragment加载的时候进行初始化，生命周期跟随它们，不用单独用一个接口进行管理。
 而Presenter和View的生命周期，由Activity或Fragment统一通过模块Module进行统一管理。
 */
