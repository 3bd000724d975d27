/*
 * Robolectric tests that drive the account screens end to end through AppHost, against the server
 * that AppHost.serve() prepares before each test. They cover registering, password recovery,
 * logging in and out, viewing and editing the profile, the settings and the update download. Each
 * test types into views and taps them by id, then checks the top screen, the latest toast, the
 * stored preferences or the server's own state, which userInfo reads back. Helpers send an SMS
 * code and read it from captured console output, register, log in, fill the profile form and build
 * picker results for a photo.
 */
package com.garnevik.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevik.tender.act.FindActivity;
import com.garnevik.tender.act.LoginActivity;
import com.garnevik.tender.act.QuestionActivity;
import com.garnevik.tender.act.RegisterActivity;
import com.garnevik.tender.act.SetActivity;
import com.garnevik.tender.act.UserDataActivity;
import com.garnevik.tender.act.UserEditDataActivity;
import com.garnevik.tender.act.WebActivity;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PathUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "abc12345";
    /**
     * JUnit makes a new instance for each test, so every test starts with its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    @Test
    public void registerWithTheSmsCodeLogsInAndOpensTheProfileToComplete() throws Exception {
        // register returns the log-in screen, which must have finished once the new account is
        // signed in.
        Activity login = register("13900001111");
        assertTrue(login.isFinishing());
        assertTrue(host.top() instanceof UserDataActivity);
        assertTrue(host.screen().contains("13900001111"));
        // The stored token is checked against the server directly: it gets code "0" here, while a
        // logged-out token gets "401" in the log-out test.
        assertEquals("0", userInfo(PreferencesUtil.getPreferences("User_Token", "")).getString("Code"));
    }

    @Test
    public void registerChecksPhoneCodePasswordAndAgreementAndTheServerTheCode() {
        host.launch(RegisterActivity.class, new Intent());
        // Ten digits, one short of a phone number, so the format check fails before anything else
        // is looked at.
        host.type(R.id.edit_phone, "1390000222");
        host.tap(R.id.button_register);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_phone, "13900002222");
        host.tap(R.id.button_register);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_code, "123456");
        // The underscore falls outside the 5-18 letters-and-digits rule named in the toast.
        host.type(R.id.edit_mima, "abc_123");
        host.tap(R.id.button_register);
        assertEquals("密码只能输入5-18位大小写字母和数字！", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_mima, "abc123");
        host.tap(R.id.button_register);
        assertEquals("请先阅读并同意下方用户协议与隐私政策！", ShadowToast.getTextOfLatestToast());
        // Every refusal so far happened on the device: no registration request has reached the
        // server yet.
        assertFalse(AppHost.server().calls.contains("POST User/Reg"));
        ((CheckBox) host.top().findViewById(R.id.checkBox)).setChecked(true);
        host.tap(R.id.button_register);
        // 123456 was never sent to this phone, so the server refuses it and the register screen
        // stays open.
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void smsButtonCountsDownWhileARefusedSendFreesItAtOnce() {
        host.launch(RegisterActivity.class, new Intent());
        TextView send = host.top().findViewById(R.id.txt_send);
        // PHONE already has an account, so a registration code (purpose "1") is refused, nothing
        // is printed and the button stays usable.
        assertNull(sendCode(PHONE, "1"));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        assertNotNull(sendCode("13900003333", "1"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isEnabled());
        // Right after a send the label shows a two-digit count beginning with 5, for example
        // "59s".
        assertTrue(send.getText().toString().matches("5\\ds"));
        // Advances the paused main looper by 60 seconds, which runs every countdown tick posted in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void recoverThePasswordThenOnlyTheNewOneLogsIn() {
        host.launch(LoginActivity.class, new Intent());
        host.tap(R.id.txt_find);
        // Purpose "2" is the recovery code, sent from the screen that txt_find opened.
        String code = sendCode(PHONE, "2");
        host.type(R.id.edit_code, code);
        host.type(R.id.edit_mima, "new12345");
        // The confirmation differs in its last digit, so the mismatch check must stop the request.
        host.type(R.id.edit_mima2, "new12346");
        host.tap(R.id.button_find);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_mima2, "new12345");
        host.tap(R.id.button_find);
        assertTrue(host.top() instanceof LoginActivity);
        // After a recovery the log-in screen comes back with the phone already filled in.
        assertEquals(PHONE, ((TextView) host.top().findViewById(R.id.edit_phone)).getText().toString());
        // The old password no longer works, while the new one leads to the main screen.
        logIn(PASSWORD);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        logIn("new12345");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void recoverRefusesAnUnknownPhoneAndAWrongCode() {
        host.launch(FindActivity.class, new Intent());
        // A phone with no account gets no recovery code, and the send button is left enabled.
        assertNull(sendCode("13900004444", "2"));
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top().findViewById(R.id.txt_send).isEnabled());
        assertNotNull(sendCode(PHONE, "2"));
        // The printed codes are all digits, so this value can never match one.
        host.type(R.id.edit_code, "000000x");
        host.type(R.id.edit_mima, "new12345");
        host.type(R.id.edit_mima2, "new12345");
        host.tap(R.id.button_find);
        assertEquals("验证码错误或已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof FindActivity);
    }

    @Test
    public void myProfileShowsTheAccountDataAndItsCertificate() throws Exception {
        AppHost.signIn(PHONE, PASSWORD);
        host.launch(MainActivity.class, new Intent());
        // lay2 opens the tab that shows the signed-in company.
        host.tap(R.id.lay2);
        assertTrue(host.screen().contains("华康医药原料有限公司"));
        host.tap(R.id.lay_userdata);
        assertTrue(host.top() instanceof UserDataActivity);
        String screen = host.screen();
        for (String shown : new String[]{"91320100MA1XYZ1234", "张伟", "江苏省南京市江宁区科学园路88号",
                "6222020100012345678", "中国工商银行南京江宁支行"}) {
            assertTrue(shown, screen.contains(shown));
        }
        assertFalse(screen.contains("您的信息已审核通过"));
        ImageView certificate = host.top().findViewById(R.id.img1);
        // The certificate loads asynchronously, so the test waits until the drawable has been set.
        host.until(() -> certificate.getDrawable() != null);
        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.img2).getVisibility());
    }

    @Test
    public void aProfileScreenClosedBeforeItsDataArrivesLeavesTheAppRunning() throws Exception {
        AppHost.signIn(PHONE, PASSWORD);
        for (Class<? extends Activity> screen : Arrays.asList(UserDataActivity.class, UserEditDataActivity.class)) {
            // the server answers only once the screen is closed
            synchronized (AppHost.server()) {
                // Holding the server object's lock while the screen runs through its whole
                // lifecycle to destroy makes its answer come late.
                Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            }
            // settle lets the late answers arrive at the destroyed screens; the test passes as
            // long as nothing throws.
            host.settle();
        }
    }

    @Test
    public void editMyProfileUploadsACertificatePhotoAndSavesTheChange() throws Exception {
        register("13900005555");
        // The profile screen reached after registering opens the edit screen from this button.
        host.tap(R.id.button_comit);
        Activity edit = host.top();
        host.tap(R.id.img1);
        ((AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        // the picker's own screen can't run here: its result is handed back instead
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // a photo that can't be read is refused with a message, and another can be picked
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, picked(new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("the photo is gone");
            }
        }));
        // A stream that throws on read stands for a gallery photo that can no longer be opened;
        // the screen reports it and keeps running.
        assertEquals("图片读取失败", ShadowToast.getTextOfLatestToast());
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, pickedPhoto());
        // The upload runs in the background, so the test waits for its toast.
        host.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        fill("新禾包装材料厂");
        host.tap(R.id.button_comit);
        assertTrue(host.top() instanceof UserDataActivity);
        assertTrue(host.screen().contains("新禾包装材料厂"));
        // Read from the server, not from the screen, to prove the save reached it.
        JSONObject profile = userInfo(PreferencesUtil.getPreferences("User_Token", "")).getJSONObject("ResultValue");
        assertEquals("新禾包装材料厂", profile.getString("U_CoName"));
        JSONArray photos = profile.getJSONArray("Certificates_Photos");
        assertEquals(1, photos.length());
        // The uploaded photo is stored under a .jpg name.
        assertTrue(photos.getJSONObject(0).getString("url").endsWith(".jpg"));
    }

    @Test
    public void editMyProfileNamesTheFirstMissingFieldThenThePhoto() throws Exception {
        register("13900006666");
        host.tap(R.id.button_comit);
        // The fields are listed in the order the form checks them: each tap names the first empty
        // field, and typing "1" into it moves the next tap on to the following one.
        int[] fields = {R.id.edit_company_name, R.id.edit_name, R.id.edit_phone, R.id.edit_address,
                R.id.edit_account, R.id.edit_bank, R.id.edit_account_name};
        String[] toasts = {"公司或个人名称不能为空", "联系人不能为空", "手机号不能为空", "地址不能为空",
                "收款账号不能为空", "收款开户行不能为空", "收款账号名不能为空"};
        for (int i = 0; i < fields.length; i++) {
            host.tap(R.id.button_comit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            host.type(fields[i], "1");
        }
        host.tap(R.id.button_comit);
        assertEquals("身份信息未上传", ShadowToast.getTextOfLatestToast());
        // Without a photo no save request is sent.
        assertFalse(AppHost.server().calls.contains("PUT User/Edit"));
    }

    @Test
    public void aValidatedProfileLocksItsCompanyPartAndKeepsItsCertificateOnSave() throws Exception {
        AppHost.signIn(PHONE, PASSWORD);
        Activity edit = host.launch(UserEditDataActivity.class, new Intent());
        // For the PHONE account the company name, the collection account and the certificate slot
        // are disabled, while the contact name stays editable.
        assertFalse(edit.findViewById(R.id.edit_company_name).isEnabled());
        assertFalse(edit.findViewById(R.id.edit_account).isEnabled());
        assertFalse(edit.findViewById(R.id.img1).isEnabled());
        assertTrue(edit.findViewById(R.id.edit_name).isEnabled());
        host.type(R.id.edit_name, "李娜");
        host.tap(R.id.button_comit);
        assertTrue(edit.isFinishing());
        JSONObject profile = userInfo(PreferencesUtil.getPreferences("User_Token", "")).getJSONObject("ResultValue");
        assertEquals("李娜", profile.getString("U_Contacts"));
        // The certificate already on file is sent back unchanged with the save.
        assertEquals("cert1.png", profile.getJSONArray("Certificates_Photos").getJSONObject(0).getString("url"));
    }

    @Test
    public void settingsShowTheVersionCheckItAndOpenFeedbackAndPages() {
        host.launch(SetActivity.class, new Intent());
        assertEquals("V1.0", ((TextView) host.top().findViewById(R.id.txt_num)).getText().toString());
        host.tap(R.id.lay_4);
        // The server reports a newer version than the installed V1.0, so the check answers with
        // this toast.
        assertEquals("当前版本V 1.0不是最新版本，请更新版本！", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.lay_0);
        assertTrue(host.top() instanceof QuestionActivity);
        host.tap(R.id.lay_back);
        host.tap(R.id.lay_2);
        // Compares the URL the web view last loaded with the privacy page's address.
        assertEquals(PathUtils.getPrivacy(), loadedPage("隐私政策"));
        host.tap(R.id.lay_back);
        host.tap(R.id.lay_3);
        assertEquals(PathUtils.getAgreement(), loadedPage("用户协议"));
    }

    @Test
    public void updateDownloadsThePackageAndRefusesOneNotSignedAsThisApp() throws Exception {
        startWithUpdatePrompt();
        host.tap(R.id.txt_supei_dilogSearch);
        // The download has to finish and fail the signature check before this toast appears, hence
        // the wait.
        host.until(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refused package is not left at the download path.
        assertFalse(new File(OtherUtils.downloadDir + OtherUtils.appnname).exists());
    }

    @Test
    public void updateAgainAfterACancelledDownloadRunsToTheEnd() throws Exception {
        MainActivity main = startWithUpdatePrompt();
        Dialog prompt = AppHost.dialog();
        // Clicked on the prompt object directly, since it is shown again further down.
        prompt.findViewById(R.id.txt_supei_dilogSearch).performClick();
        host.tap(R.id.quxiao);
        // join waits for the cancelled download thread to end, so the second attempt cannot
        // overlap it.
        main.thread.join();
        host.settle();
        // Clears the first attempt's toasts, so the wait below can only match the second download.
        ShadowToast.reset();
        // the prompt again, as showDialog() shows it once more
        prompt.show();
        host.tap(R.id.txt_supei_dilogSearch);
        host.until(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateAsksForStorageThenForInstallingBeforeItDownloads() throws Exception {
        AppHost.signIn(PHONE, PASSWORD);
        MainActivity main = (MainActivity) host.launch(MainActivity.class, new Intent());
        host.tap(R.id.txt_supei_dilogSearch);
        // Storage permission is requested with code 100 while the prompt stays open.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNotNull(AppHost.dialog());
        // The system's refusal is delivered by hand, with the same request code.
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        host.settle();
        assertEquals("请打开设置允许读写权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap(R.id.txt_supei_dilogSearch);
        // With storage granted but installs not allowed, the app asks for install permission and
        // opens the settings screen for result 123.
        assertEquals("请设置安装权限", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(123, settings.requestCode);
        // Coming back from settings without allowing installs gives the next toast.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        host.settle();
        assertEquals("请允许安装应用", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.txt_canle_dilogSearch);
        // Cancel closes the prompt, and no file was downloaded along the way.
        assertNull(AppHost.dialog());
        assertFalse(new File(OtherUtils.downloadDir + OtherUtils.appnname).exists());
    }

    @Test
    public void logOutEndsTheSessionAndClosesTheMainScreen() throws Exception {
        AppHost.signIn(PHONE, PASSWORD);
        String token = PreferencesUtil.getPreferences("User_Token", "");
        Activity main = host.launch(MainActivity.class, new Intent());
        host.tap(R.id.lay2);
        host.tap(R.id.lay_set);
        host.tap(R.id.txt_tuichu);
        ((AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        assertFalse(PreferencesUtil.getPreferences("User_type", true));
        // The token from before logging out is now refused by the server.
        assertEquals("401", userInfo(token).getString("Code"));
    }

    @Test
    public void anExpiredSessionGoesBackToLogInWithThePrefsCleared() {
        // Preferences of a signed-in session whose token the server no longer accepts.
        PreferencesUtil.putPreferences("User_v", 1);
        PreferencesUtil.putPreferences("User_type", true);
        PreferencesUtil.putPreferences("User_Token", "expired");
        host.launch(MainActivity.class, new Intent());
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferencesUtil.getPreferences("User_type", true));
        // The default "x" makes sure the token was overwritten with an empty value, not just left
        // missing.
        assertEquals("", PreferencesUtil.getPreferences("User_Token", "x"));
    }

    @Test
    public void backInTheForegroundTheCommonHeaderCarriesTheStoredToken() {
        host.launch(LoginActivity.class, new Intent());
        // Before any token is stored, the header carries the prefix followed by an empty token.
        assertEquals("BasicAuth ", OkGo.getInstance().getCommonHeaders().headersMap.get("Authorization"));
        PreferencesUtil.putPreferences("User_Token", "t0ken");
        // AppHost stops the log-in screen before it starts the next: the app passes through the background
        host.launch(FindActivity.class, new Intent());
        assertEquals("BasicAuth t0ken", OkGo.getInstance().getCommonHeaders().headersMap.get("Authorization"));
    }

    /** Taps "send" and reads the code off the console, where the server prints it; null when none came. */
    private String sendCode(String phone, String purpose) {
        host.type(R.id.edit_phone, phone);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush writes every println straight into the buffer, so nothing is still pending
        // when it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            host.tap(R.id.txt_send);
        } finally {
            // Restored in finally, so a failing tap cannot leave the console redirected for later
            // tests.
            System.setOut(console);
        }
        // Parentheses are escaped and only the digits are captured: "SMS code for 13800138000
        // (purpose 2): 123456" yields "123456".
        Matcher code = Pattern.compile("SMS code for " + phone + " \\(purpose " + purpose + "\\): (\\d+)")
                .matcher(printed.toString());
        // No match means the server refused to send.
        return code.find() ? code.group(1) : null;
    }

    /** Registers from the log-in screen and returns that screen; the app goes on to the main screen. */
    private Activity register(String phone) {
        Activity login = host.launch(LoginActivity.class, new Intent());
        host.tap(R.id.txt_register);
        host.type(R.id.edit_code, sendCode(phone, "1"));
        host.type(R.id.edit_mima, "new12345");
        ((CheckBox) host.top().findViewById(R.id.checkBox)).setChecked(true);
        host.tap(R.id.button_register);
        return login;
    }

    private void logIn(String password) {
        host.type(R.id.edit_mima, password);
        ((CheckBox) host.top().findViewById(R.id.checkBox)).setChecked(true);
        host.tap(R.id.button_login);
    }

    private void fill(String company) {
        host.type(R.id.edit_company_name, company);
        host.type(R.id.edit_name, "王芳");
        host.type(R.id.edit_phone, "13900005555");
        host.type(R.id.edit_address, "浙江省杭州市余杭区文一西路1号");
        host.type(R.id.edit_account, "6222020200098765432");
        host.type(R.id.edit_bank, "中国银行杭州余杭支行");
        host.type(R.id.edit_account_name, company);
    }

    /** A small JPEG in the gallery, handed back the way the picker hands back its selection. */
    private static Intent pickedPhoto() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // A 64x48 solid blue bitmap saved as a JPEG at quality 90 into a temporary file.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picked(new FileInputStream(photo));
    }

    /** The picker's answer for one gallery photo with this content. */
    private static Intent picked(InputStream content) {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Each call registers its stream under the same URI, so a later pick replaces the content
        // of an earlier one.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, content);
        LocalMedia media = LocalMedia.create();
        media.setPath(uri.toString());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> selection = new ArrayList<>();
        selection.add(media);
        // The selection travels under the picker's own result key, as the edit screen expects it.
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, selection);
    }

    /** Signed in, with both permissions the download needs, on the main screen showing the update prompt. */
    private MainActivity startWithUpdatePrompt() throws Exception {
        AppHost.signIn(PHONE, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allows package installs up front, so the download starts without a detour through
        // settings.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // the phone's Download folder
        new File(OtherUtils.downloadDir).mkdirs();
        MainActivity main = (MainActivity) host.launch(MainActivity.class, new Intent());
        String prompt = AppHost.dialogText();
        // The prompt must show the release notes and both button labels.
        assertTrue(prompt, prompt.contains("投标列表支持按项目名称搜索") && prompt.contains("取消") && prompt.contains("更新"));
        return main;
    }

    private String loadedPage(String title) {
        assertTrue(host.top() instanceof WebActivity);
        assertTrue(host.screen().contains(title));
        // The URL the web view last loaded, not the one named in the intent.
        return shadowOf((WebView) host.top().findViewById(R.id.webView_agreement)).getLastLoadedUrl();
    }

    /** The server's User/GetUserInfo answer for this session token. */
    private static JSONObject userInfo(String token) throws Exception {
        // A direct OkHttp call bypasses OkGo's common headers, so the Authorization header is
        // built here from the given token.
        okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("tender.api") + "User/GetUserInfo")
                .header("Authorization", "BasicAuth " + token).build()).execute();
        // The body is parsed whole, whatever the status code, so codes such as "401" are read from
        // the JSON.
        return new JSONObject(reply.body().string());
    }
}
