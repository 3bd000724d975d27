/*
 * Builds the consent text and turns the two bracketed document names in it into clickable spans
 * that start WebActivity with the matching url and title. Both buttons report to one listener,
 * which tells them apart by the view it receives. The title is kept in a field, so setTitle works
 * before or after onCreate.
 */
package com.garnevik.tender.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.garnevik.tender.R;
import com.garnevik.tender.act.WebActivity;
import com.garnevik.tender.utils.PathUtils;

/**
 * First-launch consent dialog for the user agreement and the privacy policy. Both documents open
 * in WebActivity from the text. The two buttons go to the listener; the dialog cannot be cancelled.
 */
public class ShoZCDialog extends Dialog {
    private static final String DEFAULT_TITLE = "用户协议和隐私政策";
    private static final String AGREEMENT = "《用户协议》";
    private static final String PRIVACY = "《隐私政策》";

    private final CallBackDetailListener listener;
    private String title = DEFAULT_TITLE;
    private TextView txtTitle;

    public ShoZCDialog(Context context, int themeResId, CallBackDetailListener listener) {
        super(context, themeResId);
        this.listener = listener;
        // With cancelling off, neither the back key nor a touch outside closes the dialog, so the
        // user has to answer through a button.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showzc);
        txtTitle = findViewById(R.id.txt_title);
        txtTitle.setText(title);

        String text = "感谢您使用招投标！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读" + AGREEMENT + "和"
                + PRIVACY + "，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述内容。";
        SpannableString span = new SpannableString(text);
        // indexOf finds each bracketed name in the text just built, and the span covers the name
        // together with its brackets.
        linkTo(span, text.indexOf(AGREEMENT), AGREEMENT.length(), PathUtils.getAgreement(), "用户协议");
        linkTo(span, text.indexOf(PRIVACY), PRIVACY.length(), PathUtils.getPrivacy(), "隐私政策");
        TextView txtMsg = findViewById(R.id.txt_msg);
        txtMsg.setText(span);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        txtMsg.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.txt_canle_dilogSearch).setOnClickListener(v -> listener.onclick(v));
        findViewById(R.id.txt_supei_dilogSearch).setOnClickListener(v -> listener.onclick(v));
    }

    /**
     * Shows the title; an empty one shows the default title.
     */
    public void setTitle(String title) {
        this.title = TextUtils.isEmpty(title) ? DEFAULT_TITLE : title;
        // Before onCreate the view does not exist yet, so the value is only stored and onCreate
        // shows it.
        if (txtTitle != null) {
            txtTitle.setText(this.title);
        }
    }

    private void linkTo(SpannableString span, int start, int length, final String url, final String name) {
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("name", name);
                getContext().startActivity(intent);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
