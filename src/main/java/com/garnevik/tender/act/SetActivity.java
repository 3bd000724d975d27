/*
 * Settings screen that shows the installed version and turns each row tap into one action: help
 * questions, the system app-details page, the privacy policy or user agreement in a web view, an
 * update check, a confirmed call to customer service for account removal, or a confirmed logout.
 * Every click listener set up in onCreate forwards to onViewClicked, which switches on the view
 * id. The two network actions pass the shared handler to HttpUtils, and their replies come back as
 * handler messages: 10 carries an AppBean for the version check, and 1 triggers the local logout.
 */
package com.garnevik.tender.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.AppBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PathUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.garnevik.tender.utils.actManager.EventBusManager;
import com.garnevik.tender.utils.actManager.EventType;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

public class SetActivity extends MyBaseActivity {

    TextView txtTitle;
    RelativeLayout layBack;

    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to the main thread's looper and may touch views. The what codes are the contract with the
     * HttpUtils calls below: 1 ends logout and 10 carries the version bean.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loginOut();
                    break;
                case 10:
                    // The server's version code arrives as a string and is parsed before
                    // comparison. For example, server "12" against local 11 shows the update
                    // prompt, while an equal or lower code shows the latest-version message. A
                    // non-numeric code makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(((AppBean) msg.obj).getAppVersion_VersionCode()) > OtherUtils.getlocalVersion(SetActivity.this)) {
                        ToastUtils.show("当前版本V "+ OtherUtils.getVersionName(SetActivity.this)+"不是最新版本，请更新版本！");
                    }else {
                        ToastUtils.show("当前版本V "+ OtherUtils.getVersionName(SetActivity.this)+"是最新版本！");

                    }
                    break;
            }
        }
    };

    /**
     * Opens the login screen, then wipes all stored preferences so the session values and flags
     * are gone, then posts EventType.logout on the event bus for any subscribers.
     */
    private void loginOut() {
        OtherUtils.jumpAc(SetActivity.this, LoginActivity.class);
        PreferencesUtil.clearPreferences();
        EventBusManager.post(EventType.logout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        txtTitle= (TextView) findViewById(R.id.txt_title);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        // lay4 and txtNum are declared further down but are assigned here, before anything reads
        // them.
        lay4 = (RelativeLayout) findViewById(R.id.lay_4);
        txtNum = (TextView) findViewById(R.id.txt_num);

        // Each listener is its own instance, but all of them defer to onViewClicked, which picks
        // the action by view id.
        findViewById(R.id.txt_tuichu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        // Uses a white status bar with dark icons; fitsSystemWindows keeps the content below the
        // bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        txtTitle.setText("设置");
        // Shows the version name with a "V" prefix, for example "V" plus "1.2.0" gives "V1.2.0".
        txtNum.setText("V"+OtherUtils.getVersionName(this));
    }

    /**
     * Override of the base activity's login hook; this screen simply closes.
     */
    @Override
    public void onloginCallBack() {
        finish();
    }

    RelativeLayout lay4;
    TextView txtNum;

    public void onViewClicked(View view) {
        // Shared by the two web-page cases, which each build a fresh intent.
        Intent intent;
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.lay_0:
                OtherUtils.jumpAc(SetActivity.this, QuestionActivity.class);
                break;
            case R.id.lay_1:
                gotoAppDetailIntent();
                break;
            case R.id.lay_2:
                // WebActivity is given the page address under "url" and its title under "name".
                intent=new Intent(this,WebActivity.class);
                intent.putExtra("url", PathUtils.getPrivacy());
                intent.putExtra("name","隐私政策");
                startActivity(intent);
                break;

            case R.id.lay_3:
                intent=new Intent(this,WebActivity.class);
                intent.putExtra("url", PathUtils.getAgreement());
                intent.putExtra("name","用户协议");
                startActivity(intent);
                break;
            case R.id.lay_4:
                // Asynchronous check: the result arrives later as handler message 10, not here.
                HttpUtils.getBaseapp_ver(handler, this);
                break;
            case R.id.lay_5:
                MessageDialog.build(this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.LIGHT);
                // Account removal is done through customer service, so the dialog asks whether to
                // phone them, and the OK button calls call().
                MessageDialog.show(this, "提示", "注销账号需要联系客服处理，确定拨打客服电话吗？", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                call();
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            case R.id.txt_tuichu:
                // The OK button only sends the logout request. The local cleanup in loginOut runs
                // when the handler later receives message 1.
                MessageDialog.show(this, "提示", "确定要退出当前账号吗？", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                HttpUtils.getUserLoginOut(handler, SetActivity.this);
                                return false;
                            }
                        });
                break;
        }
    }

    /**
     * 系统方法跳转到应用详情界面
     */
    public void gotoAppDetailIntent() {

        Intent intent = new Intent();
        // The "package:" URI tells Settings which app's details page to open, here this app's own
        // package.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);

    }

    private void call() {
        // ACTION_DIAL only fills in the dialer, and the user still has to press call, so no
        // CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                .parse("tel:" + "000-0000000"));
        // Starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
