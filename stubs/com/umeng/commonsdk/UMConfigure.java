/*
 * Stand-in for the Umeng SDK configuration: there is no analytics or push service in this build,
 * so both calls do nothing. Written for this app's callers.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
