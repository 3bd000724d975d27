/*
 * Registration screen that checks the phone number, SMS code, password and agreement checkbox,
 * then sends the registration request through HttpUtils with this activity's handler. The handler
 * reacts to numeric message codes. Code 1 logs in with the phone and password kept from
 * registerData, and code 2 opens the main screen. Code 10 starts a countdown on the send button,
 * driven by timeRun reposting itself each second, and code 11 re-enables the button.
 */
package com.garnevik.tender.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.MainActivity;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PathUtils;
import com.garnevik.tender.utils.actManager.EventBusManager;
import com.garnevik.tender.utils.actManager.EventType;
import com.garnevik.tender.view.DJEditText;

//注册
public class RegisterActivity extends MyBaseActivity {

    TextView txtTitle;
    DJEditText editPhone;
    DJEditText editCode;
    DJEditText editMima;
    Button buttonRegister;
    CheckBox checkBox;
    TextView txtSend;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        handler.removeCallbacks(timeRun);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        editPhone = (DJEditText) findViewById(R.id.edit_phone);
        editCode = (DJEditText) findViewById(R.id.edit_code);
        editMima = (DJEditText) findViewById(R.id.edit_mima);
        buttonRegister = (Button) findViewById(R.id.button_register);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        txtSend = (TextView) findViewById(R.id.txt_send);

        // One listener serves every clickable view and forwards to onViewClicked, which branches
        // on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.txt_send).setOnClickListener(clickListener);
        findViewById(R.id.txt_yinsi).setOnClickListener(clickListener);
        findViewById(R.id.txt_xieyi).setOnClickListener(clickListener);
        findViewById(R.id.button_register).setOnClickListener(clickListener);
        findViewById(R.id.lay_back).setOnClickListener(clickListener);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        txtTitle.setText("注册");
    }

    /**
     * Closes this screen when the base class's login callback fires.
     */
    @Override
    public void onloginCallBack() {
        finish();
    }

    /**
     * Both the agreement and the privacy links open WebActivity with a url extra and a display
     * name extra.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        } else if (id == R.id.button_register) {
            registerData();
        } else if (id == R.id.txt_xieyi) {
            Intent intent2 = new Intent(this, WebActivity.class);
            intent2.putExtra("url", PathUtils.getAgreement());
            intent2.putExtra("name", "用户协议");
            startActivity(intent2);
        } else if (id == R.id.txt_yinsi) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", PathUtils.getPrivacy());
            intent.putExtra("name", "隐私政策");
            startActivity(intent);
        } else if (id == R.id.txt_send) {
            sendSMS();
        }
    }

    /**
     * Kept as fields rather than locals because handler case 1 reads them to log in after
     * registration.
     */
    String phone, mima;

    /**
     * Checks run in order, and the first failure shows a toast and returns. The phone check only
     * tests length after trimming, so a 10-digit entry is rejected but any 11 characters pass. The
     * password rule is decided by OtherUtils.isPhoneCode.
     */
    private void registerData() {
        phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        mima = editMima.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码不能为空");
            return;
        }
        if (!OtherUtils.isPhoneCode(mima)) {
            ToastUtils.show("密码只能输入5-18位大小写字母和数字！");
            return;
        }

        if (!checkBox.isChecked()) {
            ToastUtils.show("请先阅读并同意下方用户协议与隐私政策！");
            return;
        }
        HttpUtils.getUserReg(phone, mima, code, handler, this);
    }

    /**
     * Disables the send button before the request so repeated taps cannot fire it twice. Message
     * 11 or the end of the countdown enables it again.
     */
    private void sendSMS() {
        String phoneNum = editPhone.getText().toString().trim();
        if (phoneNum.length() != 11) {
            ToastUtils.show("手机号格式不正确");
            return;
        }
        txtSend.setEnabled(false);
        HttpUtils.getSMSSend(phoneNum, "1", handler, this);
    }

    /**
     * Seconds left on the resend countdown, reset to 60 whenever it reaches zero.
     */
    private int time = 60;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Passes this same handler so the login result returns here as message 2.
                    HttpUtils.getUserLogin(phone, mima, handler, RegisterActivity.this);
                    break;
                case 2://登录成功
                    // Opens the main screen, broadcasts the login event, then closes registration.
                    OtherUtils.jumpAc(RegisterActivity.this, MainActivity.class);
                    EventBusManager.post(EventType.login);
                    finish();
                    break;
                case 10:
                    // Shows 60s, then posts timeRun to run at once, so the label drops to 59s
                    // almost immediately and then counts down once per second.
                    txtSend.setText(time + "s");
                    handler.post(timeRun);
                    break;
                case 11:
                    // Re-enables sending without running a countdown.
                    txtSend.setEnabled(true);
                    break;
            }
        }
    };

    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            time--;
            // After the tick that takes time from 1 to 0, the button is enabled again and time
            // resets to 60, so the next countdown starts full.
            if (time == 0) {
                txtSend.setEnabled(true);
                txtSend.setText("重新发送");
                time = 60;
            } else {
                txtSend.setText(time + "s");
                // Reschedules itself on the same handler, so the removeCallbacks call in onDestroy
                // is enough to stop the loop.
                handler.postDelayed(timeRun, 1000);
            }
        }
    };
}
