/*
 * Shows a tender project's details next to a bid form and sends the bid, in one of two modes
 * chosen by the integer intent extra "type". With type 1 the project comes from a serialized list
 * item in the intent, and the user's contact data and the bid tips are requested; submitting adds
 * a bid keyed by P_Code. With any other value the saved bid is requested, and submitting edits it
 * keyed by B_Code. Network replies arrive through the shared handler, which fills the form, shows
 * the tips dialog or closes the screen. The date pickers, the photo grid and the submit button all
 * work on the same view fields that initData and initEditData fill.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.addapp.pickers.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.adapter.PicAdapter;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.BiddingBean;
import com.garnevik.tender.bean.BiddingDetailBean;
import com.garnevik.tender.bean.ProjectPhotosBean;
import com.garnevik.tender.bean.UserBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.view.DividerItemDecoration;
import com.garnevik.tender.view.GlideImageEngine;
import com.garnevik.tender.view.MyWebView;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzy.okgo.model.HttpParams;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the adapter's item click listener, so a tap on a project photo opens the image
 * browser at that photo's index.
 */
public class BiddingDataActivity extends MyBaseActivity implements OnItemClickListener {


    /**
     * Row with the win and negotiation counts; initData hides it for a new bid and shows it for an
     * existing one.
     */
    LinearLayout layNum;
    TextView txtCode;
    TextView txtState;
    TextView txtWinnum;
    TextView txtYijianum;

    /**
     * Market quotation choice. The index of the checked button, 0, 1 or 2, is sent as
     * B_MarketQuotation. Button 1 is preselected for a new bid.
     */
    RadioGroup radioGroup;
    RadioButton radiobutton0;
    RadioButton radiobutton1;
    RadioButton radiobutton2;

    EditText editName;
    EditText edit_phone;

    EditText editNum;
    EditText editNowMoney;
    EditText editZhangdanMoney;
    EditText editZhouqi;

    TextView txtName;
    TextView txtNum;
    TextView txtDanwei;


    TextView txtNowMoney;

    TextView txtZhangqiMoney;
    TextView txtYaoqiu;
    TextView txtStart;

    TextView txtUt;

    /**
     * Holds either the layout's prompt text or a date; isdata compares its text with the prompt to
     * tell whether a start date was chosen.
     */
    TextView txtStartTime;

    ImageView imgMsg;
    TextView txtEndTime;
    EditText editMsg;
    EditText editMadeTime;
    Button buttonComit;
    RecyclerView recyclerview;
    private PicAdapter adapter;

    /**
     * Project photos read by onItemClick to build the browser list. For a new bid they are set
     * from the intent item, otherwise from the bid details; the field is null until one of these
     * runs.
     */
    private List<ProjectPhotosBean> list;
    /**
     * Tips location, set by message 10 and loaded as a URL in the tips dialog; showMsg does
     * nothing while it is null or empty.
     */
    private String Bid_Tips;

    TextView txtType;

    //提示弹窗
    LinearLayout lay_state_msg;
    /**
     * Shows the bid's reason inside lay_state_msg, which initEditData makes visible only for bid
     * state 10.
     */
    TextView txt_state_msg;
    RelativeLayout layBack;
    TextView txtTitle;

    /**
     * Passed to the HttpUtils requests and dispatched on msg.what: 20 closes the screen, 1 fills
     * contact name and phone from a UserBean, 3 fills the whole form from a BiddingDetailBean, and
     * 10 stores the tips location and opens the tips dialog at once.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //关闭页面
                case 20:
                    finish();
                    break;
                case 1:
                    // Pre-fills contacts for a new bid; setText replaces anything the user has
                    // already typed in these two fields.
                    UserBean uBean = (UserBean) msg.obj;
                    editName.setText(uBean.getU_Contacts());
                    edit_phone.setText(uBean.getU_Tel());
                    break;
                //投标详情
                case 3:
                    BiddingDetailBean bidbean = (BiddingDetailBean) msg.obj;
                    initEditData(bidbean);
                    break;
                case 10:
                    Bid_Tips = (String) msg.obj;
                    showMsg();
                    break;
            }
        }
    };
    /**
     * Target of the shared date picker: 1 writes the start date and any other value writes the end
     * date. It is set just before each picker opens.
     */
    private int type = 1;
    /**
     * Read once, when the activity object is built, so the picker's earliest and default day is
     * the day the screen opened, not the day the picker is shown.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Animation and indicator styles that showpic passes to the image browser.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;


    /**
     * 赋值修改
     *
     * @param bidbean 投标详情
     */
    private void initEditData(BiddingDetailBean bidbean) {
        // Three-column grid that refuses vertical scrolling, so the photo grid never scrolls on
        // its own.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerview.addItemDecoration(new DividerItemDecoration(this));
        // Keeps the photo list for onItemClick; the adapter is built from a second call to the
        // same getter.
        list = bidbean.getProject().getProject_Photos();
        adapter = new PicAdapter(R.layout.item_grid_biddataact, bidbean.getProject().getProject_Photos());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Checks the button that matches the saved quotation; a value outside 0 to 2 leaves the
        // group as it was.
        switch (bidbean.getB_MarketQuotation()) {
            case 0:
                radiobutton0.setChecked(true);
                break;
            case 1:
                radiobutton1.setChecked(true);
                break;
            case 2:
                radiobutton2.setChecked(true);
                break;
        }
        txtState.setText(bidbean.getB_StateStr());
        // Only state 10 shows the reason panel, with B_Reason as its text; every other state hides
        // it.
        if (bidbean.getB_State() != 10) {
            lay_state_msg.setVisibility(View.GONE);
        } else {
            lay_state_msg.setVisibility(View.VISIBLE);
            txt_state_msg.setText(bidbean.getB_Reason());
        }

        //赢标、议标数量
        txtWinnum.setText(String.valueOf(bidbean.getB_BidCount()));
        txtYijianum.setText(String.valueOf(bidbean.getB_NegotiatePriceCount()));
        txtName.setText(bidbean.getProject().getP_Name());

        txtType.setText(bidbean.getProject().getP_TypeName());

        txtCode.setText(bidbean.getProject().getP_Code());
        txtNum.setText("项目数量：" + bidbean.getProject().getP_Number());
        txtDanwei.setText("项目单位：" + bidbean.getProject().getP_Unit());

        txtUt.setText(bidbean.getProject().getP_Unit());


        // Each settlement flag becomes the supported or unsupported label. The accounting period
        // is added after a space only when account settlement is supported and the period is not
        // empty.
        String p1 = bidbean.getProject().isP_CashSettlement() ? "支持" : "不支持";
        String p2 = bidbean.getProject().isP_AccountSettlement() ? "支持" : "不支持";
        txtNowMoney.setText("现款结算：".concat(p1));
        if (bidbean.getProject().isP_AccountSettlement()) {
            if (TextUtils.isEmpty(bidbean.getProject().getP_AccountingPeriod())) {
                txtZhangqiMoney.setText("账期结算：".concat(p2));

            } else {
                txtZhangqiMoney.setText("账期结算：" + p2 + " " + bidbean.getProject().getP_AccountingPeriod());

            }

        } else {
            txtZhangqiMoney.setText("账期结算：".concat(p2));

        }
        txtYaoqiu.setText("项目要求：" + bidbean.getProject().getP_Req());

        txtStart.setText(bidbean.getProject().getP_StartTime() + "至" + bidbean.getProject().getP_EndTime());

        editZhouqi.setText(bidbean.getB_LeadTime());
        editMsg.setText(bidbean.getB_Content());

        // A saved date replaces the prompt and takes the c_333 colour only when it is present. An
        // empty value keeps the prompt, and isdata then rejects a submit.
        if (!TextUtils.isEmpty(bidbean.getB_StartTimeStr())) {
            txtStartTime.setText(bidbean.getB_StartTimeStr());
            txtStartTime.setTextColor(getResources().getColor(R.color.c_333));
        }
        if (!TextUtils.isEmpty(bidbean.getB_EndTimeStr())) {
            txtEndTime.setText(bidbean.getB_EndTimeStr());
            txtEndTime.setTextColor(getResources().getColor(R.color.c_333));
        }


        editMadeTime.setText(bidbean.getB_MakeDate());


        editNowMoney.setText(bidbean.getB_CashPriceStr());

        editZhangdanMoney.setText(bidbean.getB_AccountPriceStr());
        editNum.setText(bidbean.getB_Number());

        editName.setText(bidbean.getB_Contacts());

        edit_phone.setText(bidbean.getB_Tel());


        // If the bid may be edited, the form stays live and the button offers a change. Otherwise
        // all eight edit fields, the three quotation buttons, both date views and the button are
        // disabled, so submitData cannot be reached from this screen.
        if (bidbean.isB_AllowEdit()) {
            txtTitle.setText("投标信息");
            buttonComit.setText("修改");
        } else {
            // The hint only shows when the make date is empty; the disabled field then shows the
            // hint instead of blank text.
            if (TextUtils.isEmpty(bidbean.getB_MakeDate())) {
                editMadeTime.setHint("未填写");
            }
            radiobutton0.setEnabled(false);
            radiobutton1.setEnabled(false);
            radiobutton2.setEnabled(false);
            txtTitle.setText("投标信息");
            buttonComit.setText("不可修改");
            buttonComit.setBackgroundResource(R.drawable.bj_ee10_view);
            buttonComit.setEnabled(false);

            editName.setEnabled(false);
            editMadeTime.setEnabled(false);
            editMsg.setEnabled(false);
            editZhangdanMoney.setEnabled(false);
            edit_phone.setEnabled(false);
            editNum.setEnabled(false);
            editNowMoney.setEnabled(false);
            editZhouqi.setEnabled(false);
            txtEndTime.setEnabled(false);
            txtStartTime.setEnabled(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bidding_data);


        layBack = findViewById(R.id.lay_back);
        txtTitle = findViewById(R.id.txt_title);
        editName = findViewById(R.id.edit_name);
        edit_phone = findViewById(R.id.edit_phone);
        editNum = findViewById(R.id.edit_num);
        editNowMoney = findViewById(R.id.edit_now_money);
        editZhangdanMoney = findViewById(R.id.edit_zhangdan_money);
        editZhouqi = findViewById(R.id.edit_zhouqi);
        txtStartTime = findViewById(R.id.txt_start_time);
        txtEndTime = findViewById(R.id.txt_end_time);
        editMsg = findViewById(R.id.edit_msg);
        buttonComit = findViewById(R.id.button_comit);
        txtName = findViewById(R.id.txt_name);
        txtNum = findViewById(R.id.txt_num);
        txtDanwei = findViewById(R.id.txt_danwei);
        txtNowMoney = findViewById(R.id.txt_now_money);
        txtZhangqiMoney = findViewById(R.id.txt_zhangqi_money);
        txtYaoqiu = findViewById(R.id.txt_yaoqiu);
        txtStart = findViewById(R.id.txt_start);
        txtUt = findViewById(R.id.txt_ut);
        imgMsg = findViewById(R.id.img_msg);
        txtState = findViewById(R.id.txt_state);
        txtWinnum = findViewById(R.id.txt_winnum);
        txtYijianum = findViewById(R.id.txt_yijianum);
        layNum = findViewById(R.id.lay_num);
        txtCode = findViewById(R.id.txt_code);
        radiobutton0 = findViewById(R.id.radiobutton_0);
        radiobutton1 = findViewById(R.id.radiobutton_1);
        radiobutton2 = findViewById(R.id.radiobutton_2);
        radioGroup = findViewById(R.id.radioGroup);
        editMadeTime = findViewById(R.id.edit_made_time);
        recyclerview = findViewById(R.id.recyclerview);
        txtType = findViewById(R.id.txt_type);
        lay_state_msg = findViewById(R.id.lay_state_msg);
        txt_state_msg = findViewById(R.id.txt_state_msg);

        // All five clickable views share onViewClicked, which dispatches on the view id.
        findViewById(R.id.img_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.button_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.txt_end_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        findViewById(R.id.txt_start_time).setOnClickListener(new View.OnClickListener() {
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
        // Must run after every findViewById above, because initData writes to these views and
        // starts the requests whose replies fill them.
        initData();

    }

    @Override
    public void onloginCallBack() {
        finish();
    }

    private void initData() {

        // Default title; both branches below replace it.
        txtTitle.setText("填写投标信息");
        // Type 1 means a new bid on a project passed as a serialized list item. A missing extra
        // yields -1 and falls into the existing-bid branch.
        if (getIntent().getIntExtra("type", -1) == 1) {
            txtTitle.setText("填写竞标详情");
            radioGroup.check(radiobutton1.getId());
            layNum.setVisibility(View.GONE);
            buttonComit.setText("提交");
            // The tips reply opens the dialog and the user reply pre-fills the contacts, both
            // through the handler.
            HttpUtils.getProjectDetails(this);
            HttpUtils.getBidTips(handler, this);

            HttpUtils.getUserGetUserInfo(handler, this);

            // The item must be in the extras under "bean"; the photos and project fields are read
            // from it right away instead of from a reply.
            BiddingBean.ListBean itemBean = (BiddingBean.ListBean) getIntent().getSerializableExtra("bean");
            list = itemBean.getProject_Photos();
            recyclerview.addItemDecoration(new DividerItemDecoration(this));
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            adapter = new PicAdapter(R.layout.item_grid_biddataact, itemBean.getProject_Photos());
            recyclerview.setAdapter(adapter);
            adapter.setOnItemClickListener(this);

            txtName.setText(itemBean.getP_Name());
            txtCode.setText(itemBean.getP_Code());
            txtType.setText(itemBean.getP_TypeName());
            txtNum.setText("项目数量：" + itemBean.getP_Number());
            txtDanwei.setText("项目单位：" + itemBean.getP_Unit());

            txtUt.setText(itemBean.getP_Unit());


            String p1 = itemBean.isP_CashSettlement() ? "支持" : "不支持";
            String p2 = itemBean.isP_AccountSettlement() ? "支持" : "不支持";
            txtNowMoney.setText("现款结算：".concat(p1));
            if (itemBean.isP_AccountSettlement()) {
                if (TextUtils.isEmpty(itemBean.getP_AccountingPeriod())) {
                    txtZhangqiMoney.setText("账期结算：".concat(p2));

                } else {
                    txtZhangqiMoney.setText("账期结算：" + p2 + " " + itemBean.getP_AccountingPeriod());

                }
            } else {
                txtZhangqiMoney.setText("账期结算：".concat(p2));

            }
            txtYaoqiu.setText("项目要求：" + itemBean.getP_Req());

            txtStart.setText(itemBean.getP_StartTime() + "至" + itemBean.getP_EndTime());


        } else {
            // Existing bid: the tips icon is hidden, and initEditData fills the form later, when
            // the detail reply reaches the handler as message 3.
            imgMsg.setVisibility(View.GONE);
            txtTitle.setText("投标详情");
            buttonComit.setText("修改");
            layNum.setVisibility(View.VISIBLE);

            HttpUtils.getBidDetails(handler, this);
        }
    }

    /**
     * The two date views set type before opening the picker, so the single picker callback knows
     * which view to fill.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_back) {
            finish();
        } else if (id == R.id.txt_start_time) {
            type = 1;
            onYearMonthDayPicker();
        } else if (id == R.id.txt_end_time) {
            type = 2;
            onYearMonthDayPicker();
        } else if (id == R.id.button_comit) {
            submitData();
        } else if (id == R.id.img_msg) {
            showMsg();
        }
    }

    private void showMsg() {
        // Builds a new web view and dialog on each call, so every tap on the tips icon loads the
        // page again.
        if (!TextUtils.isEmpty(Bid_Tips)) {
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tishi, null);
            MyWebView webviewAgreement = view.findViewById(R.id.webView_agreement);
            //a.优先调整网页大小以匹配屏幕
            webviewAgreement.getSettings().setLoadWithOverviewMode(true);
            //b.设置自适应屏幕
            webviewAgreement.getSettings().setUseWideViewPort(true);
            //c.设置缩放模式
            webviewAgreement.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webviewAgreement.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webviewAgreement.loadUrl(Bid_Tips);

            CustomDialog.show(this, view, new CustomDialog.OnBindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    // The OK text in the inflated layout closes the dialog.
                    TextView txtOK = (TextView) v.findViewById(R.id.txt_ok);

                    txtOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });
                }
            });
        }

    }

    /**
     * 提交
     */
    private void submitData() {
        //投标数量：B_Number
        //	现金结算价格：B_CashPrice
        //	账期结算价格：B_AccountPrice
        //	备货周期：B_LeadTime
        //	商品描述：B_Content
        //	生产日期：B_MakeDate
        //		投标开始时间 B_StartTime
        //投标结束时间 B_EndTime
        //	联系人姓名 B_Contacts
        //	手机号码 B_Tel

        //B_MarketQuotation//行情报价
        if (isdata()) {
            // isdata returns true after showing a toast for the first failed check, so nothing is
            // sent.
            return;
        }
        HttpParams params = new HttpParams();
        // Sends the index of the checked quotation button; if none is checked, the key is left
        // out.
        if (radiobutton0.isChecked()) {
            params.put("B_MarketQuotation", 0);
        }
        if (radiobutton1.isChecked()) {
            params.put("B_MarketQuotation", 1);
        }
        if (radiobutton2.isChecked()) {
            params.put("B_MarketQuotation", 2);
        }
        // All values are trimmed view text, including the date views. A date is therefore sent as
        // the dash-joined picker text or as the loaded B_StartTimeStr or B_EndTimeStr text.
        params.put("B_LeadTime", editZhouqi.getText().toString().trim());
        params.put("B_Content", editMsg.getText().toString().trim());
        params.put("B_StartTime", txtStartTime.getText().toString().trim());
        params.put("B_EndTime", txtEndTime.getText().toString().trim());
        params.put("B_CashPrice", editNowMoney.getText().toString().trim());
        params.put("B_AccountPrice", editZhangdanMoney.getText().toString().trim());
        params.put("B_Number", editNum.getText().toString().trim());
        params.put("B_Contacts", editName.getText().toString().trim());
        params.put("B_Tel", edit_phone.getText().toString().trim());
        params.put("B_MakeDate", editMadeTime.getText().toString().trim());


        // The "code" extra is the project code when adding and the bid code when editing; both
        // replies go to the same handler.
        if (getIntent().getIntExtra("type", -1) == 1) {
            params.put("P_Code", getIntent().getStringExtra("code"));
            HttpUtils.getBidAdd(params, handler, this);

        } else {
            params.put("B_Code", getIntent().getStringExtra("code"));

            HttpUtils.getBidEdit(params, handler, this);

        }
    }

    /**
     * Returns true when a check fails, with a toast for the first failure only. The order is
     * contact, phone, quantity, lead time, at least one price, start date, end date. For example,
     * an empty cash price with account price 12 passes the price check, but two empty prices fail
     * it.
     */
    private boolean isdata() {

        if (TextUtils.isEmpty(editName.getText().toString().trim())) {
            ToastUtils.show("联系人不能为空");
            return true;
        }
        if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
            ToastUtils.show("联系电话不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editNum.getText().toString().trim())) {
            ToastUtils.show("投标数量不能为空");
            return true;
        }
        if (TextUtils.isEmpty(editZhouqi.getText().toString().trim())) {
            ToastUtils.show("备货周期不能为空");
            return true;
        }

        if (TextUtils.isEmpty(editNowMoney.getText().toString().trim()) && TextUtils.isEmpty(editZhangdanMoney.getText().toString().trim())) {
            ToastUtils.show("现款结算价格和账期结算价格不能同时为空");
            return true;
        }
        // A date never picked still shows its prompt, so text equal to that prompt means no date
        // was chosen.
        if (TextUtils.equals(txtStartTime.getText().toString().trim(), "请选择开始有效期")) {
            ToastUtils.show("开始有效期不能为空");
            return true;

        }

        Log.i("-11-->", txtStartTime.getText().toString().trim() + " " + txtEndTime.getText().toString().trim());
        if (TextUtils.equals(txtEndTime.getText().toString().trim(), "请选择结束有效期")) {
            ToastUtils.show("结束有效期不能为空");
            return true;
        }


        return false;
    }


    public void onYearMonthDayPicker() {
        DatePicker picker = new DatePicker(this);
        picker.setCanLoop(true);
        picker.setTopPadding(15);
        // Calendar months count from 0, so one is added: in March the field is 2 and the picker
        // gets 3. Both the earliest selectable day and the preselected day are the day stored in
        // calendar.
        picker.setRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        // Fixed upper limit of the selectable range.
        picker.setRangeEnd(2100, 1, 1);
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setWeightEnable(true);
        picker.setSelectedTextColor(getResources().getColor(R.color.c_zhuti));
        picker.setGravity(Gravity.BOTTOM);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {

                ToastUtils.show(year + "-" + month + "-" + day);
                // Joins year, month and day with dashes into the view that type points to.
                // Switching to c_333 marks the value as chosen rather than the prompt.
                if (type == 1) {
                    txtStartTime.setText(year + "-" + month + "-" + day);
                    txtStartTime.setTextColor(getResources().getColor(R.color.c_333));
                } else {
                    txtEndTime.setText(year + "-" + month + "-" + day);
                    txtEndTime.setTextColor(getResources().getColor(R.color.c_333));
                }
            }
        });
        picker.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Builds the URL list from the stored photos, not from the adapter argument, and opens the
        // browser at the tapped position. A null or empty list means the tap does nothing.
        ArrayList<String> u = new ArrayList<String>();
        if (list != null && list.size() > 0) {
            for (ProjectPhotosBean bean : list) {
                u.add(bean.getPic_url());
            }
            showpic(u, position, view);
        }


    }


    private void showpic(ArrayList<String> u, int position, View view) {

        // Uses the transformType and indicatorType fields, while the orientation is set to
        // portrait directly. The tapped view is passed to show.
        MNImageBrowser.with(this)
                //当前点击的图片的位置
                .setCurrentPosition(position)
                //图片加载引擎
                .setImageEngine(new GlideImageEngine())
                //图片数据源
                .setImageList(u)
                //切换动画
                .setTransformType(transformType)
                //指示器
                .setIndicatorType(indicatorType)
                //显示 序号指示器 和 文字描述
                .setIndicatorHide(false)
                //设置屏幕显示方向
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                //实际显示--传入点击的View
                .show(view);
    }


}
