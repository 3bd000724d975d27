/*
 * Stand-in for the Umeng push SDK's notification-click activity: a plain Activity, since no push
 * notifications arrive in this build. Written for this app's callers.
 */
package com.umeng.message;

import android.app.Activity;

public class UmengNotifyClickActivity extends Activity {
}
