/*
 * Holds a platform user's profile as string fields: face image, introduction, gender, country,
 * province, city, birthday, real name and user name. Each field name starts with a capital letter
 * and carries an annotation with the same capitalised JSON key. The payload therefore uses keys
 * such as "UserName", not the lowercase names the getters would give.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;

public class PlatUserInfoRequestBean {

    /**
     * Without these annotations, the key could be derived from the getter instead, for example
     * "faceImage" from getFaceImage, which changes its case. Keep each annotation name equal to
     * the key the payload must use.
     */
    @JSONField(name="FaceImage")
    private String FaceImage;
    @JSONField(name="Introduction")
    private String Introduction;
    @JSONField(name="Gender")
    private String Gender;
    @JSONField(name="Country")
    private String Country;
    @JSONField(name="Province")
    private String Province;
    @JSONField(name="City")
    private String City;
    @JSONField(name="Birthday")
    private String Birthday;
    @JSONField(name="RealName")
    private String RealName;
    @JSONField(name="UserName")
    private String UserName;

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String faceImage) {
        // Parameter and field differ only by case, so the bare name assigns the field; the same
        // pattern repeats in every setter below.
        FaceImage = faceImage;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }
}
