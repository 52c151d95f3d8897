package com.torrerio.ar.arruler;

/**
 * RulerView calls these from the GL render thread, not the UI thread.
 */
public interface ArRulerCallBack {
    /**显示提示
     * @param isShow
     * @param msg
     */
    void showPrompt(boolean isShow, String msg);
    void showPrompt(boolean isShow);

}
