/*
 * Runs the app from its launcher activity inside one JUnit test: saved preferences are loaded into
 * the app, SplashActivity is launched, and the requested taps are worked through in order. For
 * each tap the loop settles at most 50 times, printing the screen, any dialog and the latest toast
 * whenever that output changes, and makes the tap once its screen shows. The preferences are
 * written back to disk after the last round.
 */
package com.garnevik.tender;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.garnevik.tender.act.LoginActivity;
import com.garnevik.tender.act.SplashActivity;
import com.garnevik.tender.base.MyApplicaton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;

/**
 * The app's start here (README: mvn test -Dtest=StartApp): the launcher activity under Robolectric,
 * against the backend stand-in, printing each screen as the app goes on. Taps given in -Dtap are
 * made when their screen shows: "agree" (the agreement dialog) and "login:PHONE:PASSWORD".
 * The app's preferences stay in target/start-device/ between starts, as a phone keeps its data.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Each preference is stored as a type letter, a colon and its value; restore() and save() both
     * keep to this form.
     */
    private static final Path PREFS = Paths.get("target/start-device/prefs.properties");

    @Test
    public void start() throws Exception {
        AppHost.serve();
        restore();
        AppHost host = new AppHost();
        host.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        String shown = "";
        // The appended comma, with limit -1, leaves one empty entry at the end: -Dtap=agree gives
        // agree and "", so after the tap a last round only prints and settles; with no -Dtap two
        // such rounds run.
        for (String tap : (System.getProperty("tap", "") + ",").split(",", -1)) {
            // A round ends after 50 settles, after a tap is made, or once no activity is on top.
            for (int i = 0; i < 50 && host.top() != null; i++) {
                String now = host.top().getClass().getSimpleName() + ": " + host.screen()
                        + (AppHost.dialog() != null ? "\n  dialog: " + AppHost.dialogText() : "")
                        + (ShadowToast.getTextOfLatestToast() != null ? "\n  toast: " + ShadowToast.getTextOfLatestToast() : "");
                // Printing only on change keeps repeated settles of the same screen out of the
                // output.
                if (!now.equals(shown)) {
                    System.out.println(now);
                    shown = now;
                }
                if (!tap.isEmpty() && tap(host, tap)) {
                    break;
                }
                host.settle();
            }
        }
        save();
    }

    private static boolean tap(AppHost host, String tap) {
        if (tap.equals("agree") && host.top() instanceof SplashActivity && AppHost.dialog() != null) {
            host.tap(R.id.txt_supei_dilogSearch);
            return true;
        }
        if (tap.startsWith("login:") && host.top() instanceof LoginActivity) {
            // The entry splits into login, phone and password, so a password holding a colon keeps
            // only its part before it.
            String[] login = tap.split(":");
            host.type(R.id.edit_phone, login[1]);
            host.type(R.id.edit_mima, login[2]);
            ((CheckBox) host.top().findViewById(R.id.checkBox)).setChecked(true);
            host.tap(R.id.button_login);
            return true;
        }
        return false;
    }

    private static void restore() throws IOException {
        if (!Files.exists(PREFS)) {
            return;
        }
        Properties saved = new Properties();
        try (FileReader in = new FileReader(PREFS.toFile())) {
            saved.load(in);
        }
        SharedPreferences.Editor edit = MyApplicaton.preferences.edit();
        for (String key : saved.stringPropertyNames()) {
            // substring(2) drops the letter and colon: "i:3" gives "3", which is stored with
            // putInt.
            String value = saved.getProperty(key).substring(2);
            switch (saved.getProperty(key).charAt(0)) {
                case 'b': edit.putBoolean(key, Boolean.parseBoolean(value)); break;
                case 'i': edit.putInt(key, Integer.parseInt(value)); break;
                default: edit.putString(key, value);
            }
        }
        edit.commit();
    }

    private static void save() throws IOException {
        Properties saved = new Properties();
        for (Map.Entry<String, ?> entry : MyApplicaton.preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            // For example true is kept as b:true and 3 as i:3; any other type is kept as its text
            // under s.
            char type = value instanceof Boolean ? 'b' : value instanceof Integer ? 'i' : 's';
            saved.setProperty(entry.getKey(), type + ":" + value);
        }
        // Creates target/start-device on the first start, before anything exists there.
        Files.createDirectories(PREFS.getParent());
        try (FileWriter out = new FileWriter(PREFS.toFile())) {
            saved.store(out, "the app's preferences, kept between starts");
        }
    }
}
