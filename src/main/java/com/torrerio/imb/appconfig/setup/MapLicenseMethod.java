/*
 * Makes sure a license file exists whose ExpiredDate line has not passed. An existing file that
 * fails the date check is deleted, and a new one is downloaded when none remains. The downloaded
 * file is checked the same way; if it is invalid, it is deleted and an error is reported. onCancel
 * and onRepeat both report success, so a failed retry does not stop the chain.
 */
package com.torrerio.imb.appconfig.setup;

import com.torrerio.imb.appconfig.Logger;
import com.torrerio.imb.appconfig.net.NetLicense;
import com.torrerio.imb.file.UtilsFile;
import com.torrerio.testserver.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

class MapLicenseMethod extends Method {

    MapLicenseMethod(@NotNull String tag) {
        super(tag);
    }

    @Override
    public void onProcess(BaseActivity activity, @NotNull Map<String, String> params) {
        final NetLicense net = new NetLicense(activity);
        net.checkAndCreateDir();
        // A stale or unreadable license is removed so the existence test below forces a fresh
        // download.
        if (!isLicenseValid(net.getFile())) {
            net.deleteFile();
        }

        if (net.isExist()) {
            mCallback.onSuccess(getThis());
            return;
        }

        net.downLoad(new NetLicense.NetCallback() {
            @Override
            public void onSuccess(String path) {
                // The new file is validated before it is accepted; an expired one is deleted so
                // the next run downloads again.
                if (!isLicenseValid(net.getFile())) {
                    net.deleteFile();
                    mCallback.onError(getThis());
                } else {
                    mCallback.onSuccess(getThis());
                }

            }

            @Override
            public void onError(int errorCode, String error) {
                mCallback.onError(getThis());
            }
        });
    }

    @Override
    public void onCancel(BaseActivity activity) {
        mCallback.onSuccess(getThis());
    }

    @Override
    public void onRepeat(BaseActivity activity, @NotNull Map<String, String> params) {
        onCancel(activity);
    }

    /**
     * Only the first line containing ExpiredDate decides the result. A null read, or no such line,
     * counts as invalid.
     */
    boolean isLicenseValid(String path) {
        String content = UtilsFile.readFile(path);
        if (content == null) {
            return false;
        }

        String[] lines = content.split("\n");
        for (String line : lines) {
            if (line.contains("ExpiredDate")) {
                String filterText = filterNumbers(line);
                if (checkValid(filterText)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    private String filterNumbers(String source) {
        // Every non-digit is removed and all digits on the line are kept in order, so the date
        // separators disappear and leave yyyyMMdd.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(source);
        return m.replaceAll("").trim();
    }

    boolean checkValid(String content) {
        // SimpleDateFormat is lenient by default, so out-of-range months or days roll over into
        // later dates instead of failing to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        Date expiredDate = null;
        Date currentDate = new Date();
        try {
            expiredDate = sdf.parse(content);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if (expiredDate == null) {
            return false;
        }

        Logger.log("MapLicenseMethod", "expiredDate " + sdf.format(expiredDate));
        Logger.log("MapLicenseMethod", "currentDate " + sdf.format(currentDate));

        // The parsed date is midnight at the start of that day. A license whose ExpiredDate is
        // today therefore already fails, because the current time is later than midnight.
        return expiredDate.getTime() >= currentDate.getTime();
    }
}
