/*
 * Stand-in for the Kongzue dialogs library's message dialog: an android.app.AlertDialog with a
 * title, a message, an OK and a cancel button. Written for this app's callers.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener okButtonListener;
    private OnDialogButtonClickListener cancelButtonListener;

    /** A dialog that is not shown; the app only sets its look on it. */
    public static MessageDialog build(AppCompatActivity activity) {
        return new MessageDialog();
    }

    public MessageDialog setStyle(DialogSettings.STYLE style) {
        return this;
    }

    public MessageDialog setTheme(DialogSettings.THEME theme) {
        return this;
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message,
                                     String okText, String cancelText) {
        final MessageDialog messageDialog = new MessageDialog();
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .create();
        messageDialog.dialog = alertDialog;
        alertDialog.show();
        // Set after show() so that a listener returning true can keep the dialog open.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> messageDialog.click(messageDialog.okButtonListener, v));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(
                v -> messageDialog.click(messageDialog.cancelButtonListener, v));
        return messageDialog;
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        okButtonListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener listener) {
        cancelButtonListener = listener;
        return this;
    }

    private void click(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }
}
