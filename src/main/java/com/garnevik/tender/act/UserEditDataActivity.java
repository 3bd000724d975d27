/*
 * Lets a user view and edit their profile. On create it asks for the user record through HttpUtils
 * with the shared handler, and the reply fills the form and up to three certificate image slots.
 * Each slot tap opens a single-image picker whose request code names the slot. The picked file is
 * compressed, previewed and uploaded, and the handler stores any String it later gets under that
 * slot's what value. Submitting validates the form, then sends the fields and the non-empty slot
 * strings. The handler, the three slot fields and type are the state these steps share.
 */
package com.garnevik.tender.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.UserBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.garnevik.tender.utils.UriUtils;
import com.garnevik.tender.view.GlideEngine;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * Also serves as the picker's permission-description listener, so the picker calls back here to
 * show and then close a notice around its own permission request.
 */
public class UserEditDataActivity extends MyBaseActivity implements OnPermissionDescriptionListener {

    TextView txtTitle;
    EditText editUser;
    EditText editCompanyName;
    EditText editIdCode;
    RelativeLayout layBack;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    RadioGroup radioGroup;
    RadioButton radiobuttonU;
    RadioButton radiobuttonC;
    EditText editName;
    EditText editPhone;
    EditText editAddress;
    EditText editAccount;
    EditText editBank;
    EditText editAccountName;
    TextView txtMsg;
    LinearLayout layTishi;
    Button buttonComit;

    /**
     * Null until the user-info reply reaches initData; comitData returns early while it is null,
     * so a submit tap before then does nothing.
     */
    UserBean bean;

    /**
     * Slot values: getUrl() of a loaded photo, or the String the handler receives for that slot.
     * An empty string means an empty slot; only non-empty values are submitted, and isUserData
     * requires mt101.
     */
    private String mt101 = "";
    private String mt102 = "";
    private String mt103 = "";

    /**
     * Each number is the picker request code, the compress listener's slot, the handler's what
     * value and the slot passed to getBaseUpload, so one number ties a slot through every step.
     */
    private static final int MT101 = 101, MT102 = 102, MT103 = 103;


    /**
     * Passed to every HttpUtils call in this class. On what 1 it shows the UserBean, on 2 it
     * closes the screen, and on a slot code it stores the String for that slot.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A reply that comes after the screen is closed is dropped: Glide refuses to
                    // load into a destroyed activity.
                    if (!isDestroyed()) initData((UserBean) msg.obj);
                    break;
                case 2:
                    finish();
                    break;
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


    /**
     * Keeps the bean for comitData and copies existing photo values into mt101–mt103, so
     * submitting without new picks sends the photos already on record.
     */
    private void initData(UserBean bean) {
        this.bean = bean;

        // U_Type 1 checks radiobuttonC and any other value checks radiobuttonU. comitData maps
        // these back to 1 and 0, so a stored 2 shows as radiobuttonU and would be sent back as 0.
        if (this.bean.getU_Type() == 1) {
            radioGroup.check(radiobuttonC.getId());
        } else {
            radioGroup.check(radiobuttonU.getId());
        }

        txtMsg.setText(this.bean.getU_Validation_Tips());


        // A validated account gets its type buttons, company name, ID code and settlement fields
        // disabled and greyed, the three image slots disabled and the tips panel shown. editUser,
        // contact name, phone and address stay editable.
        if (this.bean.isU_Validation()) {
            radiobuttonC.setEnabled(false);
            radiobuttonU.setEnabled(false);

            editCompanyName.setEnabled(false);
            editAccount.setEnabled(false);
            editBank.setEnabled(false);
            editAccountName.setEnabled(false);
            editIdCode.setEnabled(false);

            editIdCode.setTextColor(getResources().getColor(R.color.c_99));
            editCompanyName.setTextColor(getResources().getColor(R.color.c_99));
            editAccount.setTextColor(getResources().getColor(R.color.c_99));
            editBank.setTextColor(getResources().getColor(R.color.c_99));
            editAccountName.setTextColor(getResources().getColor(R.color.c_99));
            editCompanyName.setTextColor(getResources().getColor(R.color.c_99));

            img1.setEnabled(false);
            img2.setEnabled(false);
            img3.setEnabled(false);

            layTishi.setVisibility(View.VISIBLE);

        } else {
            layTishi.setVisibility(View.GONE);
        }


        editUser.setText(bean.getU_Name());
        editCompanyName.setText((bean.getU_CoName()));
        editIdCode.setText((bean.getU_CertificatesCode()));
        editName.setText((bean.getU_Contacts()));
        editPhone.setText((bean.getU_Tel()));
        editAddress.setText((bean.getU_Address()));
        editAccount.setText((bean.getU_SettlementAccount()));
        editBank.setText((bean.getU_SettlementAccountBank()));
        editAccountName.setText((bean.getU_SettlementAccountName()));

        // Shows one open slot after the last filled one. With 0 photos only img1 is visible; with
        // 1, img1 is loaded and img2 appears empty; with 2, all three are visible. Images load
        // from getPic_url(), while the slot fields keep getUrl(), which is what gets submitted.
        if (bean.getCertificates_Photos().size() == 0) {
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.INVISIBLE);
            img3.setVisibility(View.INVISIBLE);
        } else if (bean.getCertificates_Photos().size() == 1) {
            img1.setVisibility(View.VISIBLE);
            mt101 = bean.getCertificates_Photos().get(0).getUrl();
            Glide.with(this).load(bean.getCertificates_Photos().get(0).getPic_url()).into(img1);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.INVISIBLE);
        } else if (bean.getCertificates_Photos().size() == 2) {
            mt101 = bean.getCertificates_Photos().get(0).getUrl();
            mt102 = bean.getCertificates_Photos().get(1).getUrl();
            Glide.with(this).load(bean.getCertificates_Photos().get(0).getPic_url()).into(img1);
            Glide.with(this).load(bean.getCertificates_Photos().get(1).getPic_url()).into(img2);
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            img3.setVisibility(View.VISIBLE);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit_data);
        txtTitle = findViewById(R.id.txt_title);
        editCompanyName = findViewById(R.id.edit_company_name);
        editName = findViewById(R.id.edit_name);
        editPhone = findViewById(R.id.edit_phone);
        editAddress = findViewById(R.id.edit_address);
        editAccount = findViewById(R.id.edit_account);
        editBank = findViewById(R.id.edit_bank);
        editAccountName = findViewById(R.id.edit_account_name);
        buttonComit = findViewById(R.id.button_comit);
        txtMsg = findViewById(R.id.txt_msg);
        radiobuttonU = findViewById(R.id.radiobutton_u);
        radiobuttonC = findViewById(R.id.radiobutton_c);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        editIdCode = findViewById(R.id.edit_id_code);
        layBack = findViewById(R.id.lay_back);
        editUser = findViewById(R.id.edit_user);
        radioGroup = findViewById(R.id.radioGroup);
        layTishi = findViewById(R.id.lay_tishi);
        // All five clickable views go to onViewClicked, which branches on the view id.
        findViewById(R.id.img3).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.img2).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.img1).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.button_comit).setOnClickListener(view -> onViewClicked(view));
        findViewById(R.id.lay_back).setOnClickListener(view -> onViewClicked(view));
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // The form stays blank until the handler gets a what 1 message; initData then fills it.
        HttpUtils.getUserGetUserInfo(handler, this);

        txtTitle.setText("编辑个人信息");
    }
    @Override
    public void onloginCallBack() {
        finish();
    }

    /**
     * The three image branches differ only in slot code. While IsPhoto is false, a tap shows a
     * notice about camera and storage use, and only its OK button sets IsPhoto and opens the
     * picker. Cancel leaves IsPhoto false, so the notice appears again on the next tap. Once
     * IsPhoto is true, taps go straight to the picker.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        } else if (id == R.id.button_comit) {
            comitData();
        } else if (id == R.id.img1) {
            if (PreferencesUtil.getPreferences("IsPhoto", false)) {
                showIMG(MT101);
            } else {
                MessageDialog.build(this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.LIGHT);
                MessageDialog.show(this, "提示", "我们将获取您的相机以及读写存储权限，用于拍照以及展示上传图片！", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                PreferencesUtil.putPreferences("IsPhoto", true);
                                showIMG(MT101);
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
        } else if (id == R.id.img2) {
            if (PreferencesUtil.getPreferences("IsPhoto", false)) {
                showIMG(MT102);
            } else {
                MessageDialog.build(this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.LIGHT);
                MessageDialog.show(this, "提示", "我们将获取您的相机以及读写存储权限，用于拍照以及展示上传图片！", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                PreferencesUtil.putPreferences("IsPhoto", true);
                                showIMG(MT102);
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
        } else if (id == R.id.img3) {
            if (PreferencesUtil.getPreferences("IsPhoto", false)) {
                showIMG(MT103);
            } else {
                MessageDialog.build(this)
                        .setStyle(DialogSettings.STYLE.STYLE_IOS)
                        .setTheme(DialogSettings.THEME.LIGHT);
                MessageDialog.show(this, "提示", "我们将获取您的相机以及读写存储权限，用于拍照以及展示上传图片！", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                PreferencesUtil.putPreferences("IsPhoto", true);
                                showIMG(MT103);
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * Opens the gallery for one image, with a camera entry. The slot code is the request code, so
     * onActivityResult can tell which slot the pick is for. Permission prompts are reported to
     * this activity's listener methods.
     */
    private void showIMG(int img) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setPermissionDescriptionListener(this)
                .isDisplayCamera(true)
                .forResult(img);
    }

    /**
     * Sends the edit only once the user record has loaded and every isUserData check passes.
     */
    private void comitData() {

        if (bean == null) return;

        if (isUserData()) return;


        HttpParams params = new HttpParams();
        // radiobuttonU gives U_Type 0 and radiobuttonC gives 1, the reverse of the mapping in
        // initData.
        if (radiobuttonU.isChecked()) {
            params.put("U_Type", 0);
        } else {
            params.put("U_Type", 1);
        }
        params.put("U_CoName", editCompanyName.getText().toString());
        params.put("U_CertificatesCode", editIdCode.getText().toString());
        params.put("U_Contacts", editName.getText().toString());
        params.put("U_Tel", editPhone.getText().toString());
        params.put("U_Address", editAddress.getText().toString());

        params.put("U_SettlementAccount", editAccount.getText().toString());
        params.put("U_SettlementAccountBank", editBank.getText().toString());
        params.put("U_SettlementAccountName", editAccountName.getText().toString());
        params.put("U_SettlementAccountName", editAccountName.getText().toString());


        // Empty slots are skipped, so later values move up. With mt101 and mt103 set but mt102
        // empty, the list is [mt101, mt103].
        List<String> ps = new ArrayList<>();
        if (!TextUtils.isEmpty(mt101)) ps.add(mt101);
        if (!TextUtils.isEmpty(mt102)) ps.add(mt102);
        if (!TextUtils.isEmpty(mt103)) ps.add(mt103);

        // The handler goes along with the request; it closes the screen when it gets a what 2
        // message.
        HttpUtils.getUserEdit(params, ps,handler, this);


    }

    /**
     * Returns true when a check fails, and comitData stops on true. Checks run in order and stop
     * at the first empty trimmed field with a single toast, so a form missing both contact and
     * phone reports only the contact. The ID code field is not checked, and slot 101 is the only
     * photo required.
     */
    private boolean isUserData() {

        if (TextUtils.isEmpty(editCompanyName.getText().toString().trim())) {
            ToastUtils.show("公司或个人名称不能为空");
            return true;
        }

        if (TextUtils.isEmpty(editName.getText().toString().trim())) {
            ToastUtils.show("联系人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
            ToastUtils.show("手机号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString().trim())) {
            ToastUtils.show("地址不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editAccount.getText().toString().trim())) {
            ToastUtils.show("收款账号不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editBank.getText().toString().trim())) {
            ToastUtils.show("收款开户行不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editAccountName.getText().toString().trim())) {
            ToastUtils.show("收款账号名不能为空");
            return true;
        }

        if (TextUtils.isEmpty(mt101)) {
            ToastUtils.show("身份信息未上传");
            return true;
        }
        return false;
    }



    /**
     * Slot code of the pick now being compressed. onActivityResult sets it just before building a
     * MyOnCompressListener, which copies it.
     */
    private int type = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            // 选择回调
            List<LocalMedia> localMedias = PictureSelector.obtainSelectorList(data);
            if (localMedias.isEmpty()) {
                return;
            }
            String s = localMedias.get(0).getAvailablePath();
            switch (requestCode) {
                case MT101:
                    type = MT101;
                    try {
                        // The path becomes a File and is compressed at Luban's third gear. If
                        // reading it throws IOException, a toast is shown and the slot's preview
                        // and value stay as they were.
                        Luban.compress(UserEditDataActivity.this, UriUtils.uriToFile(this, s))
                                .putGear(Luban.THIRD_GEAR)
                                .launch(new UserEditDataActivity.MyOnCompressListener());
                    } catch (IOException e) {
                        ToastUtils.show("图片读取失败");
                    }

                    break;
                case MT102:
                    type = MT102;
                    try {
                        Luban.compress(UserEditDataActivity.this, UriUtils.uriToFile(this, s))
                                .putGear(Luban.THIRD_GEAR)
                                .launch(new UserEditDataActivity.MyOnCompressListener());
                    } catch (IOException e) {
                        ToastUtils.show("图片读取失败");
                    }
                    break;
                case MT103:
                    type = MT103;
                    try {
                        Luban.compress(UserEditDataActivity.this, UriUtils.uriToFile(this, s))
                                .putGear(Luban.THIRD_GEAR)
                                .launch(new UserEditDataActivity.MyOnCompressListener());
                    } catch (IOException e) {
                        ToastUtils.show("图片读取失败");
                    }
                    break;
            }
        }
    }

    /**
     * Finishes one pick: uploads the compressed file for its slot and previews it at once.
     */
    class MyOnCompressListener implements OnCompressListener {
        // The slot is taken when the compression starts, as a later pick sets type again.
        private final int slot = type;

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {


            // The preview changes right away from the local file, but the slot field changes only
            // when the handler gets a message with this slot's what value. A submit before then
            // sends the old value, or leaves the slot out if it was empty.
            switch (slot) {
                case MT101:
                    HttpUtils.getBaseUpload("1", slot, file,handler, UserEditDataActivity.this);
                    Glide.with(UserEditDataActivity.this).load(Uri.fromFile(file)).centerCrop().into(img1);
                    // Filling a slot reveals the next hidden one, matching the layout initData
                    // sets up; slot 103 has no next slot.
                    if (img2.getVisibility() == View.INVISIBLE) img2.setVisibility(View.VISIBLE);

                    break;
                case MT102:
                    HttpUtils.getBaseUpload("1", slot, file,handler, UserEditDataActivity.this);
                    Glide.with(UserEditDataActivity.this).load(Uri.fromFile(file)).centerCrop().into(img2);
                    if (img3.getVisibility() == View.INVISIBLE) img3.setVisibility(View.VISIBLE);
                    break;
                case MT103:
                    HttpUtils.getBaseUpload("1", slot, file,handler, UserEditDataActivity.this);
                    Glide.with(UserEditDataActivity.this).load(Uri.fromFile(file)).centerCrop().into(img3);
                    break;
            }


        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show("图片压缩失败");
        }


    }



    /**
     * The notice shown while the picker requests permissions, kept so onDismiss can close it.
     */
    private AlertDialog warmPromptDialog;

    /**
     * 显示提示框
     */
    public void showWarmPromptDialog(Fragment fragment) {
        // Builds a dialog with a title and message, no buttons and cancelling turned off, pinned
        // to the top of the window, so only onDismiss closes it. Each call creates a new dialog
        // and replaces the field.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle("温馨提示")
                .setMessage("系统将请求您的相机或存储权限，用于上传图片请允许以正常使用功能。")
                .setCancelable(false);
        warmPromptDialog = builder.create();
        Window window = warmPromptDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.TOP;
            window.setAttributes(attributes);
        }
        warmPromptDialog.show();
    }

    @Override
    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
        showWarmPromptDialog(fragment);
    }

    /**
     * The null and isShowing checks let this run safely even when no notice was shown or it is
     * already closed.
     */
    @Override
    public void onDismiss(Fragment fragment) {
        //当授权弹窗消失时，关闭提示框
        if (warmPromptDialog != null && warmPromptDialog.isShowing()) {
            warmPromptDialog.dismiss();
        }
    }
}
