/*
 * Stand-in for the Kongzue dialogs library's settings: the style and theme names the app passes.
 * Written for this app's callers.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }
}
