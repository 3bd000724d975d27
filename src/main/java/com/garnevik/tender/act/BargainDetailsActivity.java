/*
 * Shows the details of one price negotiation and lets the bidding user accept or refuse it.
 * initView asks HttpUtils.getNegotiatePriceDetails to load the data and passes it this activity's
 * handler. A message with what 1 carries a BargainDetailsBean, which is stored in
 * winBidDetailsBean and then rendered by initData into the project, bid and negotiation views. A
 * message with what 2 starts the same request again. Two tab views switch between the negotiation
 * panel and the bid panel through the index field. The accept and refuse buttons open a
 * confirmation dialog that sends the negotiation code with "5" or "10", and tapping a project
 * photo opens every photo in a full-screen browser.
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
import com.garnevik.tender.bean.BargainDetailsBean;
import com.garnevik.tender.bean.ProjectPhotosBean;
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
 * 议价详情
 */

public class BargainDetailsActivity extends MyBaseActivity implements OnItemClickListener {

    RelativeLayout layBack;
    TextView txtTitle;
    LinearLayout txtMsg;
    TextView txtYname;
    TextView txt_type;
    TextView txtYnumordanwei;
    TextView txtYjiesuan;
    TextView txtYyaoqiu;
    TextView txtYstartyouxiaoqi;
    LinearLayout layYuan;
    TextView txtTnum;
    TextView txtTnowMoney;
    TextView txtTzhouqiMoney;
    TextView txtTMsg;
    TextView txtTstarttime;
    TextView txtTendtime;
    LinearLayout layTou;
    TextView txtState;
    Button btnStateNo;
    Button btnStateY;
    TextView txtTnamePhone;
    TextView txtTlookTime;
    TextView txtTstate;
    LinearLayout layState;
    TextView txtYyijiatime;
    TextView txtYnumMoney;
    TextView txtYbeihuozhouqiJiesuan;
    TextView txtYsongghuotime;
    TextView txtYnamePhone;
    TextView txtYzhuanState;
    LinearLayout layYijia;
    TextView txtYqueren;
    TextView txtYcode;
    TextView txtYnumordanwei2;
    TextView txtYjiesuan2;
    TextView txtTnum2;
    TextView txtTnamePhone2;
    TextView txtTlook2;
    TextView txtYnumMoney2;
    TextView txtYbeihuozhouqiJiesuan2;
    TextView txtYnamePhone2;
    TextView txtTmadetime;
    TextView txtYmadetime;
    RecyclerView recyclerview;
    View v1;
    View v2;
    LinearLayout layTab;


    /**
     * Holds the last bean delivered by handler message 1. It stays null until the first response
     * arrives, which is why showD returns early while it is null.
     */
    BargainDetailsBean winBidDetailsBean;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * activity, so initData runs on that thread. Only what values 1 and 2 are handled, and any
     * other message is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    winBidDetailsBean = (BargainDetailsBean) msg.obj;
                    // The received bean is stored in the field before rendering, so the confirm
                    // dialog can later read its NP_Code.
                    initData(winBidDetailsBean);
                    break;
                case 2:
                    // Passes the same handler again, so the fresh result comes back as a what-1
                    // message and the screen is rendered again.
                    HttpUtils.getNegotiatePriceDetails(handler, BargainDetailsActivity.this);
                    break;
            }
        }
    };
    /**
     * Both stay null when the bean has no project, and onItemClick relies on that to do nothing.
     */
    private PicAdapter adapter;
    private List<ProjectPhotosBean> list;

    /**
     * Fills each section from the bean. The project and bid blocks run only when those sub-objects
     * are non-null, so their views keep their layout defaults otherwise. The negotiation fields at
     * the end are always written.
     */
    private void initData(BargainDetailsBean winBidDetailsBean) {
        if (winBidDetailsBean.getProject() != null) {
            // Uses a three-column grid. canScrollVertically returns false, so the photo grid never
            // scrolls vertically by itself.
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止纵向滑动
                }
            });

            recyclerview.addItemDecoration(new DividerItemDecoration(this));


            // The adapter uses this same list instance, so a tap position in the adapter indexes
            // directly into the list that onItemClick reads.
            list = winBidDetailsBean.getProject().getProject_Photos();
            adapter = new PicAdapter(R.layout.item_grid_biddataact, list);
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
            txt_type.setText(winBidDetailsBean.getProject().getP_TypeName());
            txtYname.setText(winBidDetailsBean.getProject().getP_Name());
            txtYcode.setText(winBidDetailsBean.getProject().getP_Code());
            txtYnumordanwei.setText("项目数量：" + winBidDetailsBean.getProject().getP_Number());
            txtYnumordanwei2.setText("项目单位：" + winBidDetailsBean.getProject().getP_Unit());
            // Each boolean flag becomes a supported or unsupported label, which is then appended
            // to its settlement label.
            String xianjin = winBidDetailsBean.getProject().isP_CashSettlement() ? "支持" : "不支持";
            String zhaiqi = winBidDetailsBean.getProject().isP_AccountSettlement() ? "支持" : "不支持";
            txtYjiesuan.setText("现款结算:".concat(xianjin));
            // The accounting period is appended after a space only when it is non-empty. For
            // example, flag true with period "30" gives the support label followed by " 30", while
            // an empty period gives the label alone.
            if (TextUtils.isEmpty(winBidDetailsBean.getProject().getP_AccountingPeriod())) {
                txtYjiesuan2.setText("账期结算:".concat(zhaiqi));
            } else {
                txtYjiesuan2.setText("账期结算:".concat(zhaiqi).concat(" ").concat(winBidDetailsBean.getProject().getP_AccountingPeriod()));
            }

            txtYyaoqiu.setText("项目要求：" + winBidDetailsBean.getProject().getP_Req());
            txtYstartyouxiaoqi.setText(winBidDetailsBean.getProject().getP_StartTime() + "至" + winBidDetailsBean.getProject().getP_EndTime());
        }
        if (winBidDetailsBean.getBid() != null) {
            txtTmadetime.setText(winBidDetailsBean.getBid().getB_MakeDate());
            txtTnum.setText("投标数量：" + winBidDetailsBean.getBid().getB_Number());
            txtTnum2.setText("备货周期：" + winBidDetailsBean.getBid().getB_LeadTime());
            txtTnowMoney.setText(winBidDetailsBean.getBid().getB_CashPriceStr());
            txtTzhouqiMoney.setText(winBidDetailsBean.getBid().getB_AccountPriceStr());
            txtTMsg.setText(winBidDetailsBean.getBid().getB_Content());
            txtTstarttime.setText(winBidDetailsBean.getBid().getB_StartTimeStr());
            txtTendtime.setText(winBidDetailsBean.getBid().getB_EndTimeStr());
            txtTnamePhone.setText(winBidDetailsBean.getBid().getB_Contacts());
            txtTnamePhone2.setText(winBidDetailsBean.getBid().getB_Tel());
            txtTlook2.setText(winBidDetailsBean.getBid().getB_ReadCount() + "");
            // An empty read time hides the view completely instead of showing a blank line, and a
            // non-empty one makes it visible again in case an earlier render hid it.
            if (TextUtils.isEmpty(winBidDetailsBean.getBid().getB_ReadTime())) {
                txtTlookTime.setVisibility(View.GONE);
            } else {
                txtTlookTime.setVisibility(View.VISIBLE);
                txtTlookTime.setText(winBidDetailsBean.getBid().getB_ReadTime());
            }
            txtTstate.setText(winBidDetailsBean.getBid().getB_StateStr());

        }
        txtYmadetime.setText(winBidDetailsBean.getNP_MakeDate());
        txtYyijiatime.setText(winBidDetailsBean.getNP_AddTimeStr());

        txtYnumMoney.setText("中标数量：" + winBidDetailsBean.getNP_Number());
        txtYnumMoney2.setText("议价单价：" + winBidDetailsBean.getNP_PriceStr());
        txtYbeihuozhouqiJiesuan.setText("备货周期：" + winBidDetailsBean.getNP_LeadTime());
        txtYbeihuozhouqiJiesuan2.setText("结算周期：" + winBidDetailsBean.getNP_AccountingPeriodStr());
        txtYsongghuotime.setText(winBidDetailsBean.getNP_Date());
        txtYnamePhone.setText(winBidDetailsBean.getNP_Contacts());
        txtYnamePhone2.setText(winBidDetailsBean.getNP_Tel());
        // The confirm time is appended after two spaces only when it is non-empty, so the label
        // never ends in trailing spaces.
        if (TextUtils.isEmpty(winBidDetailsBean.getNP_UserConfirmTimeStr())) {
            txtYqueren.setText("投标用户确认状态：" + winBidDetailsBean.getNP_UserConfirmStateStr());
        } else {

            txtYqueren.setText("投标用户确认状态：" + winBidDetailsBean.getNP_UserConfirmStateStr() + "  " + winBidDetailsBean.getNP_UserConfirmTimeStr());
        }
        txtYzhuanState.setText(winBidDetailsBean.getNP_StateStr());
        // When confirmation is allowed, the message bar and the accept/refuse button row are shown
        // and the state text is hidden. Otherwise the user-confirm state is shown as text and both
        // the bar and the buttons are hidden, so the dialog cannot be reached.
        if (winBidDetailsBean.isNP_AllowConfirm()) {
            txtMsg.setVisibility(View.VISIBLE);
            txtState.setVisibility(View.GONE);
            layState.setVisibility(View.VISIBLE);
        } else {
            txtState.setVisibility(View.VISIBLE);
            txtState.setText(winBidDetailsBean.getNP_UserConfirmStateStr());
            layState.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
        }

    }

    /**
     * Selects the visible panel, and only the values 1 and 2 are handled by isIndex. It starts at
     * 1, so the first render shows the negotiation panel.
     */
    private int index = 1;//1 议价  2 投标


    /**
     * Views must be bound before initView and isIndex run, because both write to layYijia, layTou
     * and layTab. Every click listener forwards to onViewClicked, which dispatches on the view id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_details);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtMsg = (LinearLayout) findViewById(R.id.txt_msg);
        txtYname = (TextView) findViewById(R.id.txt_yname);
        txt_type = (TextView) findViewById(R.id.txt_type);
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
        txtState = (TextView) findViewById(R.id.txt_state);
        btnStateNo = (Button) findViewById(R.id.btn_state_no);
        btnStateY = (Button) findViewById(R.id.btn_state_y);
        txtTnamePhone = (TextView) findViewById(R.id.txt_tname_phone);
        txtTlookTime = (TextView) findViewById(R.id.txt_tlook_time);
        txtTstate = (TextView) findViewById(R.id.txt_tstate);
        layState = (LinearLayout) findViewById(R.id.lay_state);
        txtYyijiatime = (TextView) findViewById(R.id.txt_yyijiatime);
        txtYnumMoney = (TextView) findViewById(R.id.txt_ynum_money);
        txtYbeihuozhouqiJiesuan = (TextView) findViewById(R.id.txt_ybeihuozhouqi_jiesuan);
        txtYsongghuotime = (TextView) findViewById(R.id.txt_ysongghuotime);
        txtYnamePhone = (TextView) findViewById(R.id.txt_yname_phone);
        txtYzhuanState = (TextView) findViewById(R.id.txt_yzhuan_state);
        layYijia = (LinearLayout) findViewById(R.id.lay_yijia);
        txtYqueren = (TextView) findViewById(R.id.txt_yqueren);
        txtYcode = (TextView) findViewById(R.id.txt_ycode);
        txtYnumordanwei2 = (TextView) findViewById(R.id.txt_ynumordanwei2);
        txtYjiesuan2 = (TextView) findViewById(R.id.txt_yjiesuan2);
        txtTnum2 = (TextView) findViewById(R.id.txt_tnum2);
        txtTnamePhone2 = (TextView) findViewById(R.id.txt_tname_phone2);
        txtTlook2 = (TextView) findViewById(R.id.txt_tlook2);
        txtYnumMoney2 = (TextView) findViewById(R.id.txt_ynum_money2);
        txtYbeihuozhouqiJiesuan2 = (TextView) findViewById(R.id.txt_ybeihuozhouqi_jiesuan2);
        txtYnamePhone2 = (TextView) findViewById(R.id.txt_yname_phone2);
        txtTmadetime = (TextView) findViewById(R.id.txt_tmadetime);
        txtYmadetime = (TextView) findViewById(R.id.txt_ymadetime);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        v1 = (View) findViewById(R.id.v1);
        v2 = (View) findViewById(R.id.v2);
        layTab = (LinearLayout) findViewById(R.id.lay_tab);
        findViewById(R.id.v2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.v1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.btn_state_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.btn_state_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });


        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Starts the network request; the data arrives later through the handler.
        initView();

        // Applies the initial index of 1. This shows the negotiation panel, hides the bid panel
        // and sets the selected-tab background.
        isIndex();
    }

    /**
     * Swaps the tab strip background and shows exactly one of the two panels. For any index other
     * than 1 or 2 nothing changes.
     */
    private void isIndex() {
        switch (index) {
            case 1:
                layTab.setBackgroundResource(R.mipmap.yijia_on_icon);
                layYijia.setVisibility(View.VISIBLE);
                layTou.setVisibility(View.GONE);
                break;
            case 2:
                layTab.setBackgroundResource(R.mipmap.yijia_icon);
                layYijia.setVisibility(View.GONE);
                layTou.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The base activity's login callback simply closes this screen.
     */
    @Override
    public void onloginCallBack() {
        finish();
    }

    private void initView() {
        txtTitle.setText("议价详情");
        layYijia.setVisibility(View.VISIBLE);
        HttpUtils.getNegotiatePriceDetails(handler, this);
    }


    /**
     * Both confirm buttons open the same dialog; the choice between accepting and refusing is made
     * inside the dialog. The tab cases return early when the tapped tab is already selected, so
     * the panels are not re-applied.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.btn_state_no:
                showD();
                break;
            case R.id.btn_state_y:
                showD();
                break;
            case R.id.v1:
                if (index == 1) return;
                index = 1;
                isIndex();
                break;
            case R.id.v2:
                if (index == 2) return;
                index = 2;
                isIndex();
                break;
        }
    }

    /**
     * Needs a loaded bean, because both dialog buttons send its NP_Code.
     */
    private void showD() {
        if (winBidDetailsBean == null) return;
        MessageDialog.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_IOS)
                .setTheme(DialogSettings.THEME.LIGHT);
        // The positive button sends status "5" and the negative button sends status "10" for the
        // same negotiation code. The dialog text warns that the choice cannot be changed or
        // withdrawn afterwards.
        MessageDialog.show(this, "温馨提示", "请谨慎核实本页面的所有信息,确认“同意”或者“拒绝”后不可修改，也不可撤回。", "同意", "拒绝")
                .setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Passes the activity's handler, so the response is routed through the
                        // same handleMessage switch.
                        HttpUtils.getNegotiatePriceUserConfirm(winBidDetailsBean.getNP_Code(), "5", handler, BargainDetailsActivity.this);
                        return false;
                    }
                })
                .setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        HttpUtils.getNegotiatePriceUserConfirm(winBidDetailsBean.getNP_Code(), "10", handler, BargainDetailsActivity.this);
                        return false;
                    }
                });
    }

    /**
     * Builds the URL list in the same order as the adapter's list, so the tapped position i opens
     * the matching photo. A null or empty list returns before the browser is shown. The local list
     * hides the field of the same name, so the field is reached as this.list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        ArrayList<String> list = new ArrayList<>();
        if (this.list == null || this.list.size() <= 0) {
            return;
        }
        for (ProjectPhotosBean bean : this.list) {
            list.add(bean.getPic_url());
        }
        showpic(list, i, view);
    }


    /**
     * Opens the browser at index now and uses Glide to load the images. It shows a numeric
     * indicator, and show(view) anchors the opening transition to the tapped grid item.
     */
    private void showpic(ArrayList<String> path, int now, View view) {
        MNImageBrowser.with(this)
                .setCurrentPosition(now)
                .setImageEngine(new GlideImageEngine())
                .setImageList(path)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setScreenOrientationType(screenOrientationType)
                .show(view);
    }


    /**
     * These browser settings are public fields read by showpic at call time, so changing them
     * before a tap changes how the browser looks.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
}
