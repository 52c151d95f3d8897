/*
 * Named constants for navigation path strings, laid out in blocks labelled app, me, index and
 * hall. Each value begins with a slash and a module segment, then one or more further segments,
 * and the depth and naming style differ from block to block. Code that opens or registers a
 * destination can use a constant instead of repeating the literal, so each string is defined in
 * one place.
 */
package com.telrenor.common.path;

/**
 * Every field is a public static final String set from a literal, so it is a compile-time constant
 * that Java copies into each class that reads it; after a value changes, any module using it must
 * be recompiled or it keeps the old string.
 */
public class RouterPath {
    /********************** app ************************/
    public static final String APP_MAIN = "/app/main"; //主页
    /**
     * Paths in this block take /app as their first segment, followed by one or two more segments,
     * as in /app/guide or /app/scan/detail.
     */
    public static final String APP_GUIDE = "/app/guide"; //引导页
    public static final String APP_SPLASH = "/app/splash";//开屏页
    public static final String APP_SCAN_DETAIL = "/app/scan/detail"; // 扫一扫 详情
    public static final String APP_CHOICE_SHARE = "/app/choice/share";// 页面分享
    public static final String APP_THE_THREE_SHARE = "/app/three/share";//第三方分享
    public static final String APP_LOCATE = "/app/locate";// 定位


    /*******************  me ************************/
    public static final String LOGIN = "/me/aty/login/login"; //登录
    /**
     * Login and register share the /me/aty/login/ prefix, as does SELECT_AREA_CODE below; the
     * other me screens sit under /me/aty/my/, /me/aty/ or directly under /me/.
     */
    public static final String REGISTER = "/me/aty/login/register"; //注册
    public static final String MY_SETTING = "/me/aty/my/setting";//设置
    public static final String SELECT_AREA_CODE = "/me/aty/login/selectAreaCode";//选择区号
    public static final String IDENTITY_VERIFICATION = "/me/aty/my/identityVerification";//身份验证
    public static final String MODIFY_PHONE = "/me/aty/my/modify";//修改手机号码
    public static final String ACCOUNT_SAFE = "/me/aty/my/accountSafe";//账号与安全
    public static final String BAND_PHONE = "/me/aty/my/bandPhone";//绑定手机号码
    public static final String BAND_EMAIL = "/me/aty/my/bandEmail";//绑定邮箱
    public static final String LOGIN_EMAIL = "/me/aty/my/loginEmail";//接收邮箱
    public static final String DATE_EDIT = "/me/aty/my/dateEdit";//编辑资料
    public static final String ACCOUNT_CANCEL = "/me/aty/my/accountCancel";//账号注销
    public static final String QRCODE_SIGN = "/me/aty/my/qrcodeSign";//扫码签到
    public static final String VOLUNTEER = "/me/aty/my/volunteer";//选择志愿者服务项目
    public static final String VOLUNTEER_RECRUIT_DETAIL = "/me/aty/my/volunteerRecruitDetail";//志愿者详情
    public static final String VOLUNTEER_SPEED = "/me/aty/my/volunteerSpeed";//编辑志愿者进度
    public static final String FOOT_PRINT = "/me/aty/my/footPrint";//我的足迹
    public static final String VOLUNTEER_SERVICE = "/me/aty/my/volunteerService";//我的志愿者服务
    public static final String BAND_ACCOUNT = "/me/aty/my/bandAccount";//第三方绑定
    public static final String INTEGRAL = "/me/aty/my/integral";//我的积分
    public static final String INTEGRAL_TASK = "/me/aty/my/integralTask";//我的积分任务
    public static final String INTEGRAL_DETAILS = "/me/aty/my/integralDetails";//积分详情
    /**
     * Unlike its neighbours this path has no my segment and sits directly under /me/aty/.
     */
    public static final String AGREEMENT_POLICY = "/me/aty/agreementPolicy";//用户协议
    public static final String COLLECT = "/me/aty/my/collect";//我的收藏
    public static final String SHAKY = "/me/aty/my/shaky";//摇一摇
    public static final String LOGIN_OUT_VERIFY = "/me/aty/my/loginOutVerify";//注销验证
    public static final String SET_PASS = "/me/aty/my/setPass";//手机重置密码
    public static final String SET_PASS_VERIFY = "/me/aty/my/setPassVerify";//验证手机重置密码
    /**
     * From here to the end of the block the paths drop the aty level and hang directly off /me.
     */
    public static final String ABOUT_US = "/me/aboutUs";//关于
    public static final String INVITATION_CODE = "/me/invitationCode";//邀请码
    public static final String MEDAL_HALL = "/me/medalHall";//勋章堂
    public static final String ME_ACTIVITY_SIGN_UP_DETAIL = "/me/activitySignUpDetail";//活动报名
    public static final String EXPERIENCE_REPORT = "/me/experienceReport";//体验报告
    public static final String MEDAL_DETAIL = "/me/medalDetail";//勋章详情
    public static final String STUDY = "/me/study";
    public static final String MEDAL_SHARE = "/me/medalShare";//勋章分享
    public static final String INTEGRAL_FILTER_DETAILS = "/me/integralFilterDetails"; //过滤详情
    public static final String INTEGRAL_TITLE = "/me/integralTitle";//升级指南
    public static final String PRIVACY_SETTING = "/me/privacySetting"; //隐私设置
    public static final String REPORT_DETAIL = "/me/repotDetail";//报告详情
    /**
     * Although named like INTEGRAL_DETAILS, this path sits directly under /me, not under
     * /me/aty/my, so the two share no prefix beyond /me.
     */
    public static final String INTEGRAL_DETAILS_USE = "/me/integralUseDetails";//积分使用详情
    /**
     * The only path in the /me-direct run with several segments after /me; callers must use the
     * full slash-separated form, not a camel-case form like its neighbours.
     */
    public static final String INTEGRAL_SELECT_VENUE = "/me/integral/select/venue";//选择展馆提交积分
    public static final String INTEGRAL_EXCHANGE_HISTORY = "/me/integralExchangeHistory";//积分兑换历史
    public static final String MY_VENUE_APPOINTMENT = "/me/myVenueAppointment";//我的场馆预约卡片页面
    public static final String MY_VENUE_APPOINTMENT_DETAIL = "/me/myVenueAppointmentDetail";//我的场馆预约二维码详情页面

    /**********************  index ***********************/
    public static final String INDEX_CHOICE_SESSION = "/index/choice/session"; //推荐
    /**
     * Every path in the index block starts with /index and then has one or two further segments,
     * as in /index/news or /index/news/detail.
     */
    public static final String INDEX_NEWS_DETAIL = "/index/news/detail";//资讯详情
    public static final String INDEX_EXPERIENCE = "/index/experience"; //活动预告推荐板块
    public static final String INDEX_HOT_MOVIE = "/index/hot/movie";//精彩影展
    public static final String INDEX_MOVIE_DETAIL = "/index/movie/detail"; //影片详情页，根据id查询
    public static final String INDEX_NEWS = "/index/news"; //资讯
    public static final String INDEX_HOT_ACTIVITY = "/index/hot/activity"; //精彩打卡
    public static final String INDEX_ACTIVITY_DETAIL = "/index/activity/detail";//精彩打卡详情页
    public static final String INDEX_HOT_EXHIBITION = "/index/hot/exhibition"; //热门展览推荐板块
    public static final String INDEX_EXHIBITION_DETAILS = "/index/exhibition/details"; //展览详情
    public static final String INDEX_VENUES = "/index/venues"; //轮播图展馆列表
    public static final String INDEX_LIST = "/index/list"; //轮播图展览详情
    public static final String INDEX_EXHIBITS_DETAILS = "/index/exhibits/details"; //展品详情
    public static final String INDEX_PANORAMA = "/index/panorama"; //全景展览导览
    public static final String INDEX_MESSAGE = "/index/message"; //消息
    public static final String INDEX_MESSAGE_DETAIL = "/index/message/detail";//消息详情
    public static final String INDEX_NOTICE_DETAIL = "/index/notice/detail";//公告详情
    public static final String INDEX_QUESTIONNAIRE = "/index/questionnaire";//问卷调查
    public static final String INDEX_QUESTIONNAIRE_DETAIL = "/index/questionnaire/detail";//问卷调查详情
    public static final String INDEX_SEARCH = "/index/search";//搜索
    public static final String INDEX_TEST = "/index/test";
    /**
     * Constant names in this block do not always carry the INDEX_ prefix; the value's /index
     * segment, not the name, places the path in this group.
     */
    public static final String CUSTOMIZE_ROUTE = "/index/customizeRoute";//自定义路线
    public static final String INDEX_EXHIBITS = "/index/exhibits";//展品
    public static final String INDEX_LINE_UP = "/index/line/up";//排队
    public static final String INDEX_OFFICIAL_ARTICLE = "/index/officialArticle";//官方推荐文章
    public static final String APPRAISE_MORE = "/index/appraiseMore";//更多评价
    public static final String RECOMMENDED_ROUTE = "/index/recommendedRoute";//推荐路线
    public static final String HISTORY_ROTE = "/index/historyRoute";//历史路线
    public static final String INDEX_ROUTE_DETAIL = "/index/routeDetails";//路线详情
    /**
     * A share destination under /index, separate from APP_CHOICE_SHARE and APP_THE_THREE_SHARE
     * under /app, so a caller must pick the constant for the screen it means.
     */
    public static final String INDEX_SHARE = "/index/share";//分享
    public static final String OPEN_DOCUMENT = "/index/activity/openDocument";//上传认证文档
    /**
     * Distinct from MY_VENUE_APPOINTMENT under /me; this path shares the /index/activity/ prefix
     * with INDEX_ACTIVITY_DETAIL and OPEN_DOCUMENT, and code must reference it by the exact name
     * VENUE_APPOINMENT.
     */
    public static final String VENUE_APPOINMENT = "/index/activity/venueAppointment";//活动场馆预约页面
    public static final String HOUSE_DT = "/index/house/dt";//安检过程页面
    public static final String SECURITY_CHECK_WAIT = "/index/securityCheckWait";//安检等待页面
    public static final String INDEX_VENUE_INTRODUCE = "/index/venue/introduce";//场馆介绍页面
    public static final String INDEX_VISIT_NOTICE= "/index/visit/notice";//参观须知页面
    public static final String INDEX_VOLUNTEER = "/index/volunteer";    //志愿者
    public static final String INDEX_LEADER_ADDRESS = "/index/leader/address";
    public static final String INDEX_LOAD_VIDEO = "/index/load/video";//视频
    public static final String INDEX_LOAD_AND_DOWNLOAD_VIDEO = "/index/loadAndDownloadVideo";    //视频的下载和播放
    /**
     * The only path in the index block with an aty segment, the layout the me and hall blocks use.
     */
    public static final String INDEX_CUSTEMER = "/index/aty/custemer";

    /********************** hall ************************/
    public static final String HALL_LAB_EDIT = "/hall/aty/hallLabEdit";//实验室内容
    /**
     * Hall paths put an aty segment right after /hall, the same layout as /me/aty/.
     */
    public static final String HALL_ARTICLE_DETAIL = "/hall/aty/hallArticleDetail";//实验室文章详情
    /**
     * Declared among the hall constants, but its value begins with /index rather than /hall, so
     * anything that groups paths by their first segment places it with the index screens.
     */
    public static final String HALL_WORLD = "/index/hallWorld";
    public static final String HALL_COLUMN = "/hall/aty/hallColumn";//栏目详情

}
