package com.garnevik.tender.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box of the login, register and password screens.
 */
public class DJEditText extends AppCompatEditText {

    public DJEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
