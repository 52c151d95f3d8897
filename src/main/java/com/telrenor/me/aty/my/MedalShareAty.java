/*
 * Renders a medal card from the Bundle passed as the "key" route argument, and lets the user share
 * a snapshot of that card through Umeng, save it, or close the screen. initBundleData copies the
 * bundle strings into fields, and initialized then writes those fields into the bound views, so
 * initBundleData has to run first. The four share buttons and the download button all capture the
 * card view's drawing cache as a Bitmap. Each share callback shows a toast and finishes the
 * activity.
 */
package com.telrenor.me.aty.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.SaveBitmapUtil;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.me.R;
import com.telrenor.me.R2;
import com.sylarix.libutils.other.PreferencesUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

@Route(path = "/me/medalShare")
public class MedalShareAty extends BaseNoTitleAty implements UMShareListener {
    @BindView(R2.id.aty_medal_share_linear)
    LinearLayout medalShareLinear;
    @BindView(R2.id.aty_medal_share_cd)
    CardView medalShareCd;
    @BindView(R2.id.sty_medal_share_img)
    ImageView medalIconImg;
    @BindView(R2.id.aty_medal_share_title)
    TextView medalTitle;  //勋章标题
    @BindView(R2.id.aty_medal_share_grade_tv)
    TextView medalGrade; //勋章等级
    @BindView(R2.id.aty_medal_share_content_tv)
    TextView medalContent; //勋章内容
    @BindView(R2.id.aty_medal_share_user_tv)
    TextView medalUser; //用户名称
    @BindView(R2.id.aty_medal_share_img)
    ImageView medalShareImg; //二维码图片

    /**
     * Filled by the generated ARouter injector from the intent extra "key". It stays null when the
     * caller passed no bundle.
     */
    @Autowired(name = "key")
    Bundle bundle;
    /**
     * These defaults survive only when bundle is null. A bundle that lacks one of these keys
     * overwrites the field with null, because Bundle.getString returns null for a missing key.
     */
    String title = "";
    String content = "";
    String imgUrl = "";
    String gradeNum = "0";
    String twoBarPic = "";

    String medalName = "";

    @Override
    public void initView() {
        setImmerseLayout(medalShareLinear);
    }

    @Override
    public void initBundleData() {
        if (bundle != null) {
            title = bundle.getString("title");
            content = bundle.getString("content");
            imgUrl = bundle.getString("imgUrl");
            gradeNum = bundle.getString("gradeNum");
            twoBarPic = bundle.getString("twoBarPic");
            medalName = bundle.getString("medalName");
        }
    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_medal_share_aty;
    }

    @Override
    protected int setBackButtonId() {
        return 0;
    }

    @Override
    protected void initialized() {
        medalTitle.setText(medalName);
        // Takes the user name stored under "userName" in preferences and falls back to "未命名用户"
        // when nothing is stored.
        medalUser.setText(PreferencesUtils.getString(this,"userName","未命名用户"));
        // The grade is shown with a fixed prefix, so gradeNum "3" appears as "等级3".
        medalGrade.setText("等级" + gradeNum);
        medalContent.setText(content);
        // Skipping the memory cache and the disk cache makes every visit fetch the icon again. The
        // icon is circle-cropped, and medal_default is shown while it loads and if it fails.
        Glide.with(this)
                .load(imgUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.medal_default)
                .error(R.mipmap.medal_default)
                .into(medalIconImg);
        // The second image uses the same no-cache policy, but it has no crop and no placeholder.
        Glide.with(this)
                .load(twoBarPic)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(medalShareImg);
    }

    @OnClick({R2.id.aty_medal_share_we_chat, R2.id.aty_medal_share_friends, R2.id.aty_medal_share_QQ, R2.id.aty_medal_share_sina,
            R2.id.aty_medal_share_down, R2.id.aty_medal_share_cancel})
    void onClick(View view) {
        // Returns early on rapid repeat taps, in addition to the debouncing listener that
        // ButterKnife attaches.
        if (ForbidFastClickUtil.isFastClick()) {
            return;
        }
        // Only the four share branches register a callback that later finishes the screen.
        // Download leaves the screen open, and cancel closes it without a toast.
        if (view.getId() == R.id.aty_medal_share_we_chat) {
            shareBitmap(SHARE_MEDIA.WEIXIN, getCardBitmap());
        } else if (view.getId() == R.id.aty_medal_share_friends) {
            shareBitmap(SHARE_MEDIA.WEIXIN_CIRCLE, getCardBitmap());
        } else if (view.getId() == R.id.aty_medal_share_QQ) {
            shareBitmap(SHARE_MEDIA.QQ, getCardBitmap());
        } else if (view.getId() == R.id.aty_medal_share_sina) {
            shareBitmap(SHARE_MEDIA.SINA, getCardBitmap());
        } else if (view.getId() == R.id.aty_medal_share_down) {
            // Saving uses the same card snapshot as sharing, so the saved file matches what is
            // shared.
            SaveBitmapUtil.saveBitmapToDownload(this, getCardBitmap());
        } else if (view.getId() == R.id.aty_medal_share_cancel) {
            finish();
        } else {
            Log.e("MedalShareAty","ELSE");
        }
    }

    /**
     * Builds the card's drawing cache and returns it. The image shows whatever the card currently
     * displays, including a placeholder if a Glide load has not finished.
     */
    private Bitmap getCardBitmap() {
        medalShareCd.buildDrawingCache();
        return medalShareCd.getDrawingCache();
    }

    /**
     * Wraps the bitmap for Umeng and starts a share on the chosen platform with this activity as
     * listener. The outcome later arrives through onResult, onError or onCancel.
     */
    private void shareBitmap(SHARE_MEDIA platform, Bitmap bitmap) {
        UMImage image = new UMImage(getApplicationContext(), bitmap);
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.showToast(this, "分享成功");
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showToast(this, "分享失败");
        finish();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showToast(this, "分享取消");
        finish();
    }

    /**
     * Forwards activity results to UMShareAPI so that platforms returning through an activity
     * result can deliver the outcome to this listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
