/*
 * Runs one AR experience on top of BaseARAty and the DuMix controller it exposes. onCreate
 * registers the DuMix callback, reads the case key, local path, AR type and exhibit id from the
 * intent extras, hooks up the Lua bridge and reports the visit to the server. When the SDK later
 * calls onSetup, the case is either loaded directly or first fetched with CaseDownloader, and a
 * case module for the type is attached. Lua messages lazily create speech and TTS modules, which
 * the lifecycle methods pause, resume and release. The record-finish button and failed or
 * unsupported cases end the activity with RESULT_OK.
 */
package com.telrenor.common.aty;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.ar.ARType;
import com.baidu.ar.DefinedLuaListener;
import com.baidu.ar.DuMixCallback;
import com.baidu.ar.DuMixErrorType;
import com.baidu.ar.DuMixInput;
import com.baidu.ar.DuMixOutput;
import com.baidu.ar.content.ContentCloud;
import com.baidu.ar.content.IARCaseInfo;
import com.baidu.ar.lua.LuaMsgListener;
import com.telrenor.common.BaseARAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.RecordExhibitsNumRequestBean;
import com.telrenor.common.dialog.CommonDialog;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.reality.R;
import com.sylarix.reality.download.CaseDownloader;
import com.sylarix.reality.module.IModule;
import com.sylarix.reality.module.ModuleFactory;
import com.sylarix.reality.module.speech.SpeechModule;
import com.sylarix.reality.module.tts.TtsModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ARAty extends BaseARAty implements View.OnClickListener, IModule.ModuleListener {

    private static final String RECORD_PATH = "/sdcard/ardata/record_.mp4";
    /**
     * 10 × 1000 = 10 000 milliseconds, i.e. 10 seconds; the l suffix makes the product a long.
     */
    private static final long RECORD_MAX_TIME = 1000 * 10l;

    private static final String TACK_PICTURE_PATH = "/sdcard/ardata/picture_" + ".jpg";

    private ContentCloud resContent;
    private CaseDownloader caseDownloader;
    /**
     * Set to this activity in onCreate and handed to the lazily built speech and TTS modules, so
     * their callbacks reach this activity's ModuleListener methods.
     */
    private IModule.ModuleListener mModuleListener;
    /**
     * The key and path start empty and keep those values when the intent has no extras; an empty
     * path makes onSetup download the case by key.
     */
    private String mARKey= "";
    private String mARPath = "";
    private ARType mARType;
    private boolean mRecording = false;
    private String exhibitsId = "";

    private DuMixCallback mDuMixCallback = new DuMixCallback() {

        @Override
        public void onCaseDestroy() {
            arLog("onCaseDestroy");
        }

        @Override
        public void onRelease() {
            arLog("onRelease");
        }

        @Override
        public void onSetup(boolean success, DuMixInput input, DuMixOutput output) {
            arLog("onSetup" + success);
            // The two IR types load with an empty path. Any other type loads the local path when
            // one is set: a path of "/x/case" loads at once, while a null or empty path downloads
            // the case by mARKey.
            if(mARType == ARType.CLOUD_IR || mARType == ARType.ON_DEVICE_IR){
                mDuMixController.loadCase(mARType, "", "");
            }else if(checkLocalCase(mARPath)){
                setSwitchCameraBtnVisible(mARType);
                mDuMixController.loadCase(mARType, mARPath, "");
            }else{
                downLoadCase(mARType, mARKey);
            }
            // Runs after every branch, so a case module is attached even while a download is still
            // in progress.
            setModuleListener(mARType);
        }

        @Override
        public void onError(DuMixErrorType duMixErrorType, String s, String s1) {
            arLog("onError : duMixErrorType = " + duMixErrorType + " s :" + s);
        }

        @Override
        public void onCaseCreate(boolean success, String s, String caseid) {
            showModuleTipsView(getString(success ? R.string.end_loadcase : R.string.loadcase_error));
            arLog("onCaseCreate : " + success + " path = " + s + " caseid =" + caseid);
        }
    };
    private SpeechModule mSpeechModule;
    private TtsModule mTtsModule;
    private Button mSpeechStartBtn;
    private Button mSpeechCancelBtn;

    DefinedLuaListener definedLuaListener = new DefinedLuaListener() {
        @Override
        public void onOpenUrl(String url, int i, HashMap<String, Object> hashMap) {
            Log.e("url =", url);
            // Opens the URL sent from the Lua side with an ACTION_VIEW intent, letting the system
            // choose the app that handles it.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        @Override
        public void onRequireSwitchCamera(int i) {

        }
    };


    LuaMsgListener luaListener = new LuaMsgListener() {
        @Override
        public List<String> getMsgKeyListened() {
            List<String> listening = new ArrayList<String>();
            listening.add("event_id");
            return listening;
        }

        @Override
        public void onLuaMessage(HashMap<String, Object> hashMap) {
            // Each branch compares event_id as a string, so every message must carry event_id, and
            // a tts message must also carry event_text, because toString() is called on them
            // directly.
            if(hashMap.get("event_id").toString().equals("click_me")){
                Toast.makeText(getApplicationContext(),"click_me",Toast.LENGTH_SHORT).show();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }else  if(hashMap.get("event_id").toString().equals("show_mic")){
                // The speech module is created only on the first show_mic message and reused
                // afterwards; it shares the DuMix controller and reports through mModuleListener.
                if(mSpeechModule == null){
                    mSpeechModule =  new SpeechModule(getApplicationContext(),mDuMixController);
                    mSpeechModule.setModuleListener(mModuleListener);
                }
                // View changes are posted with runOnUiThread because views may only be changed on
                // the main thread; the runnable runs at once if the call is already on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSpeechStartBtn.setVisibility(View.VISIBLE);
                        mSpeechCancelBtn.setVisibility(View.VISIBLE);
                    }
                });
            }else if(hashMap.get("event_id").toString().equals("tts")){
                // Created once, like the speech module; every later tts message reuses it and only
                // speaks the new event_text.
                if(mTtsModule == null){
                    mTtsModule =  new TtsModule(getApplicationContext(),mDuMixController);
                    mTtsModule.setModuleListener(mModuleListener);
                }
                Log.e("tts",hashMap.get("event_text").toString());
                mTtsModule.tts(hashMap.get("event_text").toString());

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, since onSetup and onCaseCreate are how this activity learns that it
        // can load a case and whether loading worked.
        setDumixCallback(mDuMixCallback);
        resContent = new ContentCloud(getApplicationContext());
        caseDownloader = new CaseDownloader();
        mModuleListener = this;
        findViewById(R.id.recordlayout).setVisibility(View.VISIBLE);
        findViewById(R.id.record_finish).setOnClickListener(this);
        // Without extras the method returns here, so no Lua listeners are set, no visit is
        // recorded and mARType stays null.
        if (getIntent().getExtras() == null) {
            return;
        }
        mARKey = getIntent().getExtras().getString("key");
        mARPath = getIntent().getExtras().getString("path");
        // The type extra must be the exact name of an ARType constant; Enum.valueOf throws
        // IllegalArgumentException for any other name and NullPointerException when the extra is
        // absent.
        mARType = ARType.valueOf(getIntent().getExtras().getString("type"));
        exhibitsId = getIntent().getExtras().getString("exhibitsId");
        setLuaBrigdeListener();
        // Runs after exhibitsId is assigned, because the request sends that id.
        recordArVisit();
    }

    private void setSwitchCameraBtnVisible(final ARType arType){
        if(arType == ARType.TRACK_2D){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.bdar_titlebar_camera).setVisibility(View.INVISIBLE);
                }
            });
        }
    }


    private void setLuaBrigdeListener() {
        mDuMixController.setDefinedLuaListener(definedLuaListener);
        mDuMixController.addLuaMsgListener(luaListener);
    }

    private void downLoadCase(final ARType arType,String arKey){
        showProgressDialog();
        // The listener is set before downloadCase starts, so it is in place for the progress and
        // finish events.
        caseDownloader.setCaseDownloadListener(new CaseDownloader.ICaseDownloadListener() {

            @Override
            public void onProgress(String arKey,int progress) {
                arLog("arKey = "+arKey + "progress = " + progress);
            }

            @Override
            public void onFinish(IARCaseInfo arCaseInfo, boolean isOK) {
                // A refused or hardware-unsupported case shows a toast and finishes with
                // RESULT_OK. The isOK check below is then skipped.
                if(arCaseInfo != null&&(arCaseInfo.isRefused()||!arCaseInfo.isHardwareSatisfied())){
                    showNonsupport();
                    Intent intent = getIntent();
                    setResult(RESULT_OK,intent);
                    removeProgressDialog();
                    finish();
                    return;
                }
                // A successful download loads the case from the path it was saved to; a failed
                // one, or one with no case info, shows the error dialog instead.
                if (isOK&&arCaseInfo != null) {
                    showModuleTipsView(getString(R.string.begin_loadcase));
                    setSwitchCameraBtnVisible(arType);
                    mDuMixController.loadCase(arType,arCaseInfo.getArCasePath(), "");
                    removeProgressDialog();
                } else {
                    removeProgressDialog();
                    Log.e("linye","1234567890");
                    showARErrorDialog();
                }
            }
        });
        showModuleTipsView(getString(R.string.begin_download));
        caseDownloader.downloadCase(resContent, arKey);
    }

    /***
     * Ar资源加载错误弹框
     * */
    private void showARErrorDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonDialog commonDialog = new CommonDialog(ARAty.this, "AR资源不存在", "确定", "确定", new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onCommonDialog(String result) {
                        if (result.equals("left")) {
                            Intent intent = getIntent();
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                });
                // Only the left button stays visible, and only its "left" result finishes the
                // activity with RESULT_OK.
                commonDialog.invisibalRightButton();
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
            }
        });
    }

    public void showNonsupport(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), getString(R.string.nonsupport),Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_finish) {
            setResult(RESULT_OK,getIntent());
            finish();
        }else{
            Log.e("LOG","ELSE");
        }
    }

    @Override
    public void showModuleTips(String tips) {
        showModuleTipsView(tips);
    }

    @Override
    public void loadImageRecognition(ARType arType, String imagePath) {
        // Downloads a case with imagePath passed as its key, then attaches this activity to a new
        // case module for arType.
        downLoadCase(arType, imagePath);
        setModuleListener(arType);
    }

    private void setModuleListener(ARType type) {
        // When the factory returns null, no listener is attached and nothing else happens.
        IModule module = ModuleFactory.createCaseModule(type, mDuMixController.getARProxyManager());
        if (module != null) {
            module.setModuleListener(this);
        }
    }

    @Override
    public void onCompleted(String url, String requestResult) {
        super.onCompleted(url, requestResult);
        if(url.contains("adaptor/exhibits/recordArExhibitsVisit")){

        }
    }

    private void recordArVisit() {
        ApiAdapter adapter = new ApiAdapter();
        RecordExhibitsNumRequestBean requestBean = new RecordExhibitsNumRequestBean();
        requestBean.setExhibitsId(exhibitsId);
        // isAr is sent as the string "1", and userId is read with "" as the default value.
        requestBean.setIsAr("1");
        requestBean.setUserId(PreferencesUtils.getString(this,"userId",""));
        // The activity is passed as the listener, so the reply comes back to onCompleted.
        adapter.recordArExhibitsVisit(this, requestBean, this);
    }

    private boolean checkLocalCase(String path){
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty path counts as a local
        // case.
        return !TextUtils.isEmpty(path)?true:false;
    }

    /**
     * @Description 向lua层发送自定义消息
     */
    public void sendMessage2lua() {
        HashMap message = new HashMap<String, Object>();
        message.put("event_name", "click_me");
        HashMap eventData = new HashMap<String, Object>();
        eventData.put("msg_id", "自定义message");
        message.put("event_data", eventData);
        mDuMixController.sendMsg2Lua(message);
    }


    @Override
    public void onResume(){
        super.onResume();
        // Only the TTS module is resumed here; both modules stay null until a Lua message first
        // creates them.
        if(mTtsModule != null){
            mTtsModule.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecording) {
            if(mDuMixController != null){
                mDuMixController.stopRecord();
            }
        }
        if(mSpeechModule != null){
            mSpeechModule.pause();
        }
        if(mTtsModule != null){
            mTtsModule.pause();
        }
    }


    @Override
    public void onDestroy() {
        // Releases whichever modules were created, then cancels any download and clears the
        // reference.
        super.onDestroy();
        if(mTtsModule != null){
            mTtsModule.release();
        }
        if(mSpeechModule != null){
            mSpeechModule.release();
        }
        if(caseDownloader != null){
            caseDownloader.cancel();
            caseDownloader = null;
        }
    }
}
