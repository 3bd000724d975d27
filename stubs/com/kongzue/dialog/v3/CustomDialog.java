/*
 * Stand-in for the Kongzue dialogs library's custom-view dialog: an android.app.AlertDialog
 * showing the app's view. Written for this app's callers.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    public static CustomDialog show(AppCompatActivity activity, View customView, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        customDialog.dialog = new AlertDialog.Builder(activity).setView(customView).create();
        onBindView.onBind(customDialog, customView);
        customDialog.dialog.show();
        return customDialog;
    }
}
