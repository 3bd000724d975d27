/*
 * Shows a feedback form with a back control and a submit control. Both are routed through
 * onViewClicked by view id. Submit shows a success toast and closes the screen, and back simply
 * closes it. Unlike the other screens here, it extends AppCompatActivity directly.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;

public class QuestionActivity extends AppCompatActivity {
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        findViewById(R.id.txt_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Set in code after the layout is inflated, so the title view shows this screen's name.
        txtTitle.setText("问题反馈");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        } else if (id == R.id.txt_comit) {
            ToastUtils.show("提交成功");
            finish();
        }
    }
}
