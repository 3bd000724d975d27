package com.garnevik.tender.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.garnevik.tender.R;

/**
 * Update prompt: the new version's notes and two buttons whose clicks go to the listener. The
 * texts may be set before or after show(); they are kept and applied once the views exist.
 */
public class UpappShowDialog extends Dialog {
    private final CallBackDetailListener listener;
    private String title;
    private String left;
    private String right;
    private TextView txtContent;
    private TextView txtLeft;
    private TextView txtRight;

    public UpappShowDialog(Context context, int themeResId, CallBackDetailListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upappshow);
        txtContent = findViewById(R.id.neirong);
        txtLeft = findViewById(R.id.txt_canle_dilogSearch);
        txtRight = findViewById(R.id.txt_supei_dilogSearch);
        txtLeft.setOnClickListener(v -> listener.onclick(v));
        txtRight.setOnClickListener(v -> listener.onclick(v));
        applyTexts();
    }

    /**
     * Shows the new version's notes as the content.
     */
    public void setTitle(String title) {
        this.title = title;
        applyTexts();
    }

    public void setLeft(String left) {
        this.left = left;
        applyTexts();
    }

    public void setRight(String right) {
        this.right = right;
        applyTexts();
    }

    // Texts not set yet keep the layout's defaults.
    private void applyTexts() {
        if (txtContent == null) {
            return;
        }
        if (title != null) {
            txtContent.setText(title);
        }
        if (left != null) {
            txtLeft.setText(left);
        }
        if (right != null) {
            txtRight.setText(right);
        }
    }
}
