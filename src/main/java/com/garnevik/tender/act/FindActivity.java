/*
 * Resets a forgotten password through phone verification. The send control checks the phone
 * number, disables itself and asks HttpUtils.getSMSSend for a code. Handler messages 10 and 11
 * then either start the visible countdown or re-enable the control. The submit button checks the
 * phone, code and both password fields before calling HttpUtils.getUserFindPWD, and message 1
 * closes the screen. The handler, the timeRun countdown and the time field all work together on
 * the main thread.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.view.DJEditText;

public class FindActivity extends MyBaseActivity {
    TextView txtTitle;
    DJEditText editPhone;
    DJEditText editCode;
    TextView txtSend;
    DJEditText editMima;
    DJEditText editMima2;

    /**
     * Seconds left in the resend countdown. timeRun decrements it and puts it back to 60 when it
     * reaches zero, so the next countdown starts full.
     */
    private int time = 60;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    finish();
                    break;
                case 10:
                    // Shows the full count, then runs timeRun at once. For example, the text reads
                    // 60s, then 59s straight away, then drops one step per second.
                    txtSend.setText(time + "s");
                    handler.post(timeRun);
                    break;
                // Re-enables the send control without any countdown, so the user can ask for a
                // code again immediately.
                case 11:
                    txtSend.setEnabled(true);
                    break;
            }
        }
    };
    private Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            time--;
            // At zero the loop ends because timeRun does not post itself again. time returns to 60
            // and the control is re-enabled with a resend label.
            if (time == 0) {
                txtSend.setEnabled(true);
                txtSend.setText("重新发送");
                time = 60;
            } else {
                txtSend.setText(time + "s");
                handler.postDelayed(timeRun, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown stops with the screen.
        handler.removeCallbacks(timeRun);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        editPhone = (DJEditText) findViewById(R.id.edit_phone);
        editCode = (DJEditText) findViewById(R.id.edit_code);
        txtSend = (TextView) findViewById(R.id.txt_send);
        editMima = (DJEditText) findViewById(R.id.edit_mima);
        editMima2 = (DJEditText) findViewById(R.id.edit_mima2);
        findViewById(R.id.button_find).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.txt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onloginCallBack() {
        finish();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        } else if (id == R.id.txt_send) {
            //发送验证码
            sendSMS();
        } else if (id == R.id.button_find) {
            //找回密码
            findData();
        }
    }

    private void findData() {
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String mima = editMima.getText().toString().trim();
        String mima2 = editMima2.getText().toString().trim();
        // Checks run in order and stop at the first failure, each with its own toast. Only an
        // 11-character trimmed phone number passes; this method does not check that it holds
        // digits.
        if (phone.length() != 11){
            ToastUtils.show("手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)){
            ToastUtils.show("验证码不能为空");
            return;
        }
        // OtherUtils.isPhoneCode decides the password rule. The second field only has to match the
        // first exactly after trimming.
        if (!OtherUtils.isPhoneCode(mima)){
            ToastUtils.show("密码只能输入5-18位大小写字母和数字！");
            return;
        }
        if (!TextUtils.equals(mima,mima2)){
            ToastUtils.show("两次输入密码不一致");
            return;
        }
        HttpUtils.getUserFindPWD(phone,mima,code,handler,this);
    }

    private void sendSMS() {
        String phone = editPhone.getText().toString().trim();
        if (phone.length() != 11){
            ToastUtils.show("手机号格式不正确");
            return;
        }
        //发送验证码,Type:2:找回密码
        txtSend.setEnabled(false);
        HttpUtils.getSMSSend(phone,"2",handler,this);
    }
}
