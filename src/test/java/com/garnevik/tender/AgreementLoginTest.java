/*
 * Drives the splash and log-in screens against the local server that AppHost restarts before each
 * test. The tests check the first-start agreement dialog, that backing out of the splash leaves no
 * screen, and the log-in form's checks in the order it makes them. AppHost follows every activity
 * the app starts or finishes, so host.top() is where the app ended up.
 */
package com.garnevik.tender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.garnevik.tender.act.LoginActivity;
import com.garnevik.tender.act.SplashActivity;
import com.garnevik.tender.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AgreementLoginTest {
    private final AppHost host = new AppHost();

    @Before
    public void serve() throws Exception {
        AppHost.serve();
    }

    @Test
    public void firstStartAsksForTheAgreementAndAgreeingGoesToLogIn() {
        host.launch(SplashActivity.class, new Intent());
        // The dialog comes up after the splash's own work, so the test polls for it instead of
        // asserting at once.
        host.until(() -> AppHost.dialog() != null);
        assertTrue(AppHost.dialogText().contains("同意"));
        // tap prefers the shown dialog's view over the screen's.
        host.tap(R.id.txt_supei_dilogSearch);
        assertTrue(host.top() instanceof LoginActivity);
        // The default -1 separates "never stored" from the 1 that agreeing writes.
        assertEquals(1, (int) PreferencesUtil.getPreferences("User_v", -1));
    }

    @Test
    public void backDuringTheSplashOpensNothingAfterIt() {
        // With User_v already 1, the splash has no agreement to ask for.
        PreferencesUtil.putPreferences("User_v", 1);
        host.launch(SplashActivity.class, new Intent()).onBackPressed();
        host.settle();
        // Idling three seconds lets any delayed start fire, and the next settle follows it or
        // drops the finished splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.settle();
        assertNull(host.top());
    }

    @Test
    public void logInChecksPhonePasswordAndAgreementThenOpensMain() {
        PreferencesUtil.putPreferences("User_v", 1);
        host.launch(LoginActivity.class, new Intent());
        // Ten digits fails the phone check before the password is looked at.
        host.type(R.id.edit_phone, "1380013800");
        host.tap(R.id.button_login);
        assertEquals("输入的手机格式不正确", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_phone, "13800138000");
        // The underscore fails the password check, while the agreement box is still unticked.
        host.type(R.id.edit_mima, "abc_12345");
        host.tap(R.id.button_login);
        assertEquals("密码只能输入大小写字母和数字！", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edit_mima, "abc12345");
        host.tap(R.id.button_login);
        assertEquals("请先阅读并同意下方用户协议与隐私政策！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) host.top().findViewById(R.id.checkBox)).setChecked(true);
        host.tap(R.id.button_login);
        assertTrue(host.top() instanceof MainActivity);
        // The token is the one the server returned at log-in, 32 characters long.
        assertEquals(32, PreferencesUtil.getPreferences("User_Token", "").length());
    }
}
