/*
 * Stand-in for the Kongzue dialogs library's button listener. Written for this app's callers.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /** Returns true to keep the dialog open after the click. */
    boolean onClick(BaseDialog baseDialog, View v);
}
