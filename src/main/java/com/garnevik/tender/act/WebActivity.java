/*
 * Shows a web page in a WebView: the title comes from the intent's name extra and the page from
 * its url extra, and the back bar closes the screen.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.garnevik.tender.R;
import com.garnevik.tender.base.MyBaseActivity;

public class WebActivity extends MyBaseActivity {

    RelativeLayout layBack;
    TextView txtTitle;
    WebView webViewAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        layBack = findViewById(R.id.lay_back);
        txtTitle = findViewById(R.id.txt_title);
        webViewAgreement = findViewById(R.id.webView_agreement);
        findViewById(R.id.lay_back).setOnClickListener(view -> onViewClicked());
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        txtTitle.setText(getIntent().getStringExtra("name"));
        initView();
    }

    @Override
    public void onloginCallBack() {
        finish();
    }

    /**
     * A WebViewClient is set, so links followed in the page open inside this view rather than in
     * an outside browser. All settings are applied before the single load below.
     */
    private void initView() {
        //设置WebView的客户端
        webViewAgreement.setWebViewClient(new WebViewClient());
        //支持缩放
        webViewAgreement.getSettings().setSupportZoom(true);
        //设置自适应屏幕，两者合用
        webViewAgreement.getSettings().setLoadWithOverviewMode(true);
        //内置缩放功能
        webViewAgreement.getSettings().setBuiltInZoomControls(true);
        //使用宽视口
        webViewAgreement.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        webViewAgreement.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //硬件加速
        webViewAgreement.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The page is loaded once, from onCreate, after the view is configured.
        webViewAgreement.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Wired to the back bar; it ends the activity.
     */
    public void onViewClicked() {
        finish();
    }
}
