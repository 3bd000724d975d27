/*
 * Stand-in for the Umeng push SDK's agent: there is no push service in this build, so
 * registration always fails and the other calls do nothing. Written for this app's callers.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    private int displayNotificationNumber;

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /** Answers at once through onFailure. */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "There is no push service in this build");
    }

    public void onAppStart() {
    }
}
