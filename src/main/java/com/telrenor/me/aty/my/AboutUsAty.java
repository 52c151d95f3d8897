/*
 * Shows the About Us screen. On start it asks the server for the contact data of business type
 * "AboutUs" and fills the QQ, phone and email rows from the reply. Clicks copy a row's text, dial
 * the phone after a confirm dialog, open the agreement or privacy page through ARouter, or send a
 * version check. Both network calls answer through onCompleted and onFailed, which tell them apart
 * by a substring of the method name. Each request opens a progress dialog that those callbacks
 * close.
 */
package com.telrenor.me.aty.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.beans.GetMapByBussinessBean;
import com.telrenor.common.beans.MapByBussinessBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.telrenor.me.api.VersionUpdateApi;
import com.telrenor.me.bean.VersionUpdateBean;
import com.telrenor.me.bean.VersionUpdateRequestBean;
import com.telrenor.me.utils.UpdateAppUtils;

// 关于我们
@Route(path = "/me/aboutUs")
public class AboutUsAty extends BaseNoTitleAty{

    @BindView(R2.id.aty_about_us_head_bg_img)         //头部图片
    ImageView headBgImg;

    @BindView(R2.id.aty_layout_head)                  //头部
    RelativeLayout layoutHead;

    @BindView(R2.id.layout_head_title)                //头部标题
    TextView headTitleTv;

    @BindView(R2.id.aty_about_us_phone)                //电话
    TextView aboutUsPhoneTv;

    @BindView(R2.id.aty_about_us_email)                //邮箱
    TextView aboutUsEmailTv;

    @BindView(R2.id.aty_about_us_qq)                   //QQ群
    TextView aboutUsQqTv;


    @BindView(R2.id.atv_version)                   //当前版本号
    TextView atyVersion;

    /**
     * Created anew on every click of the version row, so it stays null until the first such click.
     */
    private VersionUpdateApi versionUpdateApi;                            //版本更新

    @Override
    protected int setBackButtonId() {
        return R.id.layout_head_transparent_imgv_back;
    }

    @Override
    public void initView() {
        // Hands the header to the base class's immersive layout handling before the title text is
        // set.
        setImmerseLayout(layoutHead);
        headTitleTv.setText("关于我们");
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_about_us_aty;
    }

    @Override
    protected void initialized() {
        // Closed again in onCompleted or onFailed when the contact reply arrives.
        showProgressDialog();

        //获取关于我们的联系方式
        ApiAdapter api = new ApiAdapter();
        // The request carries an empty ReqInfoBean and the business type "AboutUs". The activity
        // is passed as callback, so the reply reaches onCompleted under a method name containing
        // getMapByBussinessType.
        GetMapByBussinessBean getMapByBussinessBean = new GetMapByBussinessBean();
        getMapByBussinessBean.setReqInfo(new GetMapByBussinessBean.ReqInfoBean());
        getMapByBussinessBean.setBussinessType("AboutUs");
        api.getMapByBussinessType(AboutUsAty.this, getMapByBussinessBean, AboutUsAty.this);
    }

    @OnClick({R2.id.aty_about_us_qq,R2.id.aty_about_us_email,R2.id.aty_about_us_phone,R2.id.aty_about_us_service_agree,R2.id.aty_about_us_service_policy,R2.id.atv_version})
    public void onViewClicked(View view) {
        // All branches are skipped when isFastClick reports a click too close to the previous one.
        // This is on top of the debouncing listener that the binding class installs.
        if (!ForbidFastClickUtil.isFastClick()) {  // 防止重复点击
            if (view.getId() == R.id.aty_about_us_qq) {
                // QQ and email copy their trimmed text. When that text is empty, for example
                // before the contact reply has arrived or when the server sent no value, nothing
                // is copied and no toast appears.
                String qqStr = aboutUsQqTv.getText().toString().trim();
                boolean copyFlag ;
                if(!TextUtils.isEmpty(qqStr)){
                   copyFlag=copy(qqStr);
                   if(copyFlag){
                       showToast("复制成功");
                   }
                }
            }else if (view.getId() == R.id.aty_about_us_email) {
                String emailStr = aboutUsEmailTv.getText().toString().trim();
                boolean copyFlag ;
                if(!TextUtils.isEmpty(emailStr)){
                    copyFlag=copy(emailStr);
                    if(copyFlag){
                        showToast("复制成功");
                    }
                }
            }else if(view.getId() == R.id.aty_about_us_service_agree){//服务协议
                Bundle bundle = new Bundle();
                // Both legal rows open the same route. Only the type value in url_behind (protocol
                // or privacy) and the page names in the bundle under "key" differ.
                bundle.putString("url_behind", "/protocol?type=protocol");

                bundle.putString("upPageName", "关于我们");
                bundle.putString("currentPageName", "服务协议");

                ARouter.getInstance()
                        .build("/me/aty/agreementPolicy")
                        .withBundle("key", bundle)
                        .navigation();
            }else if(view.getId() == R.id.aty_about_us_service_policy){//隐私条款
                Bundle bundle = new Bundle();
                bundle.putString("url_behind", "/protocol?type=privacy");

                bundle.putString("upPageName", "关于我们");
                bundle.putString("currentPageName", "隐私条款");

                ARouter.getInstance()
                        .build("/me/aty/agreementPolicy")
                        .withBundle("key", bundle)
                        .navigation();
            }else if(view.getId() == R.id.aty_about_us_phone){//电话
                // The phone text is read again inside the listener, so the number dialed is
                // whatever the row shows when the choice is made.
                if(!TextUtils.isEmpty(aboutUsPhoneTv.getText().toString().trim())){
                    CommonDialog dialog = new CommonDialog(AboutUsAty.this, aboutUsPhoneTv.getText().toString().trim(), getString(R.string.cancel), "呼叫", new CommonDialog.CommonDialogListener() {
                        @Override
                        public void onCommonDialog(String choice) {
                            // Only the "right" choice acts. ACTION_DIAL opens the dialer with the
                            // number filled in and does not place the call.
                            if(choice.equals("right")){
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + aboutUsPhoneTv.getText().toString().trim()));
                                startActivity(intent);
                            }
                        }
                    });
                    if (!dialog.isShowing()){
                        dialog.show();
                    }
                }
            }else if(view.getId()== R.id.atv_version){//版本更新
                showProgressDialog();
                versionUpdateApi=new VersionUpdateApi();
                VersionUpdateRequestBean versionUpdateRequestBean=new VersionUpdateRequestBean();
                // Identifies the device by its JPush registration ID and fixed device type "1".
                // The version name is prefixed with "V", so a version name of 2.3.1 is sent as
                // V2.3.1.
                String rID = JPushInterface.getRegistrationID(this);
                versionUpdateRequestBean.setEquipmentID(rID);
                versionUpdateRequestBean.setDeviceType("1");
                versionUpdateRequestBean.setVersionNo("V"+UpdateAppUtils.getInstance().getVersionName(this));
                // The reply reaches onCompleted or onFailed under a method name containing
                // versionUpdate, and that closes the dialog opened above.
                versionUpdateApi.versionUpdate(AboutUsAty.this,versionUpdateRequestBean,AboutUsAty.this);
            } else{
                Log.e("LOG", "ELSE");
            }
        }
    }

    @Override
    public void onCompleted(String method,String result) {
        // The progress dialog is removed before the method check, so it closes for every completed
        // request, including ones no branch below handles.
        super.onCompleted(method, result);
        removeProgressDialog();
        if (method.contains("getMapByBussinessType")) {
            // Only STATE_SUCCESS parses the body. Any other value leaves the three fields as they
            // were.
            if(HttpRequestUtils.getInstance().connectSuccess(AboutUsAty.this,"",result)== HttpRequestUtils.STATE_SUCCESS){
                MapByBussinessBean infoData=JSON.parseObject(result,MapByBussinessBean.class);
                // Empty QQ and email values clear their rows. An empty phone falls back to a fixed
                // default number instead, so after a successful reply the phone row is never blank
                // while the other two may be.
                if(!TextUtils.isEmpty(infoData.getResultMap().getQQ())){
                    aboutUsQqTv.setText(infoData.getResultMap().getQQ());
                }else {
                    aboutUsQqTv.setText("");
                }

                if(!TextUtils.isEmpty(infoData.getResultMap().getPhone())){
                    aboutUsPhoneTv.setText(infoData.getResultMap().getPhone());
                }else {
                    aboutUsPhoneTv.setText("400-000-0000");
                }

                if(!TextUtils.isEmpty(infoData.getResultMap().getEmail())){
                    aboutUsEmailTv.setText(infoData.getResultMap().getEmail());
                }else {
                    aboutUsEmailTv.setText("");
                }
            }
        }else if(method.contains("versionUpdate")){
            if(HttpRequestUtils.getInstance().connectSuccess(AboutUsAty.this,"设置",result)== HttpRequestUtils.STATE_SUCCESS){
                VersionUpdateBean versionUpdateBean=JSON.parseObject(result,VersionUpdateBean.class);
                String describe=versionUpdateBean.getDescribe();
                String downloadUrl=versionUpdateBean.getDownloadUrl();
                // The describe value selects how UpdateAppUtils handles the update. "3" is passed
                // on as "2", so both take the same path. "0" also toasts 无更新 before the call. Any
                // other value matches no case and nothing happens.
                switch (describe) {
                    case "0":
                        Toast.makeText(this, "无更新", Toast.LENGTH_SHORT).show();
                        UpdateAppUtils.getInstance().upDateApp(this, describe, downloadUrl);
                        break;
                    case "1":
                        UpdateAppUtils.getInstance().upDateApp(this, describe, downloadUrl);
                        break;
                    case "2":
                        UpdateAppUtils.getInstance().upDateApp(this, describe, downloadUrl);
                        break;
                    case "3":
                        UpdateAppUtils.getInstance().upDateApp(this, "2", downloadUrl);
                        break;
                }
            }else{
                // Any result other than STATE_SUCCESS is shown to the user as "no update" rather
                // than as an error.
                Toast.makeText(this, "无更新", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailed(String method, int errorCode, String errorMessage) {
        super.onFailed(method, errorCode, errorMessage);
        // Only a failed version check shows a message. A failed contact request leaves the rows as
        // they were and just closes the dialog.
        if(method.contains("versionUpdate")){
            showToast("当前已是最新版本");
        }
        removeProgressDialog();
    }

    /**
     * 复制文本到剪贴板
     *
     * @param paramString 需要复制的内容
     * @return 是否复制成功
     */
    private boolean copy(String paramString) {
        // Any exception while getting the clipboard service or setting the clip returns false, and
        // onViewClicked then shows no toast.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) AboutUsAty.this.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", paramString);
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
