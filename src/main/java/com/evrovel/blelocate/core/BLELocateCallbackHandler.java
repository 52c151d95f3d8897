/*
 * Turns messages posted to this handler into calls on the BLELocateCallback, on the handler's
 * thread. msg.what selects the outcome and msg.obj carries its payload, and some error codes also
 * stop navigation through the held service.
 */
package com.evrovel.blelocate.core;

import android.os.Handler;
import android.os.Message;

import com.evrovel.blelocate.BLELocateCallback;
import com.evrovel.blelocate.BLELocateService;
import com.evrovel.blelocate.IndoorLocationError;
import com.evrovel.blelocate.LogDebug;

/**
 * 回调函数封装
 */
public class BLELocateCallbackHandler extends Handler {
	
  private BLELocateCallback callback;
  
  private BLELocateService service;
  
  public BLELocateCallbackHandler(BLELocateService service, BLELocateCallback callback){
    this.callback=callback;
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    // Codes not listed are ignored. msg.obj must hold the type each case casts to, or the cast
    // throws here.
    switch (msg.what) {
    case 4:
      LocPoint lastLocate = (LocPoint) msg.obj;
      callback.onSuccess(lastLocate);
      break;
    case 5:
      IndoorLocationError error = (IndoorLocationError) msg.obj;
      callback.onFail(error);
      LogDebug.w("BLELocateCallbackHandler","定位失败："+error.getErrorMsg());
      break;
    // These codes are logged and then fall through into the next group, so they also report
    // failure without stopping navigation.
    case 301:
    case 305:
    case 311:
      LogDebug.w("BLELocateCallbackHandler",IndoorLocationError.getMessage(msg.what));
    // 以下错误只回调失败，不停止导航
    case 303:
    case 309:
      error = (IndoorLocationError) msg.obj;
      callback.onFail(error);
      break;
    // 以下错误回调失败并停止导航
    case 302:
    case 304:
    case 306:
    case 307:
    case 310:
    case 312:
    case 313:
      LogDebug.w("BLELocateCallbackHandler",IndoorLocationError.getMessage(msg.what));
      error = (IndoorLocationError) msg.obj;
      callback.onFail(error);
      service.stopNavigation();
      break;
    case 22:
      // The building list may arrive as any object and is passed on in its string form.
      String builds = msg.obj.toString();
      callback.onLocateBuildingSuccess(builds);
      break;
    case 20:
      callback.onInitFinish();
      break;
    default:
      break;
    }

  }
}
