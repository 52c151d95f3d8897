/*
 * Defines numeric result codes for the unified user platform as public static final int constants,
 * with no methods or state. Callers compare a returned code against them by value or use them as
 * switch labels. Each name spells its own value (VALUE_812 is 812, VALUE_M_1_ is -1), so changing
 * a value means renaming the constant. As compile-time constants they are copied into calling
 * classes at compile time, so a changed value reaches a caller only after that caller is
 * recompiled.
 */
package com.telrenor.common.config;

/**
 * 统一用户平台相关code
 * <p>
 * 100~199:通用
 * 200~299:注册登录相关
 * 300~399:密码安全相关
 * 400~499:用户详细信息相关
 * 500~599:实名认证相关
 * 600~699:SDK升级相关
 * 700~799:完善信息相关
 * 800~899:APP
 * 1001~1099:网站通用错误码
 */
public class UnifyUserCode {

    // ----------通用--------------

    public static final int VALUE_M_1_ = -1;

    /**
     * From 0 to 18 the values run one after another with no gap. No constant from -1 through 40
     * carries a message, and all of them lie below 100, outside every range listed in the class
     * comment. Their meaning rests with the code that returns them.
     */
    public static final int VALUE_0 = 0;

    public static final int VALUE_1 = 1;

    public static final int VALUE_2 = 2;

    public static final int VALUE_3 = 3;

    public static final int VALUE_4 = 4;

    public static final int VALUE_5 = 5;

    public static final int VALUE_6 = 6;

    public static final int VALUE_7 = 7;

    public static final int VALUE_8 = 8;

    public static final int VALUE_9 = 9;

    public static final int VALUE_10 = 10;

    public static final int VALUE_11 = 11;

    public static final int VALUE_12 = 12;

    public static final int VALUE_13 = 13;

    public static final int VALUE_14 = 14;

    public static final int VALUE_15 = 15;

    public static final int VALUE_16 = 16;

    public static final int VALUE_17 = 17;

    public static final int VALUE_18 = 18;

    /**
     * Numbering jumps here from 18 to 30, so no constant is declared for 19 through 29, and a code
     * in that span has no name in this class.
     */
    public static final int VALUE_30 = 30;

    public static final int VALUE_31 = 31;

    public static final int VALUE_32 = 32;

    public static final int VALUE_33 = 33;

    public static final int VALUE_34 = 34;

    public static final int VALUE_35 = 35;

    public static final int VALUE_36 = 36;

    public static final int VALUE_37 = 37;

    public static final int VALUE_38 = 38;

    public static final int VALUE_39 = 39;

    /**
     * This is the last unlabelled value, and the next one declared is 100, so 41 through 99 have
     * no constant. From here on, each dashed divider names the hundred of the block it closes, not
     * the one that follows: the 100 marker sits after codes 100 to 105.
     */
    public static final int VALUE_40 = 40;

    /**
     * 系统太忙，请稍后再试
     */
    public static final int VALUE_100 = 100;

    /**
     * 无效的授权
     */
    public static final int VALUE_101 = 101;

    /**
     * 请不要重复请求
     */
    public static final int VALUE_102 = 102;

    /**
     * 缺少TOKEN
     */
    public static final int VALUE_103 = 103;

    /**
     * 无效的TOKEN
     */
    public static final int VALUE_104 = 104;

    /**
     * USER_ID 不能为空
     */
    public static final int VALUE_105 = 105;


    // ---------100-----------

    /**
     * 手机号码不能为空
     */
    public static final int VALUE_200 = 200;

    /**
     * 无效的手机号码
     */
    public static final int VALUE_201 = 201;

    /**
     * 无效的密码
     */
    public static final int VALUE_202 = 202;

    /**
     * 密码不能为空
     */
    public static final int VALUE_203 = 203;

    /**
     * 请求注册信息失败，请稍后再试
     */
    public static final int VALUE_204 = 204;

    /**
     * 请求获取短信验证码失败，请稍后再试
     */
    public static final int VALUE_205 = 205;

    /**
     * 手机号已存在
     */
    public static final int VALUE_206 = 206;

    // ----------200-----------

    /**
     * 密码过期
     */
    public static final int VALUE_300 = 300;

    /**
     * 密码正确
     */
    public static final int VALUE_301 = 301;

    /**
     * 密码不正确
     */
    public static final int VALUE_302 = 302;

    /**
     * 验证短信正确
     */
    public static final int VALUE_303 = 303;

    /**
     * 验证短信不正确
     */
    public static final int VALUE_304 = 304;

    /**
     * USER NULL
     */
    public static final int VALUE_305 = 305;

    // --------300-------------

    /**
     * 暂未实名信息
     */
    public static final int VALUE_400 = 400;

    // --------400-----------

    /**
     * 无实名信息
     */
    public static final int VALUE_500 = 500;

    // -------500------------

    /**
     * 暂无最新版本
     */
    public static final int VALUE_600 = 600;

    /**
     * 当前为最新版本
     */
    public static final int VALUE_601 = 601;

    /**
     * 版本为最低版本
     */
    public static final int VALUE_602 = 602;

    /**
     * 新版本仅提供WIFI连接下载
     */
    public static final int VALUE_603 = 603;

    // -------600-------------

    /**
     * 实名信息提交失败,请重试
     */
    public static final int VALUE_700 = 700;

    /**
     * 实名信息提交成功
     */
    public static final int VALUE_701 = 701;

    /**
     * 实名信息提交失败请重新刷脸
     */
    public static final int VALUE_702 = 702;

    /**
     * 实名信息提交失败请重新刷脸
     */
    public static final int VALUE_703 = 703;

    // ---------700-----------

    /**
     * 工作失败
     */
    public static final int VALUE_800 = 800;

    /**
     * 工作成功
     */
    public static final int VALUE_801 = 801;

    /**
     * 无效的有效证件
     */
    public static final int VALUE_802 = 802;

    /**
     * 密码保存失败，密码为空
     */
    public static final int VALUE_803 = 803;

    /**
     * 密码保存失败，请稍后再试
     */
    public static final int VALUE_804 = 804;

    /**
     * 密码进行修改或接触风险
     */
    public static final int VALUE_805 = 805;

    /**
     * 手机验证号验证失败，请稍后再试
     */
    public static final int VALUE_806 = 806;

    /**
     * 短信发送失败，请稍后再试
     */
    public static final int VALUE_807 = 807;

    /**
     * 密码重置成功
     */
    public static final int VALUE_810 = 810;

    /**
     * 密码验证失败
     */
    public static final int VALUE_811 = 811;

    /**
     * 用户查询失败
     */
    public static final int VALUE_812 = 812;

    /**
     * 无效的短信验证码
     */
    public static final int VALUE_813 = 813;

    /**
     * 验证码依旧错误
     */
    public static final int VALUE_814 = 814;

    /**
     * 已经超过密码修改时间
     */
    public static final int VALUE_815 = 815;

    /**
     * 创建USER成功
     */
    public static final int VALUE_816 = 816;

    /**
     * 用户不存在
     */
    public static final int VALUE_817 = 817;

    /**
     * 设置手机验证频繁
     */
    public static final int VALUE_818 = 818;

    /**
     * 人证符合度校验失败，请重试
     */
    public static final int VALUE_820 = 820;

    /**
     * 身份证译码
     */
    public static final int VALUE_821 = 821;

    /**
     * 调用人证符合度校验接口失败，请联系相关人员处理
     */
    public static final int VALUE_822 = 822;

    /**
     * 实名认证失败，请联系相关人员处理
     */
    public static final int VALUE_823 = 823;

    /**
     * sessionKey为空
     */
    public static final int VALUE_830 = 830;

    /**
     * 无效的sessionKey
     */
    public static final int VALUE_831 = 831;

    /**
     * ItemIds为空
     */
    public static final int VALUE_832 = 832;

    /**
     * 获取openId失败
     */
    public static final int VALUE_833 = 833;

    /**
     * 微信用户绑定邮箱失败
     */
    public static final int VALUE_835 = 835;

    /**
     * 同步微信用户信息失败
     */
    public static final int VALUE_836 = 836;

    /**
     * 注销账号成功
     */
    public static final int VALUE_837 = 837;

    /**
     * 注销账号失败
     */
    public static final int VALUE_838 = 838;

    /**
     * 您已注销，无需重复注销！
     */
    public static final int VALUE_839 = 839;

    /**
     * 当前用户无权操作
     */
    public static final int VALUE_842 = 842;

    /**
     * 赠送电子券失败，无可赠电子券，或包含非可赠电子券信息
     */
    public static final int VALUE_850 = 850;

    /**
     * 赠送电子券数量失败，数量不能低于1
     */
    public static final int VALUE_851 = 851;

    /**
     * 赠送电子券数量失败，不可赠送自己，请退出登录
     */
    public static final int VALUE_852 = 852;

    /**
     * 赠送电子券屏蔽中
     */
    public static final int VALUE_853 = 853;

    /**
     * 无效的ECode
     */
    public static final int VALUE_860 = 860;

    /**
     * 电影票库存不足
     */
    public static final int VALUE_861 = 861;

    /**
     * 无效的票数
     */
    public static final int VALUE_862 = 862;

    /**
     * 已加入过此活动
     */
    public static final int VALUE_863 = 863;

    /**
     * 活动已结束
     */
    public static final int VALUE_864 = 864;

    /**
     * 活动不存在或已下架
     */
    public static final int VALUE_867 = 867;

    /**
     * 点赞成功
     */
    public static final int VALUE_870 = 870;

    /**
     * 已点过赞
     */
    public static final int VALUE_871 = 871;

    /**
     * 取消点赞成功
     */
    public static final int VALUE_872 = 872;

    /**
     * 还没有点过赞
     */
    public static final int VALUE_873 = 873;

    /**
     * 活动点赞失败
     */
    public static final int VALUE_880 = 880;

    /**
     * 活动已经过期无法点赞
     */
    public static final int VALUE_881 = 881;

    /**
     * 活动id错误
     */
    public static final int VALUE_890 = 890;

    /**
     * 对应id代表的文化活动不是厅场活动
     */
    public static final int VALUE_891 = 891;

    // ---------800---------------

    /**
     * 请求错误，请求方法错误
     */
    public static final int VALUE_1001 = 1001;

    /**
     * 验证码无效或失效，请刷新重试
     */
    public static final int VALUE_1002 = 1002;
}
