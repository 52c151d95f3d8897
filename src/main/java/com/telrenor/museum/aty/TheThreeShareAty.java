/*
 * Shows a share sheet opened by route with a Bundle of share data, sends a web-link card to the
 * chosen platform through the Umeng share SDK, and reports each successful share to the server.
 * onCreate copies the bundle into fields, and onClick checks that the target app is present before
 * calling thirdShare. ShareAction sends the share outcome back to this activity's UMShareListener
 * methods. onResult shows a toast or sets RESULT_OK, then ShareCollectTimes posts the report.
 * onComplete closes the activity when HttpRequestUtils calls the reply a success, or refreshes the
 * token and resends; a failed or cancelled share closes it at once.
 */
package com.telrenor.museum.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.api.ShareCollectTimsApi;
import com.telrenor.common.beans.me.ShareCollectTimsBean;
import com.telrenor.common.utils.ContainAppUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.museum.R;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.other.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 三方分享
 */
@Route(path = "/app/three/share")
public class TheThreeShareAty extends AppCompatActivity implements UMShareListener, ApiListener {
    @BindView(R.id.aty_the_three_share_constraint)
    ConstraintLayout constraintLayout;
    /**
     * ARouter.inject fills this from the extra named "key". onCreate reads it without a null
     * check, so callers must always pass it.
     */
    @Autowired(name = "key")
    Bundle shareBundle;
    /**
     * title, shareUrl and content build the UMWeb card in thirdShare. They are read without
     * defaults, so any that is absent stays null.
     */
    private String title;
    private String shareUrl;

    /**
     * Read with a default of "", so articleId, venueId and flag are never null after onCreate and
     * the equals checks in ShareCollectTimes cannot throw. An empty id is left out of the report.
     */
    private String articleId = "";
    private String venueId = "";
    private String flag = "";
    private String content = "";
    private boolean showToast; //分享成功时是否显示提示，否则只设置结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the bundle is read below, or shareBundle is still null.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_the_three_share_aty);
        ButterKnife.bind(this);
        setImmerseLayout(constraintLayout);
        title = shareBundle.getString("title");
        articleId = shareBundle.getString("articleId", "");
        venueId = shareBundle.getString("venueId", "");
        flag = shareBundle.getString("flag", "");
        content = shareBundle.getString("content");
        shareUrl = shareBundle.getString("shareUrl");
        // An absent key gives true, so a caller that wants only an activity result must pass
        // false.
        showToast = shareBundle.getBoolean("showToast",true);

    }

    /**
     * The background layout and the cancel text both close the sheet, so a tap outside the buttons
     * dismisses it. Each platform button checks for its app first; if the check fails, it only
     * shows the matching not-installed toast and leaves the sheet open.
     */
    @OnClick({R.id.aty_the_three_share_constraint, R.id.aty_the_three_share_tv_cancel, R.id.aty_the_three_share_tv_wechat,
            R.id.aty_the_three_share_tv_friend, R.id.aty_the_three_share_tv_qq, R.id.aty_the_three_share_tv_weibo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aty_the_three_share_constraint:
            case R.id.aty_the_three_share_tv_cancel:
                finish();
                break;
            case R.id.aty_the_three_share_tv_wechat:
                if (ContainAppUtils.containWechat(TheThreeShareAty.this)) {
                    thirdShare(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.showToast(TheThreeShareAty.this, getResources().getString(R.string.no_installed_we_chat));
                }

                break;

            case R.id.aty_the_three_share_tv_friend:
                if (ContainAppUtils.containWechat(TheThreeShareAty.this)) {
                    thirdShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.showToast(TheThreeShareAty.this, getResources().getString(R.string.no_installed_we_chat));
                }

                break;
            case R.id.aty_the_three_share_tv_qq:
                if (ContainAppUtils.containQQ(TheThreeShareAty.this)) {
                    thirdShare(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.showToast(TheThreeShareAty.this, getResources().getString(R.string.no_installed_qq));
                }

                break;
            case R.id.aty_the_three_share_tv_weibo:
                if (ContainAppUtils.containSina(TheThreeShareAty.this)) {
                    thirdShare(SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.showToast(TheThreeShareAty.this, getResources().getString(R.string.no_installed_sina));
                }

                break;


        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * The share SDK calls this on success. With showToast false, the caller gets RESULT_OK instead
     * of a toast. In both cases the activity stays open until the report reply reaches onComplete.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
       if(showToast){
           ToastUtil.showToast(TheThreeShareAty.this, "分享成功");

       }else{
           setResult(RESULT_OK);
       }
        ShareCollectTimes();
    }

    /**
     * Builds and posts the share report. userId, volunteerId and token are read from preferences
     * with "" as the default, so missing values are sent as empty strings. Status "1" and type "3"
     * are fixed on every report, and flag is sent even when empty.
     */
    private void ShareCollectTimes() {
        ShareCollectTimsBean requestBean = new ShareCollectTimsBean();
        ShareCollectTimsBean.ReqInfoBean reqInfoBean = new ShareCollectTimsBean.ReqInfoBean();
        reqInfoBean.setUserId(PreferencesUtils.getString(TheThreeShareAty.this, "userId", ""));
        if (!venueId.equals("")) {
            reqInfoBean.setVenueId(venueId);
        }
        reqInfoBean.setVolunteerId(PreferencesUtils.getString(TheThreeShareAty.this, "volunteerId", ""));
        requestBean.setReqInfo(reqInfoBean);
        if (!articleId.equals("")) {
            requestBean.setId(articleId);
        }
        requestBean.setFlag(flag);
        requestBean.setStatus("1");
        requestBean.setType("3");
        ShareCollectTimsApi infoApi = new ShareCollectTimsApi();
        // Passing this as the ApiListener routes the reply to onComplete or to one of the onError
        // overloads below.
        infoApi.ShareCollectTimes(TheThreeShareAty.this, PreferencesUtils.getString(TheThreeShareAty.this, "token", ""), requestBean, this);
    }

    /**
     * Unlike onResult, failure and cancel close the activity at once and send no report.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showToast(TheThreeShareAty.this, "分享失败");
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showToast(TheThreeShareAty.this, "分享取消");
        finish();
    }

    /**
     * Every platform gets the same card: shareUrl as the link, title and content as its text, and
     * the round launcher icon as the thumbnail. setCallback routes the outcome to onStart,
     * onResult, onError and onCancel above.
     */
    private void thirdShare(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(getApplicationContext(), R.mipmap.ic_launcher_round);

        UMWeb web = new UMWeb(shareUrl, title, content, image);

        new ShareAction(TheThreeShareAty.this).setPlatform(share_media)
                .withText(title)
                .withMedia(web)
                .setCallback(TheThreeShareAty.this)
                .share();

    }

    /**
     * 沉浸式状态栏，为view留出状态栏高度的顶部内边距
     *
     * @param view 需要留出状态栏高度的view
     */
    protected void setImmerseLayout(View view) {
        Window window = getWindow();
        // A translucent status bar lets the layout draw beneath it, and the padding set next
        // pushes the content back below the bar. setPadding also sets left, right and bottom
        // padding to 0, replacing any padding the layout gave.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         /*状态栏设为透明色*/
        view.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度，获取不到时为0
     **/
    protected int getStatusBarHeight() {
        // getIdentifier returns 0 when the framework has no such dimension. The result then stays
        // 0 and the view gets no top padding.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards returned results to UMShareAPI. Platforms that report back through an activity
        // result need this step before their outcome can reach the share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onComplete(final String tvName, final String json) {
        // The reply is handled inside runOnUiThread, so finish and the token refresh start on the
        // main thread whichever thread delivers it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This local flag hides the field. After a token refresh the report is resent
                // through singinListener. Any other value leaves the activity open.
                int flag = HttpRequestUtils.getInstance().connectSuccess(TheThreeShareAty.this, "分享", json);
                if (flag == HttpRequestUtils.STATE_SUCCESS) {
                    finish();
                } else if (flag == HttpRequestUtils.STATE_REFRESH) {
                    HttpRequestUtils.getInstance().refreshToken(TheThreeShareAty.this, "分享", singinListener);
                }
            }
        });
    }

    /**
     * Both failure overloads do nothing, so a failed report leaves the sheet open with no message.
     */
    @Override
    public void onError(String tvName, int flag) {

    }

    @Override
    public void onError(String tvName, String msg) {


    }

    /**
     * Each refresh sends the report once more, and another STATE_REFRESH reply starts another
     * refresh.
     */
    HttpRequestUtils.TokenRefeshedListener singinListener = new HttpRequestUtils.TokenRefeshedListener() {
        @Override
        public void onTokenRefreshed() { //token刷新后重新提交分享统计
            ShareCollectTimes();
        }
    };

}
