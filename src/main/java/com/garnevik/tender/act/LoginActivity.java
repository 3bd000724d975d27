/*
 * Signs a user in with phone and password, and links to registration, password recovery and two
 * web pages. On resume, the phone field is refilled from the stored User_Name preference. The
 * login button checks the input locally and then calls HttpUtils.getUserLogin with the handler.
 * Message 2 opens MainActivity and closes this screen. The agreement and privacy links open
 * WebActivity with url and name extras.
 */
package com.garnevik.tender.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.garnevik.tender.utils.PreferencesUtil;
import com.garnevik.tender.view.DJEditText;

public class LoginActivity extends MyBaseActivity {
    DJEditText editPhone;
    DJEditText editMima;
    Button buttonLogin;
    TextView txtRegister;
    TextView txtFind;
    CheckBox checkBox;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 2 is acted on; any other what value arriving here is ignored.
            if (msg.what == 2) {
                OtherUtils.jumpAc(LoginActivity.this, MainActivity.class);
                // Finishing after the jump removes the login screen from the back stack, so Back
                // from the main screen does not come back here.
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        editPhone = (DJEditText) findViewById(R.id.edit_phone);
        editMima = (DJEditText) findViewById(R.id.edit_mima);
        buttonLogin = (Button) findViewById(R.id.button_login);
        txtRegister = (TextView) findViewById(R.id.txt_register);
        txtFind = (TextView) findViewById(R.id.txt_find);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        findViewById(R.id.txt_yinsi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.txt_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.txt_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.txt_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onmainCallback() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from registration or recovery refills the phone
        // field. When nothing is stored, the field becomes empty, which also replaces anything
        // typed before leaving.
        editPhone.setText(PreferencesUtil.getPreferences("User_Name", ""));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_login) {
            //登录
            loginComit();
        } else if (id == R.id.txt_register) {
            //跳转注册
            OtherUtils.jumpAc(LoginActivity.this, RegisterActivity.class);
        } else if (id == R.id.txt_find) {
            //跳转找回密码
            OtherUtils.jumpAc(LoginActivity.this, FindActivity.class);
        } else if (id == R.id.txt_xieyi) {
            //用户协议
            Intent intent = new Intent(LoginActivity.this,WebActivity.class);
            intent.putExtra("url", PathUtils.getAgreement());
            intent.putExtra("name","用户协议");
            startActivity(intent);
        } else if (id == R.id.txt_yinsi) {
            //隐私政策
            Intent intent2 = new Intent(LoginActivity.this,WebActivity.class);
            intent2.putExtra("url",PathUtils.getPrivacy());
            intent2.putExtra("name","隐私政策");
            startActivity(intent2);
        }
    }

    /**
     * 登录
     */
    private void loginComit() {
        // The value is not trimmed here, unlike on the recovery screen. An 11-digit number with a
        // trailing space is 12 characters and fails the length check.
        String phone = editPhone.getText().toString();
        if (phone.length() != 11) {
            ToastUtils.show("输入的手机格式不正确");
            return;
        }
        String mima = editMima.getText().toString();
        if (!OtherUtils.isPhoneCode(mima)){
            ToastUtils.show("密码只能输入大小写字母和数字！");
            return;
        }
        // Consent is checked last, so a bad phone number or password is reported before the
        // agreement reminder.
        if (!checkBox.isChecked()){
            ToastUtils.show("请先阅读并同意下方用户协议与隐私政策！");
            return;
        }
        //登录
        HttpUtils.getUserLogin(phone,mima,handler,this);
    }
}
