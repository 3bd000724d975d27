/*
 * Shows the details of one won bid in three groups (the project, the user's original bid and the
 * award itself) and lets the user accept or reject the award. onCreate looks up every view and
 * routes the five clickable ones to onViewClicked, then initView starts the details request with
 * the handler. A handler message with what 1 carries the parsed bean, which is stored and passed
 * to initData to fill the views; what 2 repeats the details request. The award and bid panels
 * share one tab strip, switched through the index field and isIndex. The accept and reject buttons
 * open a dialog that sends the chosen answer with the same handler.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.garnevik.tender.R;
import com.garnevik.tender.adapter.PicAdapter;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.ProjectPhotosBean;
import com.garnevik.tender.bean.WinBidDetailsBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.view.DividerItemDecoration;
import com.garnevik.tender.view.GlideImageEngine;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 中标详情
 */

public class WinBidDetailsActivity extends MyBaseActivity implements OnItemClickListener {
    RelativeLayout layBack;
    TextView txtTitle;
    LinearLayout txtMsg;
    TextView txtYname;
    TextView txt_type;

    TextView txtYcode;
    RecyclerView recyclerview;
    TextView txtYnumordanwei;
    TextView txtYjiesuan;
    TextView txtYyaoqiu;
    TextView txtYstartyouxiaoqi;
    LinearLayout layYuan;
    View v1;
    View v2;
    LinearLayout layTab;
    TextView txtTnum;
    TextView txtTnowMoney;
    TextView txtTzhouqiMoney;
    TextView txtTMsg;
    TextView txtTstarttime;
    TextView txtTendtime;
    LinearLayout layTou;

    TextView txtState;
    LinearLayout layZhong;
    TextView txtTnamePhone;
    TextView txtTlookTime;
    TextView txtTstate;
    TextView txtZtime;
    TextView txtZnamePhone;
    TextView txtZzhuanState;
    TextView txtZnumMoney;
    TextView txtZbeihuozhouqiJiesuan;
    Button btnStateNo;
    Button btnStateY;
    LinearLayout layState;
    TextView txtZqueren;

    TextView txtYnumordanwei2;
    TextView txtYjiesuan2;
    TextView txtTnum2;
    TextView txtTnamePhone2;
    TextView txtTlook2;
    TextView txtZnumMoney2;
    TextView txtZbeihuozhouqiJiesuan2;
    TextView txtZnamePhone2;
    TextView txtTmadetime;
    TextView txtZmadetime;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage and the view updates in initData run there. Each HttpUtils call here is given
     * this handler. For what 1, msg.obj must be a WinBidDetailsBean or the cast throws. For what
     * 2, the same details request as initView is sent again. Any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Storing the bean in the field before drawing matters: showD returns early
                    // while the field is null, so the confirm dialog cannot open before the
                    // details arrive.
                    winBidDetailsBean = (WinBidDetailsBean) msg.obj;
                    initData(winBidDetailsBean);
                    break;
                case 2:
                    HttpUtils.getBid_BidDetails(handler, WinBidDetailsActivity.this);
                    break;
            }
        }
    };
    /**
     * Null until the first what-1 message and replaced by each later one. showD reads BB_Code from
     * it.
     */
    WinBidDetailsBean winBidDetailsBean;

    private PicAdapter adapter;
    /**
     * Holds the same photo list the adapter shows, so onItemClick builds browser URLs in the
     * grid's order.
     */
    private List<ProjectPhotosBean> list;

    /**
     * Fills the screen from one bean. The project and bid groups are skipped when their
     * sub-objects are null, leaving those views as the layout left them. The award group is always
     * written, so the bean itself must be non-null. The last step chooses which confirm controls
     * are shown.
     */
    private void initData(WinBidDetailsBean winBidDetailsBean) {
        if (winBidDetailsBean.getProject() != null) {

            // A 3-column grid with vertical scrolling turned off, so the photos lay out inside the
            // outer page instead of scrolling on their own. For example, 7 photos give rows of 3,
            // 3 and 1.
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerview.addItemDecoration(new DividerItemDecoration(this));
            list = winBidDetailsBean.getProject().getProject_Photos();
            adapter = new PicAdapter(R.layout.item_grid_biddataact, list);
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(this);

            txt_type.setText(winBidDetailsBean.getProject().getP_TypeName());
            txtYname.setText(winBidDetailsBean.getProject().getP_Name());//项目名称
            txtYcode.setText(winBidDetailsBean.getProject().getP_Code());//项目编号
            txtYnumordanwei.setText("项目数量：" + winBidDetailsBean.getProject().getP_Number());//项目数量
            txtYnumordanwei2.setText("项目单位：" + winBidDetailsBean.getProject().getP_Unit());//项目单位
           // Each settlement flag becomes the label 支持 when true or 不支持 when false.
           String p_CashSettlement =winBidDetailsBean.getProject().isP_CashSettlement()?"支持":"不支持";
           String p_AccountSettlement  =winBidDetailsBean.getProject().isP_AccountSettlement()?"支持":"不支持";
            txtYjiesuan.setText("现款结算:"+p_CashSettlement);
            // The accounting period is appended after one space only when it is non-empty, so an
            // empty period leaves no trailing space after the label.
            if(TextUtils.isEmpty(winBidDetailsBean.getProject().getP_AccountingPeriod())){
                txtYjiesuan2.setText("账期结算:"+p_AccountSettlement);
            }else {
                txtYjiesuan2.setText("账期结算:"+p_AccountSettlement+" "+winBidDetailsBean.getProject().getP_AccountingPeriod());
            }
            txtYyaoqiu.setText("项目要求：" + winBidDetailsBean.getProject().getP_Req());//项目要求
            // Start and end times are joined with 至 without null checks. A null time shows as the
            // text "null".
            txtYstartyouxiaoqi.setText(winBidDetailsBean.getProject().getP_StartTime() + "至" + winBidDetailsBean.getProject().getP_EndTime());//有效期
        }
        if (winBidDetailsBean.getBid() != null) {
            txtTmadetime.setText(winBidDetailsBean.getBid().getB_MakeDate());
            txtTnum.setText("投标数量：" + winBidDetailsBean.getBid().getB_Number());//投标数量
            txtTnum2.setText("备货周期：" + winBidDetailsBean.getBid().getB_LeadTime());//备货周期
            txtTnowMoney.setText(winBidDetailsBean.getBid().getB_CashPriceStr());//现款金额
            txtTzhouqiMoney.setText(winBidDetailsBean.getBid().getB_AccountPriceStr());//账期金额
            txtTMsg.setText(winBidDetailsBean.getBid().getB_Content());//投标说明
            txtTstarttime.setText(winBidDetailsBean.getBid().getB_StartTimeStr());//交货开始时间
            txtTendtime.setText(winBidDetailsBean.getBid().getB_EndTimeStr());//交货结束时间
            txtTnamePhone.setText(winBidDetailsBean.getBid().getB_Contacts());//姓名
            txtTnamePhone2.setText(winBidDetailsBean.getBid().getB_Tel());//电话
            // Concatenating with "" makes a String, so the CharSequence overload of setText is
            // used. The int overload would treat a number as a resource id.
            txtTlook2.setText(winBidDetailsBean.getBid().getB_ReadCount() + "");//查看次数
            // The read-time view is hidden when there is no read time. It is made visible again
            // otherwise, which matters when a later reload brings a time.
            if (TextUtils.isEmpty(winBidDetailsBean.getBid().getB_ReadTime())) {
                txtTlookTime.setVisibility(View.GONE);
            } else {
                txtTlookTime.setVisibility(View.VISIBLE);
                txtTlookTime.setText(winBidDetailsBean.getBid().getB_ReadTime());//查看时间
            }
            txtTstate.setText(winBidDetailsBean.getBid().getB_StateStr());//状态
        }
        // From here on, the award fields come straight from the bean with no null check on a
        // sub-object.
        txtZmadetime.setText(winBidDetailsBean.getBB_MakeDate());
        txtZnumMoney.setText("中标数量："+winBidDetailsBean.getBB_Number());//中标数量
        txtZnumMoney2.setText("单价："+winBidDetailsBean.getBB_PriceStr());//单价
        txtZbeihuozhouqiJiesuan.setText("备货周期："+winBidDetailsBean.getBB_LeadTime());
        txtZbeihuozhouqiJiesuan2.setText("结算周期："+winBidDetailsBean.getBB_AccountingPeriodStr());
        txtZtime.setText(winBidDetailsBean.getBB_Date());
        txtZnamePhone.setText(winBidDetailsBean.getBB_Contacts());
        txtZnamePhone2.setText(winBidDetailsBean.getBB_Tel());
        txtZzhuanState.setText(winBidDetailsBean.getBB_StateStr());
        // The confirmation time follows the state after two spaces only when it is present.
        if (TextUtils.isEmpty(winBidDetailsBean.getBB_UserConfirmTimeStr())) {
            txtZqueren.setText("投标用户确认状态："+winBidDetailsBean.getBB_UserConfirmStateStr());
        } else {
            txtZqueren.setText("投标用户确认状态："+winBidDetailsBean.getBB_UserConfirmStateStr() + "  " + winBidDetailsBean.getBB_UserConfirmTimeStr());
        }


        // When confirming is allowed, the notice and the accept/reject row are shown and the
        // status text is hidden. Otherwise the status text shows the user's confirmation state,
        // and both the notice and the row are hidden.
        if (winBidDetailsBean.isBB_AllowConfirm()) {
            txtMsg.setVisibility(View.VISIBLE);
            txtState.setVisibility(View.GONE);
            layState.setVisibility(View.VISIBLE);
        } else {
            txtState.setVisibility(View.VISIBLE);
            txtState.setText(winBidDetailsBean.getBB_UserConfirmStateStr());
            layState.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every view field is bound here before initView runs, because isIndex and initData write
        // into these fields and would fail on nulls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_bid_details);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtMsg = (LinearLayout) findViewById(R.id.txt_msg);
        txtYname = (TextView) findViewById(R.id.txt_yname);
        txt_type = (TextView) findViewById(R.id.txt_type);

                recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        txtYnumordanwei = (TextView) findViewById(R.id.txt_ynumordanwei);
        txtYjiesuan = (TextView) findViewById(R.id.txt_yjiesuan);
        txtYyaoqiu = (TextView) findViewById(R.id.txt_yyaoqiu);
        txtYstartyouxiaoqi = (TextView) findViewById(R.id.txt_ystartyouxiaoqi);
        layYuan = (LinearLayout) findViewById(R.id.lay_yuan);
        txtTnum = (TextView) findViewById(R.id.txt_tnum);
        txtTnowMoney = (TextView) findViewById(R.id.txt_tnow_money);
        txtTzhouqiMoney = (TextView) findViewById(R.id.txt_tzhouqi_money);
        txtTMsg = (TextView) findViewById(R.id.txt_t_msg);
        txtTstarttime = (TextView) findViewById(R.id.txt_tstarttime);
        txtTendtime = (TextView) findViewById(R.id.txt_tendtime);
        layTou = (LinearLayout) findViewById(R.id.lay_tou);
        txtZtime = (TextView) findViewById(R.id.txt_ztime);
        layZhong = (LinearLayout) findViewById(R.id.lay_zhong);
        txtState = (TextView) findViewById(R.id.txt_state);
        btnStateNo = (Button) findViewById(R.id.btn_state_no);
        btnStateY = (Button) findViewById(R.id.btn_state_y);
        txtTnamePhone = (TextView) findViewById(R.id.txt_tname_phone);
        txtTlookTime = (TextView) findViewById(R.id.txt_tlook_time);
        txtTstate = (TextView) findViewById(R.id.txt_tstate);
        txtZnamePhone = (TextView) findViewById(R.id.txt_zname_phone);
        txtZzhuanState = (TextView) findViewById(R.id.txt_zzhuan_state);
        txtZnumMoney = (TextView) findViewById(R.id.txt_znum_money);
        txtZbeihuozhouqiJiesuan = (TextView) findViewById(R.id.txt_zbeihuozhouqi_jiesuan);
        layState = (LinearLayout) findViewById(R.id.lay_state);
        txtZqueren = (TextView) findViewById(R.id.txt_zqueren);
        txtYcode = (TextView) findViewById(R.id.txt_ycode);
        txtYnumordanwei2 = (TextView) findViewById(R.id.txt_ynumordanwei2);
        txtYjiesuan2 = (TextView) findViewById(R.id.txt_yjiesuan2);
        txtTnum2 = (TextView) findViewById(R.id.txt_tnum2);
        txtTnamePhone2 = (TextView) findViewById(R.id.txt_tname_phone2);
        txtTlook2 = (TextView) findViewById(R.id.txt_tlook2);
        txtZnumMoney2 = (TextView) findViewById(R.id.txt_znum_money2);
        txtZbeihuozhouqiJiesuan2 = (TextView) findViewById(R.id.txt_zbeihuozhouqi_jiesuan2);
        txtZnamePhone2 = (TextView) findViewById(R.id.txt_zname_phone2);
        txtTmadetime = (TextView) findViewById(R.id.txt_tmadetime);
        txtZmadetime = (TextView) findViewById(R.id.txt_zmadetime);
        v1 = (View) findViewById(R.id.v1);
        v2 = (View) findViewById(R.id.v2);
        layTab = (LinearLayout) findViewById(R.id.lay_tab);
        // All five click listeners forward to onViewClicked, which branches on the view id. A new
        // clickable view needs both a listener here and a case there.
        findViewById(R.id.v2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.v1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.btn_state_y).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.btn_state_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // Keeps content below the status bar and sets a white bar with dark icons. The 0.2f value
        // is the darkening ImmersionBar applies where dark status-bar icons are unsupported.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();

        // Called last so the request and the first tab state start only after all views are bound.
        initView();
    }

    /**
     * Shows the award panel, sets the title, sends the details request and applies the starting
     * tab. With index 1, the award panel is visible and the bid panel is hidden.
     */
    private void initView() {
        layZhong.setVisibility(View.VISIBLE);
        txtTitle.setText("中标详情");
        HttpUtils.getBid_BidDetails(handler, this);
        isIndex();
    }

    @Override
    public void onloginCallBack() {
        finish();
    }

    /**
     * Selected tab: 1 is the award panel and 2 is the bid panel. onViewClicked only ever sets
     * these two values.
     */
    private int index = 1;

    /**
     * Applies index by swapping the tab strip's background image and making exactly one of the two
     * panels visible. A value other than 1 or 2 changes nothing.
     */
    private void isIndex() {
        switch (index) {
            case 1:
                layTab.setBackgroundResource(R.mipmap.zhongbiao_on_icon);
                layZhong.setVisibility(View.VISIBLE);
                layTou.setVisibility(View.GONE);
                break;
            case 2:
                layTab.setBackgroundResource(R.mipmap.zhongbiao_icon);
                layZhong.setVisibility(View.GONE);
                layTou.setVisibility(View.VISIBLE);
                break;

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_state_no:
                // Reject and accept open the same dialog. The answer is decided by which dialog
                // button is pressed, not by which of these two buttons was tapped.
                showD();
                break;
            case R.id.btn_state_y:
                showD();
                break;
            case R.id.v1:
                // A tap on the tab that is already selected returns at once, so no redraw happens.
                if (index == 1) {
                    return;
                }
                index = 1;
                isIndex();
                break;
            case R.id.v2:
                if (index == 2) {
                    return;
                }
                // The bid tab is recorded first, then isIndex redraws from the new value.
                index = 2;
                isIndex();
                break;
        }
    }

    /**
     * Does nothing until the details have loaded, because both answers need the award's BB_Code.
     * The dialog's 同意 button sends code "5" and its 拒绝 button sends code "10". Both go through the
     * same handler with the activity.
     */
    private void showD() {
        if (winBidDetailsBean == null) {
            return;
        }
        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTheme(DialogSettings.THEME.LIGHT);
        // The text warns that after choosing agree or reject, the answer can be neither changed
        // nor withdrawn.
        MessageDialog.show(this, "温馨提示", "请谨慎核实本页面的所有信息,确认“同意”或者“拒绝”后不可修改，也不可撤回。", "同意", "拒绝")
                .setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Accept path: sends the award code with "5".
                        HttpUtils.getBid_BidUserConfirm(winBidDetailsBean.getBB_Code(), "5", handler, WinBidDetailsActivity.this);
                        return false;
                    }
                })
                .setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Reject path: sends the award code with "10".
                        HttpUtils.getBid_BidUserConfirm(winBidDetailsBean.getBB_Code(), "10", handler, WinBidDetailsActivity.this);
                        return false;
                    }
                });

    }


    /**
     * Browser settings passed to showpic: the default transition, a numeric position indicator and
     * the default screen orientation.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        ArrayList<String> picLists = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ProjectPhotosBean bean : list) {
                picLists.add(bean.getPic_url());
            }
            showpic(picLists, i, view);
        }
    }

    /**
     * The list parameter hides the field of the same name, so the browser shows only the URLs
     * passed in. show(view) starts the browser from the tapped grid cell.
     */
    private void showpic(ArrayList<String> list, int i, View view) {
        MNImageBrowser.with(this)
                //当前位置
                .setCurrentPosition(i)
                //图片加载引擎
                .setImageEngine(new GlideImageEngine())
                //图片的地址集合
                .setImageList(list)
                //转场动画
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //是否显示指示器
                .setIndicatorHide(false)
                //屏幕方向
                .setScreenOrientationType(screenOrientationType)
                //显示
                .show(view);
    }


}
