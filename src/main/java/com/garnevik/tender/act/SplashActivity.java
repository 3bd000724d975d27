/*
 * Launch screen that shows the version, waits three seconds, then either moves on or asks the user
 * to accept the agreement. The stored User_v preference decides: -1 (nothing stored) shows the
 * agreement dialog and requests the current agreement version, and any other value goes straight
 * to jumpHome. The version arrives as handler message 15 and is kept in code. The agree button
 * sends that code back, and handler message 1 then stores it, closes the dialog and navigates.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garnevik.tender.MainActivity;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyApplicaton;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.garnevik.tender.view.CallBackDetailListener;
import com.garnevik.tender.view.ShoZCDialog;
import com.umeng.message.UmengNotifyClickActivity;

public class SplashActivity extends UmengNotifyClickActivity {
    /**
     * Splash delay in milliseconds, so 3000 is three seconds.
     */
    private static final int TIME = 3000;
    TextView txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        txt= (TextView) findViewById(R.id.txt);
        ImmersionBar.with(this).transparentStatusBar().init();
        initview();
        txt.setText("V "+ OtherUtils.getVersionName(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back during the splash finishes it; the delayed check must then open nothing.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * -1 means the agreement version has not arrived yet. Until message 15 replaces it, the agree
     * button does nothing.
     */
    public int code=-1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 15:
                    code= (int) msg.obj;
                    dialog.setTitle("");
                    break;
                case 1:
                    // Later launches only compare User_v with -1, so once any version is stored
                    // the dialog is skipped, for example a stored 3 goes straight home.
                    PreferencesUtil.putPreferences("User_v",code);
                    // Dismissing a dialog while its activity is finishing is skipped.
                    if (!isFinishing() && dialog != null) {
                        dialog.dismiss();
                    }
                    jumpHome();
                    break;
            }
        }
    };

    private void initview() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the default -1, a first launch shows the dialog; after agreeing, the stored
                // code sends every later launch straight to jumpHome.
                if (PreferencesUtil.getPreferences("User_v", -1)==-1){
                    showDialog();
                    // The dialog is shown before the request, so the agree button can be tapped
                    // before code is known; that case is handled in the agree branch.
                    HttpUtils.getBaseagreement_ver(handler,SplashActivity.this);
                }else {
                    jumpHome();
                }
            }
        }, TIME);
    }

    private void jumpHome() {
        // Calls the application's initUM before leaving the splash, so it runs on every path that
        // moves past this screen.
        MyApplicaton.getInstance().initUM();
        // User_type defaults to false, so a missing value leads to the login screen.
        if (PreferencesUtil.getPreferences("User_type", false)) {
            OtherUtils.jumpAc(SplashActivity.this, MainActivity.class);
        } else {
            OtherUtils.jumpAc(SplashActivity.this, LoginActivity.class);
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        this.finish();
    }

    ShoZCDialog dialog;

    private void showDialog() {
        // Reuses the existing dialog instance, which keeps its listener and its reference to this
        // activity's handler.
        if (dialog == null) {
            dialog = new ShoZCDialog(this, R.style.loadDate_dialog, new CallBackDetailListener() {
                @Override
                public void onclick(View view) {
                    switch (view.getId()) {
                        case R.id.txt_canle_dilogSearch:
                            dialog.dismiss();
                            // Declining closes the dialog and the splash; nothing else is opened.
                            finish();
                            break;
                        case R.id.txt_supei_dilogSearch:
                            // A tap before the version arrives is ignored, and the user has to tap
                            // again once message 15 has set code.
                            if (code!=-1){
                                HttpUtils.getAgreementAgree(code, handler,SplashActivity.this);
                            }
                            break;
                    }
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }

}
