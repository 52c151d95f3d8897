/*
 * Fills a caller-supplied map with 45 activity routes in group "me", each keyed by a path and
 * described by a RouteMeta that names the target screen class. The caller owns the map. This class
 * keeps no state and only writes into that map. Each entry either passes null for its parameter
 * map or passes a one-entry map that declares a parameter named "key".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telrenor.me.aty.AgreementPolicyAty;
import com.telrenor.me.aty.login.LoginAty;
import com.telrenor.me.aty.login.LoginEmailAty;
import com.telrenor.me.aty.login.RegisterAty;
import com.telrenor.me.aty.login.SelectAreaCodeAty;
import com.telrenor.me.aty.my.AboutUsAty;
import com.telrenor.me.aty.my.AccountCancelAty;
import com.telrenor.me.aty.my.AccountSafeAty;
import com.telrenor.me.aty.my.BandAccountAty;
import com.telrenor.me.aty.my.BandEmailAty;
import com.telrenor.me.aty.my.BandPhoneAty;
import com.telrenor.me.aty.my.CollectAty;
import com.telrenor.me.aty.my.DateEditAty;
import com.telrenor.me.aty.my.ExperienceReportAty;
import com.telrenor.me.aty.my.FootPrintAty;
import com.telrenor.me.aty.my.IdentityVerificationAty;
import com.telrenor.me.aty.my.IntegralAty;
import com.telrenor.me.aty.my.IntegralDetailsAty;
import com.telrenor.me.aty.my.IntegralDetailsUseDetailsAty;
import com.telrenor.me.aty.my.IntegralExchangeHistoryAty;
import com.telrenor.me.aty.my.IntegralFilterDetailsAty;
import com.telrenor.me.aty.my.IntegralSelectVenueAty;
import com.telrenor.me.aty.my.IntegralTaskAty;
import com.telrenor.me.aty.my.IntegralTitleAty;
import com.telrenor.me.aty.my.InvitationCodeAty;
import com.telrenor.me.aty.my.LoginOutVerifyAty;
import com.telrenor.me.aty.my.MedalDetailAty;
import com.telrenor.me.aty.my.MedalHallAty;
import com.telrenor.me.aty.my.MedalShareAty;
import com.telrenor.me.aty.my.ModifyPhoneAty;
import com.telrenor.me.aty.my.MyActivitySignUpDetailAty;
import com.telrenor.me.aty.my.MyVenueAppointmentAty;
import com.telrenor.me.aty.my.MyVenueAppointmentDetailAty;
import com.telrenor.me.aty.my.PrivacySettingAty;
import com.telrenor.me.aty.my.QRCodeSignAty;
import com.telrenor.me.aty.my.ReportDetailAty;
import com.telrenor.me.aty.my.SetPassAty;
import com.telrenor.me.aty.my.SetPassVerifyAty;
import com.telrenor.me.aty.my.SettingAty;
import com.telrenor.me.aty.my.ShakyAty;
import com.telrenor.me.aty.my.StudyAty;
import com.telrenor.me.aty.my.VolunteerAty;
import com.telrenor.me.aty.my.VolunteerRecruitDetailAty;
import com.telrenor.me.aty.my.VolunteerServiceAty;
import com.telrenor.me.aty.my.VolunteerSpeedAty;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so instances are interchangeable and loadInto can be run more than once; a repeat
 * run puts the same keys again and overwrites the earlier entries.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * Writes into the given map in place and returns nothing. A null map fails at the first put.
   * Entries under other keys are left alone, while entries under the same keys are replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> map) {
    // RouteMeta.build takes the type, the target class, the lowercased path, the group, an
    // optional parameter-type map, then -1 and Integer.MIN_VALUE; every entry here passes that
    // same final pair. The map key keeps mixed case ("/me/aboutUs") while the stored path is
    // lowercased ("/me/aboutus"), so a case-sensitive lookup must use the key as written. A null
    // parameter map means the route declares no typed parameters.
    map.put("/me/aboutUs", RouteMeta.build(RouteType.ACTIVITY, AboutUsAty.class, "/me/aboutus", "me", null, -1, -2147483648));
    // The double-brace HashMap creates a fresh anonymous map for each entry, so changing one
    // route's parameter map never affects another's. It declares a single parameter named "key"
    // with type code 10.
    map.put("/me/activitySignUpDetail", RouteMeta.build(RouteType.ACTIVITY, MyActivitySignUpDetailAty.class, "/me/activitysignupdetail", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/agreementPolicy", RouteMeta.build(RouteType.ACTIVITY, AgreementPolicyAty.class, "/me/aty/agreementpolicy", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    // The login screens sit under /me/aty/login/, which matches their package. Their keys must be
    // used with exactly this prefix.
    map.put("/me/aty/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginAty.class, "/me/aty/login/login", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/login/register", RouteMeta.build(RouteType.ACTIVITY, RegisterAty.class, "/me/aty/login/register", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/login/selectAreaCode", RouteMeta.build(RouteType.ACTIVITY, SelectAreaCodeAty.class, "/me/aty/login/selectareacode", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    // The entries from here through /me/aty/my/volunteerSpeed share the /me/aty/my/ prefix. Only
    // their keys are looked up; the lowercased path is kept inside the RouteMeta.
    map.put("/me/aty/my/accountCancel", RouteMeta.build(RouteType.ACTIVITY, AccountCancelAty.class, "/me/aty/my/accountcancel", "me", null, -1, -2147483648));
    map.put("/me/aty/my/accountSafe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeAty.class, "/me/aty/my/accountsafe", "me", null, -1, -2147483648));
    map.put("/me/aty/my/bandAccount", RouteMeta.build(RouteType.ACTIVITY, BandAccountAty.class, "/me/aty/my/bandaccount", "me", null, -1, -2147483648));
    map.put("/me/aty/my/bandEmail", RouteMeta.build(RouteType.ACTIVITY, BandEmailAty.class, "/me/aty/my/bandemail", "me", null, -1, -2147483648));
    map.put("/me/aty/my/bandPhone", RouteMeta.build(RouteType.ACTIVITY, BandPhoneAty.class, "/me/aty/my/bandphone", "me", null, -1, -2147483648));
    map.put("/me/aty/my/collect", RouteMeta.build(RouteType.ACTIVITY, CollectAty.class, "/me/aty/my/collect", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/dateEdit", RouteMeta.build(RouteType.ACTIVITY, DateEditAty.class, "/me/aty/my/dateedit", "me", null, -1, -2147483648));
    map.put("/me/aty/my/footPrint", RouteMeta.build(RouteType.ACTIVITY, FootPrintAty.class, "/me/aty/my/footprint", "me", null, -1, -2147483648));
    map.put("/me/aty/my/identityVerification", RouteMeta.build(RouteType.ACTIVITY, IdentityVerificationAty.class, "/me/aty/my/identityverification", "me", null, -1, -2147483648));
    map.put("/me/aty/my/integral", RouteMeta.build(RouteType.ACTIVITY, IntegralAty.class, "/me/aty/my/integral", "me", null, -1, -2147483648));
    map.put("/me/aty/my/integralDetails", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailsAty.class, "/me/aty/my/integraldetails", "me", null, -1, -2147483648));
    map.put("/me/aty/my/integralTask", RouteMeta.build(RouteType.ACTIVITY, IntegralTaskAty.class, "/me/aty/my/integraltask", "me", null, -1, -2147483648));
    // This key lives under /me/aty/my/ even though its class comes from the login package. The
    // route key, not the package, decides what callers must pass.
    map.put("/me/aty/my/loginEmail", RouteMeta.build(RouteType.ACTIVITY, LoginEmailAty.class, "/me/aty/my/loginemail", "me", null, -1, -2147483648));
    map.put("/me/aty/my/loginOutVerify", RouteMeta.build(RouteType.ACTIVITY, LoginOutVerifyAty.class, "/me/aty/my/loginoutverify", "me", null, -1, -2147483648));
    // The key names only the action ("modify"), while the target is ModifyPhoneAty. Navigation to
    // that screen must use /me/aty/my/modify exactly.
    map.put("/me/aty/my/modify", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneAty.class, "/me/aty/my/modify", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/qrcodeSign", RouteMeta.build(RouteType.ACTIVITY, QRCodeSignAty.class, "/me/aty/my/qrcodesign", "me", null, -1, -2147483648));
    map.put("/me/aty/my/setPass", RouteMeta.build(RouteType.ACTIVITY, SetPassAty.class, "/me/aty/my/setpass", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/setPassVerify", RouteMeta.build(RouteType.ACTIVITY, SetPassVerifyAty.class, "/me/aty/my/setpassverify", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/setting", RouteMeta.build(RouteType.ACTIVITY, SettingAty.class, "/me/aty/my/setting", "me", null, -1, -2147483648));
    map.put("/me/aty/my/shaky", RouteMeta.build(RouteType.ACTIVITY, ShakyAty.class, "/me/aty/my/shaky", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/volunteer", RouteMeta.build(RouteType.ACTIVITY, VolunteerAty.class, "/me/aty/my/volunteer", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/volunteerRecruitDetail", RouteMeta.build(RouteType.ACTIVITY, VolunteerRecruitDetailAty.class, "/me/aty/my/volunteerrecruitdetail", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/volunteerService", RouteMeta.build(RouteType.ACTIVITY, VolunteerServiceAty.class, "/me/aty/my/volunteerservice", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/aty/my/volunteerSpeed", RouteMeta.build(RouteType.ACTIVITY, VolunteerSpeedAty.class, "/me/aty/my/volunteerspeed", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    // From here on, the keys drop the /aty/ segment and sit directly under /me/. The group string
    // "me" is still passed literally in each call, so every entry agrees on it.
    map.put("/me/experienceReport", RouteMeta.build(RouteType.ACTIVITY, ExperienceReportAty.class, "/me/experiencereport", "me", null, -1, -2147483648));
    // The stored path here is already all lowercase, so the key and path are identical. Changing
    // the case of either would make them diverge, as they do elsewhere.
    map.put("/me/integral/select/venue", RouteMeta.build(RouteType.ACTIVITY, IntegralSelectVenueAty.class, "/me/integral/select/venue", "me", null, -1, -2147483648));
    map.put("/me/integralExchangeHistory", RouteMeta.build(RouteType.ACTIVITY, IntegralExchangeHistoryAty.class, "/me/integralexchangehistory", "me", null, -1, -2147483648));
    map.put("/me/integralFilterDetails", RouteMeta.build(RouteType.ACTIVITY, IntegralFilterDetailsAty.class, "/me/integralfilterdetails", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/integralTitle", RouteMeta.build(RouteType.ACTIVITY, IntegralTitleAty.class, "/me/integraltitle", "me", null, -1, -2147483648));
    // The key /me/integralUseDetails differs in wording from the class
    // IntegralDetailsUseDetailsAty. Callers must use the key as written, not a name derived from
    // the class.
    map.put("/me/integralUseDetails", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailsUseDetailsAty.class, "/me/integralusedetails", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/invitationCode", RouteMeta.build(RouteType.ACTIVITY, InvitationCodeAty.class, "/me/invitationcode", "me", null, -1, -2147483648));
    map.put("/me/medalDetail", RouteMeta.build(RouteType.ACTIVITY, MedalDetailAty.class, "/me/medaldetail", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/medalHall", RouteMeta.build(RouteType.ACTIVITY, MedalHallAty.class, "/me/medalhall", "me", null, -1, -2147483648));
    map.put("/me/medalShare", RouteMeta.build(RouteType.ACTIVITY, MedalShareAty.class, "/me/medalshare", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/myVenueAppointment", RouteMeta.build(RouteType.ACTIVITY, MyVenueAppointmentAty.class, "/me/myvenueappointment", "me", null, -1, -2147483648));
    map.put("/me/myVenueAppointmentDetail", RouteMeta.build(RouteType.ACTIVITY, MyVenueAppointmentDetailAty.class, "/me/myvenueappointmentdetail", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    map.put("/me/privacySetting", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingAty.class, "/me/privacysetting", "me", null, -1, -2147483648));
    // The key is spelled /me/repotDetail while the class is ReportDetailAty. Since this map has no
    // /me/reportDetail entry, callers must use the key's spelling exactly.
    map.put("/me/repotDetail", RouteMeta.build(RouteType.ACTIVITY, ReportDetailAty.class, "/me/repotdetail", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
    // This is the last entry. Of the 45 routes, 21 (this one included) carry the "key" parameter
    // map, and the other 24 pass null.
    map.put("/me/study", RouteMeta.build(RouteType.ACTIVITY, StudyAty.class, "/me/study", "me", new HashMap<String, Integer>() {{put("key", 10); }}, -1, -2147483648));
  }
}
