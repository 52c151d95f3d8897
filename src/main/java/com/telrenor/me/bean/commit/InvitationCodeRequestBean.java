package com.telrenor.me.bean.commit;

import android.content.Context;
import com.telrenor.common.beans.DeviceInfoRequestBean;
import java.util.List;
import java.util.Map;

/**
 * Bean that fastjson maps to and from the back-end's JSON (fields as the app reads and sends them).
 */
public class InvitationCodeRequestBean {
    private EquipmentMsgBean equipmentMsg;

    public EquipmentMsgBean getEquipmentMsg() {
        return equipmentMsg;
    }

    public void setEquipmentMsg(EquipmentMsgBean equipmentMsg) {
        this.equipmentMsg = equipmentMsg;
    }

    public static class EquipmentMsgBean extends DeviceInfoRequestBean {

        /**
         * The device's info plus the invitation code and the user it is for.
         */
        public EquipmentMsgBean(Context context) {
            super(context);
        }
        private String code;
        private String userId;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
