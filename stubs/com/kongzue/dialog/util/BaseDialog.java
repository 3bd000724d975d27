/*
 * Stand-in for the Kongzue dialogs library's dialog base: holds the Android dialog shown.
 * Written for this app's callers.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {
    protected Dialog dialog;

    /** Closes the dialog. */
    public void doDismiss() {
        dialog.dismiss();
    }
}
