package com.garnevik.tender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.lzy.okgo.OkGo;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import stubserver.TenderServer;

/**
 * The host's part of running the app under Robolectric, for the start and the tests: the backend
 * stand-in on a loopback port (the setting "tender.api" points the app at it), an activity stack
 * that starts what the app starts and drops what it finishes, and time that passes while the app
 * waits for its server.
 */
public class AppHost {
    private static final java.nio.file.Path DATA = Paths.get("stubs/stubserver/data.json");
    private static TenderServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * Starts the server from its data file, on a free port the first time and on the same port
     * after that, so each test begins with the same state; unless "tender.api" names a server.
     */
    public static void serve() throws Exception {
        if (server != null) {
            int port = server.port();
            server.stop();
            server = TenderServer.start(port, DATA);
        } else if (System.getProperty("tender.api") == null) {
            server = TenderServer.start(0, DATA);
            System.setProperty("tender.api", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    public static TenderServer server() {
        return server;
    }

    /**
     * Signs the data file's supplier in as the log-in screen would leave it (agreement accepted),
     * with the session token asked from the server.
     */
    public static void signIn(String phone, String password) throws Exception {
        okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("tender.api") + "User/Login")
                .post(new FormBody.Builder().add("User_Name", phone)
                        .add("User_Password", OtherUtils.md5(password)).build()).build()).execute();
        JSONObject user = new JSONObject(reply.body().string()).getJSONObject("ResultValue");
        PreferencesUtil.putPreferences("User_v", 1);
        PreferencesUtil.putPreferences("User_Name", phone);
        PreferencesUtil.putPreferences("User_Token", user.getString("User_Token"));
        PreferencesUtil.putPreferences("User_type", true);
        PreferencesUtil.putPreferences("U_Validation", user.getBoolean("U_Validation"));
    }

    /** Lets the app run until the condition holds, for work the app does on its own threads. */
    public void until(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                throw new AssertionError("the app did not get there");
            }
            settle();
            sleep();
        }
    }

    public Activity launch(Class<? extends Activity> cls, Intent intent) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
        return top();
    }

    /** Builds the top screen again from its saved state, as Android does after a rotation. */
    public void recreate() {
        stack.peek().recreate();
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Lets the app run until its server calls are answered and nothing more is started or finished. */
    public void settle() {
        for (int quiet = 0; quiet < 5; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean busy = OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
            if (follow() || busy) {
                quiet = 0;
                sleep();
            } else {
                quiet++;
            }
        }
    }

    /** Starts the activity that the app asked for last, or returns to the one below a finished one. */
    private boolean follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            try {
                launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        if (!stack.isEmpty() && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            return true;
        }
        return false;
    }

    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** What a person sees on the screen: its shown texts, in order. */
    public String screen() {
        return texts(top().getWindow().getDecorView());
    }

    /** The shown texts of the dialog over the screen, or null. */
    public static String dialogText() {
        Dialog dialog = dialog();
        return dialog == null ? null : texts(dialog.getWindow().getDecorView());
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString().trim();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                out.append(view instanceof Checkable && ((Checkable) view).isChecked() ? "[x] " : "")
                        .append(text.toString().replace('\n', ' ')).append(" | ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the view with this id on the dialog, if one shows, else on the screen. */
    public void tap(int id) {
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        (view != null ? view : top().findViewById(id)).performClick();
        settle();
    }

    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
