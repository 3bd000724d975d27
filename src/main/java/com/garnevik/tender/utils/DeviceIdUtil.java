package com.garnevik.tender.utils;

import android.app.Activity;

/**
 * Per-install device id sent in the "device_code" header.
 */
public class DeviceIdUtil {

    /**
     * The "randomid" preference that MyApplicaton writes once on first start.
     */
    public static String getDeviceId(Activity activity) {
        return PreferencesUtil.getPreferences("randomid", "");
    }
}
