/*
 * Runs a four-page onboarding pager whose indicator follows the selected page. Only the last page
 * shows an enter button, which opens the main screen and finishes this activity. While this screen
 * shows, it resets several first-run preference flags, asks ApiAdapter for province property data
 * and writes a successful reply to a cache file, and reads install-trace data to save a venueId as
 * an invitation code. The layout id comes from getLayoutContent, and initView, initialized and
 * onCompleted override hooks of BaseNoTitleAty.
 */
package com.telrenor.museum.aty;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telrenor.common.BaseNoTitleAty;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.utils.CommonUtils;
import com.telrenor.museum.R;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.JSONUtils;
import com.sylarix.libutils.utils.PermissionUtils;
import com.sylarix.libview.viewpager.PageIndicator;

import java.util.Map;

@Route(path = "/app/guide")
public class GuideAty extends BaseNoTitleAty implements ViewPager.OnPageChangeListener {

    @BindView(R.id.aty_guide_view_pager)
    ViewPager viewPager;

    @BindView(R.id.aty_guide_page_indicator)
    PageIndicator pageIndicator;

    /**
     * Request code sent with the permission request so its result can be matched.
     */
    private final static int REQUEST_CODE_CONTACT = 101;

    private ApiAdapter apiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Must match getCount and the four cases in GuideFragment; otherwise the indicator and the
        // pages fall out of step.
        pageIndicator.setMaxPage(4);
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(guidePagerAdapter);
        viewPager.addOnPageChangeListener(this);

        //分享回调获取链接过来的连接
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                // Parses the string form of the install data as key=value pairs joined by &. For
                // example, "a=1&venueId=42" stores "42" under invitation_code, while "venueId="
                // splits into one element and is skipped, like any empty value.
                String[] pram = appData.toString().split("&");
                for (String str : pram) {
                    if (null != str.split("=") && str.split("=").length > 0) {
                        if (str.split("=")[0].equals("venueId") && str.split("=").length > 1) {
                            String venueId = str.split("=")[1];
                            if (!TextUtils.isEmpty(venueId)) {
                                PreferencesUtils.putString(GuideAty.this, "invitation_code", venueId);
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(int i, String s) {
                // Failure only logs; nothing is stored, so any earlier invitation_code stays as it
                // was.
                Log.e("GuideAty", "Get install trace info error. code=" + i + ",msg=" + s);
            }
        });
    }

    @Override
    protected void initialized() {

        // Written each time initialized runs, as the strings true and false rather than booleans.
        PreferencesUtils.putString(this, "firstOpen", "false");
        PreferencesUtils.putString(this, "firstOpenMain", "true");
        PreferencesUtils.putString(this, "isAgreePolicy", "false");//是否同意隐私协议
        PreferencesUtils.putString(this, "firstLogin", "false");//是否是首次登录APP
        this.apiAdapter = new ApiAdapter();
        // This activity is passed as the listener, so the reply arrives in onCompleted below.
        this.apiAdapter.queryProperty(this, "", "", "", "province", this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the indicator on the same index as the pager, 0 to 3.
        pageIndicator.setPage(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onCompleted(String url, String s) {
        super.onCompleted(url, s);
        // The reply is parsed twice: first the whole object, then its RespInfo value, which is
        // read as a nested JSON string holding errorCode.
        Map<?, ?> dataObject = JSONUtils.parseKeyAndValueToMap(s);
        Map<?, ?> headMap = JSONUtils.parseKeyAndValueToMap((String) dataObject.get("RespInfo"));
        // Only a reply whose errorCode equals the code compared here and whose url is the
        // queryProperty call gets written. The whole raw body goes to province.json in the
        // external cache directory.
        if ("00000000".equals(headMap.get("errorCode")) && url.contains("queryProperty")) {
            CommonUtils.outPrint(this.getExternalCacheDir() + "/province.json", s);
        }
    }

    private void requestPermission() {
        // Runtime permissions exist from API 23; below that nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断权限
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION};
            //请求权限
            if (PermissionUtils.lacksPermissions(this, permissions)) {
                // All listed permissions are requested together as soon as any one is missing,
                // tagged with REQUEST_CODE_CONTACT.
                requestPermissions(permissions, REQUEST_CODE_CONTACT);
            }
        }

    }

    @Override
    protected int getLayoutContent() {
        return R.layout.activity_guide_aty;
    }

    @Override
    protected int setBackButtonId() {
        return -1;
    }


    /**
     * FragmentPagerAdapter keeps the fragments it has created, so getItem runs only when no
     * fragment exists yet for a position.
     */
    class GuidePagerAdapter extends FragmentPagerAdapter {

        GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The position travels in the arguments bundle so it survives fragment recreation,
            // unlike the activity field.
            bundle.putInt("position", position);
            return GuideFragment.getInstance(GuideAty.this, bundle);
        }

        @Override
        public int getCount() {
            return 4;
        }

    }

    public static class GuideFragment extends Fragment {

        /**
         * Fallback host for finishing. It is set only by getInstance, which is why getActivity is
         * tried first.
         */
        private Activity activity;

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public static GuideFragment getInstance(Activity activity, Bundle bundle) {
            GuideFragment guideFragment = new GuideFragment();
            if (null != bundle) {
                guideFragment.setArguments(bundle);
            }
            guideFragment.setActivity(activity);
            return guideFragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Reads the position set by getItem; values outside 0 to 3 fall through the switch and
            // keep the layout's defaults.
            int position = getArguments().getInt("position");
            View view = inflater.inflate(R.layout.layout_guide, container, false);

            ImageView imageView = view.findViewById(R.id.layout_guide_image);
            ImageView imgvEnter = view.findViewById(R.id.layout_guide_imgv_enter);
            switch (position) {
                case 0:
                    imgvEnter.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.ic_guide_one);
                    break;
                case 1:
                    imgvEnter.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.ic_guide_two);
                    break;
                case 2:
                    imgvEnter.setVisibility(View.GONE);
                    imageView.setImageResource(R.mipmap.ic_guide_three);
                    break;
                case 3:
                    imgvEnter.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.ic_guide_four);
                    break;
            }
            // The listener is attached on every page, but the button is visible only on the last
            // one, so only there can it be tapped.
            imgvEnter.setOnClickListener(view1 -> {
                ARouter.getInstance().build("/app/main").navigation();
                Activity host = getActivity() != null ? getActivity() : activity;
                if (host != null) {
                    host.finish();
                }
            });
            return view;
        }
    }

}
