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

import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubserver.TenderServer;

/**
 * The host's part of running the app under Robolectric, for the start and the tests: the backend
 * stand-in on a loopback port (the setting "tender.api" points the app at it), an activity stack
 * that starts what the app starts and drops what it finishes, and time that passes while the app
 * waits for its server.
 */
public class AppHost {
    private static TenderServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the server once for this JVM, unless "tender.api" already names one. */
    public static void serve() throws Exception {
        if (server == null && System.getProperty("tender.api") == null) {
            server = TenderServer.start(0, Paths.get("stubs/stubserver/data.json"));
            System.setProperty("tender.api", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** The server again from its data file, on the same port. */
    public static void freshServer() throws Exception {
        int port = server.port();
        server.stop();
        server = TenderServer.start(port, Paths.get("stubs/stubserver/data.json"));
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
