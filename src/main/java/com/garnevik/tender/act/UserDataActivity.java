/*
 * Read-only profile screen. Each time it resumes it requests the user's info, and the reply
 * (handler message 1 with a UserBean) fills the text fields, the account-type radio, the
 * verification notice and up to three certificate thumbnails. The submit button opens a separate
 * edit screen, and coming back runs onResume again, so the fields are refetched. Three string
 * slots keep the photos' getUrl values by position; they are filled from the bean or from handler
 * messages 101–103.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.UserBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;

public class UserDataActivity extends MyBaseActivity {

    TextView txtTitle;
    EditText editCompanyName, editName, editPhone,
            editAddress, editAccount, editBank, editAccountName;
    Button buttonComit;
    TextView txtMsg;
    RadioButton radiobuttonU, radiobuttonC;
    ImageView img1, img2, img3;
    EditText editIdCode;
    RelativeLayout layBack;
    EditText editUser;
    RadioGroup radioGroup;
    LinearLayout layTishi;

    UserBean bean;
    /**
     * Handler what codes, one per photo slot.
     */
    private static final int MT101 = 101;
    private static final int MT102 = 102;
    private static final int MT103 = 103;

    /**
     * Each slot holds the getUrl value of the photo at that position, while the thumbnails
     * themselves are loaded from getPic_url. The slots start empty.
     */
    private String mt101 = "";
    private String mt102 = "";
    private String mt103 = "";

    /**
     * Copies the bean into the views; it is called from the handler, so it runs on the main
     * thread.
     */
    private void initData(UserBean data) {
        bean = data;

        txtMsg.setText(data.getU_Validation_Tips());
        // The notice with the tips text is hidden once the user is validated and shown otherwise.
        if (bean.isU_Validation()) {
            layTishi.setVisibility(View.GONE);
        } else {
            layTishi.setVisibility(View.VISIBLE);
        }
        // Type 1 checks radiobuttonC; any other value checks radiobuttonU.
        if (bean.getU_Type() == 1) {
            radioGroup.check(radiobuttonC.getId());
        } else {
            radioGroup.check(radiobuttonU.getId());
        }
        editUser.setText(data.getU_Name());
        editCompanyName.setText(data.getU_CoName());
        editIdCode.setText(data.getU_CertificatesCode());
        editName.setText(data.getU_Contacts());
        editPhone.setText(data.getU_Tel());
        editAddress.setText(data.getU_Address());
        editAccount.setText(data.getU_SettlementAccount());
        editBank.setText(data.getU_SettlementAccountBank());
        editAccountName.setText(data.getU_SettlementAccountName());
        // The number of photos chooses how many thumbnails are shown. For example, two photos show
        // img1 and img2 and hide img3. Any size above two takes the last branch, so five photos
        // still show only the first three. INVISIBLE keeps each hidden image's space in the
        // layout.
        if (bean.getCertificates_Photos().size() == 0) {
            img1.setVisibility(View.INVISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);


        } else if (bean.getCertificates_Photos().size() == 1) {
            img1.setVisibility(View.VISIBLE);
            mt101 = bean.getCertificates_Photos().get(0).getUrl();
            Glide.with(this).load(bean.getCertificates_Photos().get(0).getPic_url()).into(img1);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);

        } else if (bean.getCertificates_Photos().size() == 2) {
            mt101 = bean.getCertificates_Photos().get(0).getUrl();
            mt102 = bean.getCertificates_Photos().get(1).getUrl();
            Glide.with(this).load(bean.getCertificates_Photos().get(0).getPic_url()).into(img1);
            Glide.with(this).load(bean.getCertificates_Photos().get(1).getPic_url()).into(img2);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.INVISIBLE);
        } else {
            mt101 = bean.getCertificates_Photos().get(0).getUrl();
            mt102 = bean.getCertificates_Photos().get(1).getUrl();
            mt103 = bean.getCertificates_Photos().get(2).getUrl();

            Glide.with(this).load(bean.getCertificates_Photos().get(0).getPic_url()).into(img1);
            Glide.with(this).load(bean.getCertificates_Photos().get(1).getPic_url()).into(img2);
            Glide.with(this).load(bean.getCertificates_Photos().get(2).getPic_url()).into(img3);

            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A reply that comes after the screen is closed is dropped: Glide refuses to
                    // load into a destroyed activity.
                    if (!isDestroyed()) initData((UserBean) msg.obj);
                    break;
                // Each of these messages overwrites only its own slot and leaves the thumbnails
                // unchanged.
                case MT101:
                    mt101 = (String) msg.obj;
                    break;
                case MT102:
                    mt102 = (String) msg.obj;
                    break;
                case MT103:
                    mt103 = (String) msg.obj;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        editCompanyName = (EditText) findViewById(R.id.edit_company_name);
        editName = (EditText) findViewById(R.id.edit_name);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editAddress = (EditText) findViewById(R.id.edit_address);
        editAccount = (EditText) findViewById(R.id.edit_account);
        editBank = (EditText) findViewById(R.id.edit_bank);
        editAccountName = (EditText) findViewById(R.id.edit_account_name);
        buttonComit = (Button) findViewById(R.id.button_comit);
        txtMsg = (TextView) findViewById(R.id.txt_msg);
        radiobuttonU = (RadioButton) findViewById(R.id.radiobutton_u);
        radiobuttonC = (RadioButton) findViewById(R.id.radiobutton_c);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        editIdCode = (EditText) findViewById(R.id.edit_id_code);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        editUser = (EditText) findViewById(R.id.edit_user);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        layTishi = (LinearLayout) findViewById(R.id.lay_tishi);

        // Both listeners forward to onViewClicked, which switches on the view id.
        findViewById(R.id.button_comit).setOnClickListener(new View.OnClickListener() {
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

        // Uses a white status bar with dark icons; fitsSystemWindows keeps the content below the
        // bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        txtTitle.setText("个人信息");
    }

    @Override
    public void onloginCallBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again each time the screen comes back, for example from
        // the edit screen, so the profile is reloaded every time.
        HttpUtils.getUserGetUserInfo(handler, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.button_comit:
                // Opens the edit screen without passing any extras.
                OtherUtils.jumpAc(UserDataActivity.this, UserEditDataActivity.class);
                break;

        }
    }
}
