/*
 * Pairs an account-info edit body with an avatar image file for one update request. The setters
 * only store references, and nothing here checks that the file exists.
 */
package com.telrenor.me.bean.commit;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.File;

/**
 * 更新用户头像或者资料
 */

public class EditAccountInfoPictureRequestBean {

    /**
     * The annotation makes the JSON key "body" instead of the field name.
     */
    @JSONField(name="body")
    private EditAccountInfoRequestBean editAccountInfoRequestBean;
    private File avatarPic;

    public File getAvatarPic() {
        return avatarPic;
    }

    public void setAvatarPic(File avatarPic) {
        this.avatarPic = avatarPic;
    }

    public EditAccountInfoRequestBean getEditAccountInfoRequestBean() {
        return editAccountInfoRequestBean;
    }

    public void setEditAccountInfoRequestBean(EditAccountInfoRequestBean editAccountInfoRequestBean) {
        this.editAccountInfoRequestBean = editAccountInfoRequestBean;
    }
}
