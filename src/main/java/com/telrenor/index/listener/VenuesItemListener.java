/*
 * Routes taps from the venue home page's grids and lists to other screens, mostly by filling a
 * Bundle and navigating through an ARouter path with that Bundle under the "key" extra. The owning
 * VenuesAty builds it with its venue Bundle and an ApiAdapter, then pushes current data in through
 * the setters; each handler reads its list by position, so the matching setter must run before
 * that list can be tapped. The grid handler onItemClick picks a branch from a column's type and
 * title, checks login state saved in PreferencesUtils where needed, and reports most taps through
 * apiAdapter.addUserNumEnter. Every handler first asks ForbidFastClickUtil, so taps in quick
 * succession are dropped. Several grid branches write keys into the shared venueData Bundle, and
 * those keys stay there for later taps.
 */
package com.telrenor.index.listener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.speech.utils.LogUtil;
import com.telrenor.common.api.ApiAdapter;
import com.telrenor.common.aty.ScanAty;
import com.telrenor.common.beans.ActivityBean;
import com.telrenor.common.beans.FilmsBean;
import com.telrenor.common.dialog.CommonDialog;
import com.telrenor.common.utils.ForbidFastClickUtil;
import com.telrenor.common.utils.GetForMessageUtils;
import com.telrenor.common.utils.JudgeLoginUtils;
import com.telrenor.common.utils.NuiUtils;
import com.telrenor.common.utils.ToastUtil;
import com.telrenor.index.R;
import com.telrenor.index.adapter.ExhibitionAdapter;
import com.telrenor.index.adapter.ExhibitsAdapter;
import com.telrenor.index.adapter.HotActivityAdapter;
import com.telrenor.index.adapter.MovieAdapter;
import com.telrenor.index.adapter.SupportBuildAdapter;
import com.telrenor.index.aty.VenuesAty;
import com.telrenor.index.beans.VenueInfosBean;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.DebugLog;
import com.sylarix.libutils.utils.PermissionUtils;
import com.sylarix.libview.listview.LinearListView;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.imb.appconfig.NaviLib;

import java.util.List;

/**
 * 场馆主页所有item的监听
 */

public class VenuesItemListener implements AdapterView.OnItemClickListener, HotActivityAdapter.OnHotActivityItemClickListener,
        ExhibitionAdapter.OnExhibitionItemClickListener, MovieAdapter.OnFilmItemClickListener, ExhibitsAdapter.OnExhibitsItemClickListener,
        LinearListView.OnItemClickListener, SupportBuildAdapter.OnSupportBuildItemClickListener {

    public VenueInfosBean getVenueInfosBeans() {
        return venueInfosBeans;
    }

    public void setVenueInfosBeans(final VenueInfosBean venueInfosBeans) {
        this.venueInfosBeans = venueInfosBeans;
    }

    /**
     * Full venue info read by the 科普天地, 新闻资讯 and 志愿者 grid branches; it is null until
     * setVenueInfosBeans runs, and only the 新闻资讯 branch checks it for null before use.
     */
    private VenueInfosBean venueInfosBeans;

    private String[] permissionsLocation = new String[]{
            Settings.ACTION_MANAGE_WRITE_SETTINGS
    };

    /**
     * Owning activity, used as the Context for preferences, dialogs, toasts and startActivity, and
     * as the target of requestPermissions.
     */
    private VenuesAty context;
    /**
     * Venue Bundle handed in by the activity and written to in place: grid branches add keys such
     * as columnId, upPageName, location or exhibitionId and then pass this same object as
     * navigation extras, so a key set by one tap is still present on the next.
     */
    private Bundle venueData;

    /**
     * Hot-activity list read by position in onHotActivityItemClick; null until setActivityList, in
     * which case taps are ignored.
     */
    private List<ActivityBean.ActivityListBean> activityList;
    /**
     * Grid columns read by position in the AdapterView onItemClick; unlike the other lists it is
     * not null-checked there, so setColumnListBeans must run before the grid can be tapped.
     */
    private List<VenueInfosBean.ColumnListBean> columnListBeans;
    /**
     * Film list read by position in onFilmItemClick for the venue name and id; taps are ignored
     * while it is null.
     */
    private List<FilmsBean.FilmListBean> filmList;
    /**
     * News articles read by position in the LinearListView onItemClick; taps are ignored while it
     * is null.
     */
    private List<VenueInfosBean.NewsBean.ArticleListBean> articleList;
    /**
     * Reporting client; grid branches call addUserNumEnter with the context, a code ("14", or "13"
     * for 智能导览), "1", the column's KingKong id (empty in one call), the venue id, and the context
     * again.
     */
    private ApiAdapter apiAdapter;

    /**
     * Keeps the references as given; the Bundle is later modified directly by the grid branches
     * rather than through a copy.
     */
    public VenuesItemListener(VenuesAty context, Bundle bundle, ApiAdapter apiAdapter) {
        this.venueData = bundle;
        this.context = context;
        this.apiAdapter = apiAdapter;
    }

    public List<ActivityBean.ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(final List<ActivityBean.ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public List<VenueInfosBean.ColumnListBean> getColumnListBeans() {
        return columnListBeans;
    }

    public void setColumnListBeans(final List<VenueInfosBean.ColumnListBean> columnListBeans) {
        this.columnListBeans = columnListBeans;
    }

    public List<FilmsBean.FilmListBean> getFilmList() {
        return filmList;
    }

    public void setFilmList(final List<FilmsBean.FilmListBean> filmList) {
        this.filmList = filmList;
    }

    public List<VenueInfosBean.NewsBean.ArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(final List<VenueInfosBean.NewsBean.ArticleListBean> articleList) {
        this.articleList = articleList;
    }

    /**
     * Returns true only on API 23 or later when PermissionUtils reports any of the permissions as
     * missing, after asking the activity for them with request code 1002, so the answer arrives in
     * the activity's permission-result callback; returns false below API 23 or when nothing is
     * missing.
     */
    private boolean requestPermission(final String[] permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (PermissionUtils.lacksPermissions(context, permission)) {
                context.requestPermissions(permission, 1002);
                return true;
            }
        }
        return false;
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // All grid work sits behind the fast-click guard; a tap judged too fast does nothing at
        // all, including no reporting.
        if (!ForbidFastClickUtil.isFastClick()) {
            // Every branch re-reads getColumnListBeans().get(position), so position must be a
            // valid index into the list given to setColumnListBeans.
            DebugLog.e("--------onItemClick     getType:" + getColumnListBeans().get(position).getType());
            // Type "0" only shows the not-yet-open toast and type "3" has its own sub-branches;
            // for any other type the title is matched against the literals below with
            // "literal".equals(title), so a null title or an unknown title matches nothing and the
            // tap has no effect.
            if ("0".equals(getColumnListBeans().get(position).getType())) {
                ToastUtil.showToast(context, "功能暂未开放");
            } else if ("3".equals(getColumnListBeans().get(position).getType())) {
                DebugLog.e("--------onItemClick     getOnlyTitle:" + getColumnListBeans().get(position).getOnlyTitle());
                // Ticket booking under type 3 first records a tap with an empty KingKong id; in
                // the "cstm" dialog paths a second record with the column's KingKong id follows
                // once the dialog is answered.
                if ("门票预约".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                    apiAdapter.addUserNumEnter(context, "14", "1", "", venueData.getString("venueId"), context);
                    // The venue id "cstm" uses a token and phone check and opens
                    // ReservationWebView; every other venue only checks the stored userId and
                    // opens the panorama route with a built URL.
                    if (venueData.getString("venueId").equals("cstm")) {
                        String phone = PreferencesUtils.getString(context, "phone", "");
                        String token = PreferencesUtils.getString(context, "token", "");
                        PreferencesUtils.getString(context, "userId", "");
                        // Three outcomes: no token shows the login dialog, a token without a phone
                        // shows the bind-phone dialog, and a token with a phone opens the
                        // reservation page directly.
                        if (TextUtils.isEmpty(token)) {
                            CommonDialog commonDialog = new CommonDialog(context,
                                    context.getString(R.string.login_user),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.go_login),
                                    new CommonDialog.CommonDialogListener() {
                                        @Override
                                        public void onCommonDialog(String type) {
                                            // "right" is the confirming button and leads to the
                                            // login route; whichever button is pressed, the tap is
                                            // recorded on the next statement.
                                            if (type.equals("right")) {
                                                Bundle bundle = new Bundle();
                                                // Source markers for the login page: the page name
                                                // 场馆主页 and column type "99"; the other login dialogs
                                                // in this file pass the same pair.
                                                bundle.putString("upPageName", "场馆主页");
                                                bundle.putString("upColumnType", "99");
                                                ARouter.getInstance()
                                                        .build("/me/aty/login/login")
                                                        .withBundle("key", bundle)
                                                        .navigation();
                                            }
                                            apiAdapter.addUserNumEnter(context, "14", "1",
                                                    getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                                        }
                                    }
                            );
                            if (!commonDialog.isShowing()) {
                                commonDialog.show();
                            }
                        } else if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(phone)) {
                            CommonDialog commonDialog = new CommonDialog(context,
                                    context.getString(R.string.no_phone),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.go_phone),
                                    new CommonDialog.CommonDialogListener() {
                                        @Override
                                        public void onCommonDialog(String type) {
                                            // Confirming leads to the account-safety route instead
                                            // of login, with the same source markers; the tap is
                                            // recorded for either button.
                                            if (type.equals("right")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("upPageName", "场馆主页");
                                                bundle.putString("upColumnType", "99");
                                                ARouter.getInstance()
                                                        .build("/me/aty/my/accountSafe")
                                                        .withBundle("key", bundle)
                                                        .navigation();
                                            }
                                            apiAdapter.addUserNumEnter(context, "14", "1",
                                                    getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                                        }
                                    }
                            );
                            if (!commonDialog.isShowing()) {
                                commonDialog.show();
                            }
                        } else if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(phone)) {
                            // Opened with an explicit Intent rather than ARouter; the extras carry
                            // venueId and, only when the column's id is non-null, that id under
                            // "ID".
                            Intent intent = new Intent(this.context, ReservationWebView.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("venueId", venueData.getString("venueId"));
                            String columnId = getColumnListBeans().get(position).getId();
                            if (columnId != null) {
                                bundle.putString("ID", columnId);
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    } else {
                        // Venues other than "cstm" gate only on the stored userId; the token and
                        // phone are not read on this path.
                        String userId = PreferencesUtils.getString(context, "userId", "");
                        if (TextUtils.isEmpty(userId)) {
                            // Unlike the "cstm" dialogs, this one records no tap when answered, so
                            // only the earlier empty-id record exists for it.
                            CommonDialog commonDialog = new CommonDialog(context,
                                    context.getString(R.string.login_user),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.go_login),
                                    new CommonDialog.CommonDialogListener() {
                                        @Override
                                        public void onCommonDialog(String type) {
                                            if (type.equals("right")) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("upPageName", "场馆主页");
                                                bundle.putString("upColumnType", "99");
                                                ARouter.getInstance()
                                                        .build("/me/aty/login/login")
                                                        .withBundle("key", bundle)
                                                        .navigation();
                                            }
                                        }
                                    }
                            );
                            if (!commonDialog.isShowing()) {
                                commonDialog.show();
                            }
                        } else {
                            // The panorama page receives status "2" and a URL whose query carries
                            // the venue id and the user id, e.g. venue "v1" and user "42" give
                            // id=v1&userId=42.
                            Bundle bundle = new Bundle();
                            bundle.putString("status", "2");
                            bundle.putString("url", "https://museum.example/#/?id=" + venueData.getString("venueId") + "&userId=" + userId);
                            ARouter.getInstance()
                                    .build("/index/panorama")
                                    .withBundle("key", bundle)
                                    .navigation();
                        }
                    }
                } else {
                    // Any other type-3 column stores its panorama URL in its id field; navigation
                    // is skipped when the id is empty, but the tap is recorded either way.
                    DebugLog.e("--------onItemClick     INDEX_PANORAMA:");
                    if (!TextUtils.isEmpty(getColumnListBeans().get(position).getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "2");
                        bundle.putString("url", getColumnListBeans().get(position).getId());
                        ARouter.getInstance()
                                .build("/index/panorama")
                                .withBundle("key", bundle)
                                .navigation();
                    }
                    apiAdapter.addUserNumEnter(context, "14", "1",
                            getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                }
            } else if ("展品排队".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // The tap is recorded before the login check, so logged-out users who only see the
                // dialog are counted too; logged-in users get the queue route with the whole
                // venueData Bundle.
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                String userId = PreferencesUtils.getString(context, "userId", "");
                if (!TextUtils.isEmpty(userId)) {
                    ARouter.getInstance()
                            .build("/index/line/up")
                            .withBundle("key", venueData)
                            .navigation();
                } else {
                    // Login dialog without a tap record on answer; confirming goes to the login
                    // route with the usual source markers.
                    CommonDialog commonDialog = new CommonDialog(context,
                            context.getString(R.string.login_user),
                            context.getString(R.string.cancel),
                            context.getString(R.string.go_login),
                            new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onCommonDialog(String type) {
                                    if (type.equals("right")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("upPageName", "场馆主页");
                                        bundle.putString("upColumnType", "99");
                                        ARouter.getInstance()
                                                .build("/me/aty/login/login")
                                                .withBundle("key", bundle)
                                                .navigation();
                                    }
                                }
                            }
                    );
                    if (!commonDialog.isShowing()) {
                        commonDialog.show();
                    }
                }
            } else if ("".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // A column with an empty title is treated as a panorama link held in its id;
                // unlike the type-3 fallback, both navigation and the tap record happen only when
                // that id is non-empty.
                if (!TextUtils.isEmpty(getColumnListBeans().get(position).getId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", getColumnListBeans().get(position).getId());
                    bundle.putString("status", "2");
                    ARouter.getInstance()
                            .build("/index/panorama")
                            .withBundle("key", bundle)
                            .navigation();
                    apiAdapter.addUserNumEnter(context, "14", "1",
                            getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                }
            } else if ("参观须知".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Stores the string form of the column's sub-column value as columnId in the
                // shared Bundle; the 志愿者 branch writes the same key, so the last branch tapped
                // wins.
                venueData.putString("columnId", getColumnListBeans().get(position).getSubColumn().toString());
                venueData.putString("venueId", venueData.getString("venueId"));
                ARouter.getInstance()
                        .build("/index/visit/notice")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("调查问卷".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Questionnaire route receives the whole venueData Bundle, including any keys left
                // by earlier taps.
                venueData.putString("venueId", venueData.getString("venueId"));
                venueData.putString("venueName", venueData.getString("venueName"));
                ARouter.getInstance()
                        .build("/index/questionnaire")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("推荐路线".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Recommended-route page gets venueId, venueName and areaCode through the shared
                // Bundle.
                venueData.putString("venueId", venueData.getString("venueId"));
                venueData.putString("venueName", venueData.getString("venueName"));
                venueData.putString("areaCode", venueData.getString("areaCode"));
                ARouter.getInstance()
                        .build("/index/recommendedRoute")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("热门活动".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // upPageName is set to the venue name; the key stays in venueData for every later
                // grid navigation.
                venueData.putString("upPageName", venueData.getString("venueName"));
                venueData.putString("location", venueData.getString("location"));
                ARouter.getInstance()
                        .build("/index/hot/activity")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("展览".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // exhibitionId is reset to an empty string, overwriting any value a previous tap
                // left in the shared Bundle.
                venueData.putString("exhibitionId", "");
                venueData.putString("upPageName", venueData.getString("venueName"));
                venueData.putString("location", venueData.getString("location"));
                ARouter.getInstance()
                        .build("/index/hot/exhibition")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("热播影讯".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                venueData.putString("upPageName", venueData.getString("venueName"));
                venueData.putString("location", venueData.getString("location"));
                // Only the film branch adds upPageType "05", and like other keys it remains in
                // venueData afterwards.
                venueData.putString("upPageType", "05");
                ARouter.getInstance()
                        .build("/index/hot/movie")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("推荐展品".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Same Bundle preparation as the 展览 branch, including the exhibitionId reset, but
                // sent to the exhibits route.
                venueData.putString("exhibitionId", "");
                venueData.putString("upPageName", venueData.getString("venueName"));
                venueData.putString("location", venueData.getString("location"));
                ARouter.getInstance()
                        .build("/index/exhibits")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("科普天地".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Requires venueInfosBeans to be set; both navigation and the tap record happen
                // only when the popularization title info has a non-empty column id.
                if (!TextUtils.isEmpty(venueInfosBeans.getPopularization().getTitleInfo().getColumnId())) {

                    venueData.putString("hallWorldColumnId",
                            venueInfosBeans.getPopularization().getTitleInfo().getColumnId());
                    venueData.putString("upPageName", venueData.getString("venueName"));
                    venueData.putString("location", venueData.getString("location"));
                    ARouter.getInstance()
                            .build("/index/hallWorld")
                            .withBundle("key", venueData)
                            .navigation();
                    apiAdapter.addUserNumEnter(context, "14", "1",
                            getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                }
            } else if ("新闻资讯".equals(getColumnListBeans().get(position).getOnlyTitle())) {

                // newsId and announcementId are written only when news title info exists and both
                // the news and notice column ids are non-empty; otherwise any earlier values stay
                // in venueData, and navigation still follows.
                if (venueInfosBeans != null) {
                    if (venueInfosBeans.getNews() == null || venueInfosBeans.getNews().getTitleInfo() == null
                            || TextUtils.isEmpty(venueInfosBeans.getNews().getTitleInfo().getColumnId()) || TextUtils.isEmpty(venueInfosBeans.getNotice().getTitleInfo().getColumnId())) {

                    } else {
                        venueData.putString("newsId",
                                venueInfosBeans.getNews().getTitleInfo().getColumnId());
                        venueData.putString("announcementId",
                                venueInfosBeans.getNotice().getTitleInfo().getColumnId());
                    }
                }
                // type "news" plus the venue name and location go with every navigation from this
                // branch, whether or not the column ids were filled.
                venueData.putString("type", "news");
                venueData.putString("upPageName", venueData.getString("venueName"));
                venueData.putString("location", venueData.getString("location"));
                ARouter.getInstance()
                        .build("/index/news")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("志愿者".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // columnId comes from the volunteer-style title info and overwrites any columnId
                // the 参观须知 branch left in the Bundle.
                venueData.putString("columnId", venueInfosBeans.getVolunteerStyle().getTitleInfo().getColumnId());
                venueData.putString("upPageName", venueData.getString("venueName"));
                venueData.putString("location", venueData.getString("location"));
                ARouter.getInstance()
                        .build("/index/volunteer")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("场地预约".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Same route as onSupportBuildItemClickListener, but with siteId set to an empty
                // string instead of a specific site id.
                venueData.putString("siteId", "");
                venueData.putString("upPageName", venueData.getString("venueName"));
                ARouter.getInstance()
                        .build("/index/activity/venueAppointment")
                        .withBundle("key", venueData)
                        .navigation();
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("扫码讲解".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Scanning opens ScanAty by explicit Intent, then the tap is recorded.
                context.startActivity(new Intent(context, ScanAty.class));
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            } else if ("官网文章".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Here the tap is recorded before navigating, the reverse of most branches; both
                // steps always run.
                LogUtil.e("-------埋点------点");
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                ARouter.getInstance()
                        .build("/index/officialArticle")
                        .withBundle("key", venueData)
                        .navigation();
            } else if ("小科".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                LogUtil.e("-------埋点------小科埋点");
                apiAdapter.addUserNumEnter(context, "14", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
                // Hands over to JudgeLoginUtils.connectSuccess with the venue id, venue name, "05"
                // and an empty string; what screen follows is decided there.
                new JudgeLoginUtils().connectSuccess(context, venueData.getString("venueId"), venueData.getString("venueName"), "05", "");
            } else if ("智能导览".equals(getColumnListBeans().get(position).getOnlyTitle())) {
                // Launches the map first, then records the tap with code "13" rather than the "14"
                // every other grid branch uses.
                startMap();
                LogUtil.e("-------埋点------智能导览埋点");
                apiAdapter.addUserNumEnter(context, "13", "1",
                        getColumnListBeans().get(position).getKingKongId(), venueData.getString("venueId"), context);
            }
        }
    }

    /**
     * Stops the NuiUtils wake-up, then fills NaviLib.Params with the showMap command, the venue
     * id, the stored clientId, token and userId (empty strings when missing) and the device IMEI,
     * and starts NaviLib with them.
     */
    public void startMap() {
        NuiUtils.getInstance().wakeUpStop();
        NaviLib.Params params = new NaviLib.Params();
        params.command = NaviLib.Command.showMap;
        params.venueId = venueData.getString("venueId");
        params.clientId = PreferencesUtils.getString(context,"clientId","");
        params.deviceId = GetForMessageUtils.getIMEI(context);
        params.accessToken = PreferencesUtils.getString(context, "token", "");
        params.userId = PreferencesUtils.getString(context,"userId","");
        // The user node is built from literals, id "1" with fixed coordinates, so every call
        // passes the same node.
        params.userNode = new PathNode("1", 116.391433, 40.004382);
        NaviLib.start(context, params);
    }

    @Override
    public void onHotActivityItemClick(int position) {
        // Ignored while the activity list is null or the tap is too fast.
        if (getActivityList() != null && !ForbidFastClickUtil.isFastClick()) {

            String activityType = (getActivityList().get(position).getActivityType());
            String location = getActivityList().get(position).getAreaCode();
            // Maps activityType to a branch: "1", "2", "3" and "5" give 0 to 3, "4" gives 4; any
            // other value leaves -1, which no case handles, so the tap does nothing.
            int type = -1;
            switch (activityType) {
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 1;
                    break;
                case "3":
                    type = 2;
                    break;
                case "5":
                    type = 3;
                    break;
                case "4":
                    type = 4;
                    break;
            }

            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // Cases 0 to 3 share one activity-detail Bundle; the raw activityType string
                    // is passed on so the detail page can tell them apart.
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", getActivityList().get(position).getActivityId());
                    bundle.putString("activityType", activityType);
                    bundle.putString("upPageName", venueData.getString("venueName"));
                    bundle.putString("upColumnType", "99");
                    // venueId comes from the tapped activity, not from venueData, while upPageName
                    // is still the current venue's name.
                    bundle.putString("venueId", getActivityList().get(position).getVenueId());
                    // Labels are joined with commas and the trailing comma cut off, e.g. ["A","B"]
                    // builds "A,B," and substring(0, length - 1) yields "A,B"; an empty label list
                    // sends "".
                    if (getActivityList().get(position).getAcLabelList().isEmpty()) {
                        bundle.putString("labelList", "");
                    } else {
                        StringBuilder labelList = new StringBuilder();
                        for (String label : getActivityList().get(position).getAcLabelList()) {
                            labelList.append(label + ",");
                        }
                        bundle.putString("labelList", labelList.toString().substring(0, labelList.length() - 1));
                    }
                    bundle.putString("upColumnId", "");
                    bundle.putString("location", location);
                    ARouter.getInstance()
                            .build("/index/activity/detail")
                            .withBundle("key", bundle)
                            .navigation();
                    break;
                case 4:
                    // Reuses the bundle variable declared in the earlier case, since all cases of
                    // a switch share one scope, but assigns a fresh Bundle.
                    bundle = new Bundle();
                    bundle.putString("admin_id", "");
                    bundle.putString("venueId", getActivityList().get(position).getVenueId());
                    bundle.putString("service_id", "");
                    // volunteerId comes from preferences and is an empty string when none is
                    // stored.
                    bundle.putString("volunteerId", PreferencesUtils.getString(context, "volunteerId", ""));
                    // The method key holds a relative path with the activity id as its id query,
                    // e.g. activity "7" gives "/volunteerRecruitInfo?id=7".
                    bundle.putString("method", "/volunteerRecruitInfo" + "?id=" + getActivityList().get(position).getActivityId());
                    bundle.putString("activityId", getActivityList().get(position).getActivityId());
                    bundle.putString("upPageName", venueData.getString("venueName"));
                    bundle.putString("pageName", "活动详情");
                    bundle.putString("upColumnType", "05");
                    if (getActivityList().get(position).getAcLabelList().isEmpty()) {
                        bundle.putString("labelList", "");
                    } else {
                        StringBuilder labelList = new StringBuilder();
                        for (String label : getActivityList().get(position).getAcLabelList()) {
                            labelList.append(label + ",");
                        }
                        bundle.putString("labelList", labelList.toString().substring(0, labelList.length() - 1));
                    }
                    bundle.putString("location", location);
                    ARouter.getInstance()
                            .build("/me/aty/my/volunteerRecruitDetail")
                            .withBundle("key", bundle)
                            .navigation();
                // Case 4 has no break and runs on into default, which only breaks, so nothing more
                // happens.
                default:
                    break;
            }
        }
    }

    /**
     * 展览列表点击事件
     *
     * @param exhibitionId
     * @param venueId
     * @param upPageName   上个页面的名字
     * @param location     区域编码
     */
    @Override
    public void onExhibitionItemClick(int position, String exhibitionId, String venueId, String upPageName, String location) {
        // Built only from the adapter's arguments, so no list setter has to run first.
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitionId", exhibitionId);
            bundle.putString("upPageName", upPageName);
            bundle.putString("venueId", venueId);
            bundle.putString("upColumnType", "05");
            bundle.putString("location", location);
            ARouter.getInstance()
                    .build("/index/exhibition/details")
                    .withBundle("key", bundle)
                    .navigation();
        }
    }

    /**
     * 影片列表点击事件
     *
     * @param movieId  电影ID
     * @param location 区域编码
     */
    @Override
    public void onFilmItemClick(int position, String movieId, String location) {
        // movieId and location come from the arguments, while upPageName and venueId are read from
        // the film at position, so setFilmList must hold the same list the adapter shows.
        if (getFilmList() != null && !ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("upPageName", getFilmList().get(position).getVenueName());
            bundle.putString("movieId", movieId);
            bundle.putString("venueId", getFilmList().get(position).getVenueId());
            bundle.putString("upColumnType", "05");
            bundle.putString("upColumnId", "");
            bundle.putString("location", location);
            ARouter.getInstance()
                    .build("/index/movie/detail")
                    .withBundle("key", bundle)
                    .navigation();
        }
    }

    /**
     * 展品详情点击事件
     *
     * @param position
     * @param exhibitsId
     * @param venueId
     * @param upPageName
     * @param columnSort
     * @param location   区域编码
     */
    @Override
    public void onExhibitsItemClick(int position, String exhibitsId, String venueId, String upPageName, String columnSort, String location) {
        // Every value comes from the adapter's arguments; upColumnType is "05" and upColumnId is
        // empty.
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("exhibitsId", exhibitsId);
            bundle.putString("upPageName", upPageName);
            bundle.putString("upColumnType", "05");
            bundle.putString("venueId", venueId);
            bundle.putString("upColumnId", "");
            bundle.putString("columnSort", columnSort);
            bundle.putString("location", location);
            ARouter.getInstance()
                    .build("/index/exhibits/details")
                    .withBundle("key", bundle)
                    .navigation();
        }
    }

    /**
     * 新闻资讯
     */
    @Override
    public void onItemClick(final LinearListView parent, final View view, final int position, final long id) {
        // Ignored while the article list is null or the tap is too fast.
        if (getArticleList() != null && !ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("newsId", getArticleList().get(position).getArticleId());
            bundle.putString("title", getArticleList().get(position).getArticleTitle());
            // upColumnType is put twice; a Bundle keeps only the last put, so the detail page
            // receives "06". title is likewise put twice with the same value.
            bundle.putString("upColumnType", "05");
            bundle.putString("upPageName", getArticleList().get(position).getVueneName());
            bundle.putString("venueId", getArticleList().get(position).getVueneId());
            bundle.putString("title", getArticleList().get(position).getArticleTitle());
            bundle.putString("content", getArticleList().get(position).getArticleContent());
            bundle.putString("upColumnType", "06");
            bundle.putString("upColumnId", "");
            bundle.putString("type", "news");
            // columnSort carries the article's column id, labelled 新闻 through columnSortLabel.
            bundle.putString("columnSort", getArticleList().get(position).getColumnId());
            bundle.putString("columnSortLabel", "新闻");
            bundle.putString("newsImg", getArticleList().get(position).getImageUrl());
            bundle.putString("location", getArticleList().get(position).getAreaCode());
            ARouter.getInstance()
                    .build("/index/news/detail")
                    .withBundle("key", bundle)
                    .navigation();
        }
    }

    @Override
    public void onSupportBuildItemClickListener(int position, String id, String VenueID) {
        // Sends only siteId and venueId to the venue-appointment route, the same route the 场地预约
        // grid branch opens with an empty siteId.
        if (!ForbidFastClickUtil.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("siteId", id);
            bundle.putString("venueId", VenueID);
            ARouter.getInstance()
                    .build("/index/activity/venueAppointment")
                    .withBundle("key", bundle)
                    .navigation();
        }
    }
}
