/*
 * Shows one bidding project's details, taken from the "bean" extra, and lets the user tap its
 * photos. onCreate binds the views and styles the status bar, then initData fills the texts and
 * the 3-column photo grid. Tapping a photo sends its position to onItemClick, which gathers every
 * photo URL and hands them to showpic, which opens the full-screen browser at the tapped image.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.garnevik.tender.R;
import com.garnevik.tender.adapter.PicAdapter;
import com.garnevik.tender.bean.BiddingBean;
import com.garnevik.tender.bean.ProjectPhotosBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.view.DividerItemDecoration;
import com.garnevik.tender.view.GlideImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class BiddingDetailsActivity extends AppCompatActivity implements OnItemClickListener {
    RelativeLayout layBack;
    TextView txtTitle;

    TextView txtType;
    TextView txtName;
    TextView txtCode;
    TextView txtNum;
    TextView txtDanwei;
    TextView txtNowMoney;
    TextView txtZhangqiMoney;
    TextView txtYaoqiu;
    RecyclerView recyclerview;
    private PicAdapter adapter;
    private List<ProjectPhotosBean> list;
    TextView txtStart;
    /**
     * Browser settings read by showpic: default page transition, a number indicator and default
     * screen orientation.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_details);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtType = findViewById(R.id.txt_type);
        txtName = findViewById(R.id.txt_name);
        txtCode = findViewById(R.id.txt_code);
        txtNum = findViewById(R.id.txt_num);
        txtDanwei = findViewById(R.id.txt_danwei);
        txtNowMoney = findViewById(R.id.txt_now_money);
        txtZhangqiMoney = findViewById(R.id.txt_zhangqi_money);
        txtYaoqiu = findViewById(R.id.txt_yaoqiu);
        recyclerview = findViewById(R.id.recyclerview);
        txtStart = findViewById(R.id.txt_start);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // initData must run after the lookups above, because it writes into these views.
        initData();
    }
    private void initData() {
        txtTitle.setText("招标详情");
        // The result of this request is not used by the rest of this screen, which is filled only
        // from the intent extra.
        HttpUtils.getProjectDetails(this);

        BiddingBean.ListBean bean = (BiddingBean.ListBean) getIntent().getSerializableExtra("bean");
        // Kept so that onItemClick can build the URL list from the same photo list the adapter
        // shows, so a tapped position points at the same photo in both.
        list = bean.getProject_Photos();
        recyclerview.addItemDecoration(new DividerItemDecoration(this));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                // The grid cannot scroll on its own, so all its rows are laid out and the page's
                // outer layout does any scrolling.
                return false;//禁止滚动
            }
        });
        adapter = new PicAdapter(R.layout.item_grid_biddataact, bean.getProject_Photos());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        txtName.setText(bean.getP_Name());
        txtCode.setText(bean.getP_Code());
        txtType.setText(bean.getP_TypeName());
        txtNum.setText("项目数量：" + bean.getP_Number());
        txtDanwei.setText("项目单位：" + bean.getP_Unit());
        // Each settlement flag becomes "支持" (supported) or "不支持" (not supported).
        String money = bean.isP_CashSettlement() ? "支持" : "不支持";
        String zhang = bean.isP_AccountSettlement() ? "支持" : "不支持";
        txtNowMoney.setText("现款结算：" + money);
        // The accounting period is added only when account settlement is supported and the period
        // is not empty; for example, supported with period "30 days" gives "账期结算：支持 30 days",
        // while supported with an empty period gives just "账期结算：支持".
        if (bean.isP_AccountSettlement()){
            if (TextUtils.isEmpty(bean.getP_AccountingPeriod())){
                txtZhangqiMoney.setText("账期结算：" +zhang);
            } else {
                txtZhangqiMoney.setText("账期结算：" +zhang +" "+bean.getP_AccountingPeriod());
            }
        } else {
            txtZhangqiMoney.setText("账期结算：" +zhang);
        }
        txtYaoqiu.setText("项目要求：" + bean.getP_Req());
        // Joins the start and end times with "至", giving "start至end".
        txtStart.setText(bean.getP_StartTime() + "至" + bean.getP_EndTime());
        layBack.setOnClickListener(v -> BiddingDetailsActivity.this.finish());
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // URLs are added in list order, so the tapped position also indexes the matching URL; a
        // null or empty list opens nothing.
        ArrayList<String> arrayList = new ArrayList<>();
        if (list != null) {
            if (list.size() > 0) {
                for (ProjectPhotosBean photosBean : list) {
                    arrayList.add(photosBean.getPic_url());
                }
                showpic(arrayList,position,view);
            }
        }
    }
    /**
     * Opens the image browser on the given URLs, starting at position, with the transition
     * starting from the tapped item view.
     */
    private void showpic(ArrayList<String> stringArrayList, int position, View itemView) {
        MNImageBrowser.with(this)
                //当前位置开始
                .setCurrentPosition(position)
                //图片加载引擎
                .setImageEngine(new GlideImageEngine())
                //图片集合
                .setImageList(stringArrayList)
                //动画效果
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //显示指示器
                .setIndicatorHide(false)
                //横竖屏显示
                .setScreenOrientationType(screenOrientationType)
                //从点击的视图打开
                .show(itemView);
    }

}
