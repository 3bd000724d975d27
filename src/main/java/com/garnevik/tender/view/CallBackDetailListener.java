package com.garnevik.tender.view;

import android.view.View;

/**
 * Click callback of the app's dialogs: gets the clicked view.
 */
public interface CallBackDetailListener {
    void onclick(View view);
}
