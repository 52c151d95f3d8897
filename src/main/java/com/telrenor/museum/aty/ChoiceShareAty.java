/*
 * Shows a full-screen share chooser. Tapping the blank area or cancel closes it, while the poster
 * and link options route to other pages and then close it. The bundle passed in under "key" is
 * injected by ARouter, and only the link option forwards it.
 */
package com.telrenor.museum.aty;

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
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.museum.R;

@Route(path = "/app/choice/share")
public class ChoiceShareAty extends AppCompatActivity {

    @BindView(R.id.aty_choice_share_constraint)
    ConstraintLayout constraintLayout;

    /**
     * Filled from the extra named key by the ARouter.inject call in onCreate.
     */
    @Autowired(name = "key")
    Bundle shareBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this); //将ARouter对应的该页面需要跳转的参数注入
        setContentView(R.layout.activity_choice_share_aty);
        // Binding must follow setContentView so the views exist; constraintLayout is non-null only
        // after this, and setImmerseLayout on the next line relies on it.
        ButterKnife.bind(this);
        setImmerseLayout(constraintLayout);
    }

    @OnClick({R.id.aty_choice_share_constraint, R.id.aty_choice_share_tv_cancel, R.id.aty_choice_share_tv_pic, R.id.aty_choice_share_tv_link})
    public void onClick(View view) {
        // Rapid repeat taps are dropped entirely, so one tap cannot open two pages.
        if (!ForbidFastClickUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.aty_choice_share_constraint: //空白处
                case R.id.aty_choice_share_tv_cancel:  //取消
                    finish();
                    break;
                case R.id.aty_choice_share_tv_pic: //生成海报
                    ARouter.getInstance().build("/index/share").navigation();
                    finish();
                    break;
                case R.id.aty_choice_share_tv_link: //生成链接
                    ARouter.getInstance().build("/app/three/share").withBundle("key", shareBundle).navigation();
                    finish();
                    break;
            }
        }
    }

    /**
     * 设置状态栏透明
     */
    protected void setImmerseLayout(View needOffsetView) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Top padding equal to the status bar height keeps content from sitting under the now
        // translucent bar.
        needOffsetView.setPadding(0, getStatusBarHeight(), 0, 0);

    }

    protected int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name; when it is not found the id is 0, the method
        // returns 0, and no padding is added.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
