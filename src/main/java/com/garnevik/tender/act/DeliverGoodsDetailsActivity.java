/*
 * Shows one delivery order's details on a screen with three tabs: delivery, award or negotiated
 * price, and bid. onCreate binds every view and the tab and back listeners, then initView requests
 * the details through HttpUtils and passes it the handler. When the handler receives message 1, it
 * stores the bean and calls initData, which fills each section, sets type from whether an award is
 * present, and calls isIndex to show the panel for the current tab. Tab taps change index and call
 * isIndex again, and taps on project photos open an image browser at the tapped picture.
 */
package com.garnevik.tender.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.garnevik.tender.bean.DeliverGoodsDetailsBean;
import com.garnevik.tender.bean.ProjectPhotosBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.view.DividerItemDecoration;
import com.garnevik.tender.view.GlideImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 送货单详情
 */
public class DeliverGoodsDetailsActivity extends MyBaseActivity implements OnItemClickListener {

    /**
     * All view fields are assigned by findViewById in onCreate and stay null until then, so
     * initData and isIndex must not run before onCreate has bound them.
     */
    TextView txtTitle;
    RelativeLayout layBack;
    TextView txtMsg;
    TextView txtYname;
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
    TextView txtZtime;
    LinearLayout layZhong;
    TextView txtTnamePhone;
    TextView txtTlookTime;
    TextView txtTstate;
    TextView txtZnamePhone;
    TextView txtZzhuanState;
    TextView txtZnumMoney;
    TextView txtZbeihuozhouqiJiesuan;
    TextView txtYyijiatime;
    TextView txtYnumMoney;
    TextView txtYbeihuozhouqiJiesuan;
    TextView txtYsongghuotime;
    TextView txtYnamePhone;
    TextView txtYzhuanState;
    LinearLayout layYijia;
    TextView txtSyijiatime;
    TextView txtSnumMoney;
    TextView txtSbeihuozhouqiJiesuan;
    TextView txtSsongghuotime;
    TextView txtSnamePhone;
    TextView txtSzhuanState;
    TextView txtSjiesuanstate;
    LinearLayout laySonghuo;
    TextView txtYqueren;
    TextView txtZqueren;
    TextView txtYcode;
    TextView txtYnumordanwei2;
    TextView txtYjiesuan2;
    TextView txtTnamePhone2;
    TextView txtTlook2;
    TextView txtZnumMoney2;
    TextView txtZbeihuozhouqiJiesuan2;
    TextView txtZnamePhone2;
    TextView txtYnumMoney2;
    TextView txtYbeihuozhouqiJiesuan2;
    TextView txtYnamePhone2;
    TextView txtSnumMoney2;
    TextView txtSbeihuozhouqiJiesuan2;
    TextView txtSnamePhone2;
    TextView txtTnum2;
    TextView txtTmadetime;
    TextView txtZmadetime;
    TextView txtYmadetime;
    TextView txtSmadetime;
    TextView txt_type;

    /**
     * Last detail bean received by the handler; it is assigned only in handleMessage.
     */
    DeliverGoodsDetailsBean winBidDetailsBean;
    /**
     * Three-column grid of project photos, configured in initData only when the bean has a project
     * part.
     */
    RecyclerView recyclerview;
    private PicAdapter adapter;
    View v1;
    View v2;
    View v3;
    LinearLayout layTab;

    /**
     * The no-argument Handler is tied to the looper of the thread that creates the activity, so
     * initData runs on that thread. Only what 1 is handled, and its obj must be a
     * DeliverGoodsDetailsBean because of the cast; any other what value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                winBidDetailsBean = (DeliverGoodsDetailsBean) msg.obj;
                initData(winBidDetailsBean);
            }
        }
    };

    /**
     * Starts at 1, so the delivery panel is the first one shown once data arrives; only 1 to 3
     * change the panels in isIndex.
     */
    private int index = 1;//当前选中的标签：1送货，2中标/议价，3投标
    /**
     * Set in initData from whether the bean has an award part. It chooses both the tab strip
     * images and whether tab 2 shows layZhong (1) or layYijia (2).
     */
    private int type = 1;//1是中标，2是议价
    /**
     * Project photos kept so onItemClick can turn a grid position into the matching image URL;
     * stays null until a bean with a project part arrives.
     */
    private List<ProjectPhotosBean> list;


    /**
     * Browser settings read by showpic each time a photo is opened.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;

    /**
     * Fills the sections in a fixed order: project and bid only when present, award or else type
     * 2, negotiation when present, and then the delivery fields from the bean's top level. isIndex
     * comes last so the panel choice uses the type just computed.
     */
    private void initData(DeliverGoodsDetailsBean winBidDetailsBean) {
        if (winBidDetailsBean.getProject()!=null){
            // Returning false stops the grid from scrolling vertically on its own.
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滑动
                }
            });

            recyclerview.addItemDecoration(new DividerItemDecoration(this));
            // The adapter and the list field share this list, so grid positions and onItemClick
            // positions refer to the same photos.
            list = winBidDetailsBean.getProject().getProject_Photos();
            adapter = new PicAdapter(R.layout.item_grid_biddataact, list);
            recyclerview.setAdapter(adapter);

            // The activity itself handles photo taps, in onItemClick.
            adapter.setOnItemClickListener(this);
            txt_type.setText(winBidDetailsBean.getProject().getP_TypeName());
            txtYname.setText(winBidDetailsBean.getProject().getP_Name());
            txtYcode.setText(winBidDetailsBean.getProject().getP_Code());
            txtYnumordanwei.setText("项目数量：" + winBidDetailsBean.getProject().getP_Number());
            txtYnumordanwei2.setText("项目单位：" + winBidDetailsBean.getProject().getP_Unit());

            // Each boolean flag becomes 支持 (supported) or 不支持 (not supported) for display.
            String jiesuan = winBidDetailsBean.getProject().isP_CashSettlement()?"支持":"不支持";
            String zhanqi = winBidDetailsBean.getProject().isP_AccountSettlement()?"支持":"不支持";

            txtYjiesuan.setText("现款结算:" + jiesuan);
            // The accounting period is appended after a space only when it is non-empty. For
            // example, zhanqi "支持" and period "X" give "账期结算:支持 X", while an empty period gives
            // just "账期结算:支持".
            if (TextUtils.isEmpty(winBidDetailsBean.getProject().getP_AccountingPeriod())) {
                txtYjiesuan2.setText("账期结算:" + zhanqi);
            } else {
                txtYjiesuan2.setText("账期结算:" + zhanqi+" "+winBidDetailsBean.getProject().getP_AccountingPeriod());
            }
            txtYyaoqiu.setText("项目要求：" + winBidDetailsBean.getProject().getP_Req());
            // Start and end times are joined by 至 ("to") in one view.
            txtYstartyouxiaoqi.setText(winBidDetailsBean.getProject().getP_StartTime() + "至" + winBidDetailsBean.getProject().getP_EndTime());
        }
        if (winBidDetailsBean.getBid()!=null){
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
            // Concatenating with "" turns the count into a String, so setText shows it as text
            // instead of taking an int as a string resource id.
            txtTlook2.setText(winBidDetailsBean.getBid().getB_ReadCount() + "");
            // The read-time row is hidden when the value is empty. VISIBLE is set explicitly in
            // the other branch so the row reappears if a later bean has a read time.
            if (TextUtils.isEmpty(winBidDetailsBean.getBid().getB_ReadTime())) {
                txtTlookTime.setVisibility(View.GONE);
            } else {
                txtTlookTime.setVisibility(View.VISIBLE);
                txtTlookTime.setText(winBidDetailsBean.getBid().getB_ReadTime());
            }
            txtTstate.setText(winBidDetailsBean.getBid().getB_StateStr());
        }
       
        // An award part sets type 1. Its absence sets type 2 even when there is no negotiation
        // part either, and in that case tab 2 shows layYijia without filling it.
        if (winBidDetailsBean.getBid_Bid()!=null){
            //中标
            type = 1;
            txtZmadetime.setText(winBidDetailsBean.getBid_Bid().getBB_MakeDate());
            txtZnumMoney.setText("中标数量：" + winBidDetailsBean.getBid_Bid().getBB_Number());
            txtZnumMoney2.setText("单价：" + winBidDetailsBean.getBid_Bid().getBB_PriceStr());
            txtZbeihuozhouqiJiesuan.setText("备货周期：" + winBidDetailsBean.getBid_Bid().getBB_LeadTime());
            txtZbeihuozhouqiJiesuan2.setText("结算周期："+winBidDetailsBean.getBid_Bid().getBB_AccountingPeriodStr());
            txtZtime.setText(winBidDetailsBean.getBid_Bid().getBB_Date());
            txtZnamePhone.setText(winBidDetailsBean.getBid_Bid().getBB_Contacts());
            txtZnamePhone2.setText(winBidDetailsBean.getBid_Bid().getBB_Tel());
            txtZzhuanState.setText(winBidDetailsBean.getBid_Bid().getBB_StateStr());
            // The confirm time follows the confirm state after two spaces only when the time is
            // non-empty.
            if (TextUtils.isEmpty(winBidDetailsBean.getBid_Bid().getBB_UserConfirmTimeStr())) {
                txtZqueren.setText("投标用户确认状态："+winBidDetailsBean.getBid_Bid().getBB_UserConfirmStateStr());
            } else {
                txtZqueren.setText("投标用户确认状态："+winBidDetailsBean.getBid_Bid().getBB_UserConfirmStateStr()+"  "+winBidDetailsBean.getBid_Bid().getBB_UserConfirmTimeStr());
            }

        }else {
            //议价
            type =2;
        }
        // Negotiation fields are filled whenever present, independent of type. If the bean has
        // both an award and a negotiation part, type stays 1, and isIndex then keeps layYijia
        // hidden on every tab.
        if (winBidDetailsBean.getNegotiatePrice()!=null){
            //议价
            txtYmadetime.setText(winBidDetailsBean.getNegotiatePrice().getNP_MakeDate());
            txtYyijiatime.setText(winBidDetailsBean.getNegotiatePrice().getNP_AddTimeStr());
            txtYnumMoney.setText("中标数量：" + winBidDetailsBean.getNegotiatePrice().getNP_Number());
            txtYnumMoney2.setText("议价单价：" + winBidDetailsBean.getNegotiatePrice().getNP_PriceStr());
            txtYbeihuozhouqiJiesuan.setText("备货周期：" + winBidDetailsBean.getNegotiatePrice().getNP_LeadTime());
            txtYbeihuozhouqiJiesuan2.setText("结算周期："+winBidDetailsBean.getNegotiatePrice().getNP_AccountingPeriodStr());
            txtYsongghuotime.setText(winBidDetailsBean.getNegotiatePrice().getNP_Date());
            txtYnamePhone.setText(winBidDetailsBean.getNegotiatePrice().getNP_Contacts());
            txtYnamePhone2.setText(winBidDetailsBean.getNegotiatePrice().getNP_Tel());
            txtYzhuanState.setText(winBidDetailsBean.getNegotiatePrice().getNP_StateStr());
            if (TextUtils.isEmpty(winBidDetailsBean.getNegotiatePrice().getNP_UserConfirmTimeStr())) {
                txtYqueren.setText("投标用户确认状态："+winBidDetailsBean.getNegotiatePrice().getNP_UserConfirmStateStr());
            } else {
                txtYqueren.setText("投标用户确认状态："+winBidDetailsBean.getNegotiatePrice().getNP_UserConfirmStateStr()+"  "+winBidDetailsBean.getNegotiatePrice().getNP_UserConfirmTimeStr());
            }

        }
        // Delivery fields come from the bean's top level with no presence check, so this section
        // is always written.
        txtSmadetime.setText(winBidDetailsBean.getD_MakeDate());
        txtSyijiatime.setText(winBidDetailsBean.getD_AddTimeStr());
        txtSnumMoney.setText("送货数量：" + winBidDetailsBean.getD_Number());
        txtSnumMoney2.setText("送货单价：" + winBidDetailsBean.getD_PriceStr());
        txtSbeihuozhouqiJiesuan.setText("备货周期：" + winBidDetailsBean.getD_LeadTime());
        txtSbeihuozhouqiJiesuan2.setText("结算周期："+winBidDetailsBean.getD_AccountingPeriodStr());
        txtSsongghuotime.setText(winBidDetailsBean.getD_Date());
        txtSnamePhone.setText(winBidDetailsBean.getD_Contacts());
        txtSnamePhone2.setText(winBidDetailsBean.getD_Tel());
        // State and delivery time share one view, separated by two spaces; the settlement line
        // below follows the same pattern.
        txtSzhuanState.setText(winBidDetailsBean.getD_StateStr()+"  "+winBidDetailsBean.getD_DeliveryTimeStr());
        txtSjiesuanstate.setText(winBidDetailsBean.getD_SettlementStateStr()+"  "+winBidDetailsBean.getD_SettlementTimeStr());
        // Reapplies the current tab, so a tab chosen before the data arrived keeps its place with
        // the new type.
        isIndex();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, which look up views in this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods_details);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtMsg = (TextView) findViewById(R.id.txt_msg);
        txtYname = (TextView) findViewById(R.id.txt_yname);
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
        txtTnamePhone = (TextView) findViewById(R.id.txt_tname_phone);
        txtTlookTime = (TextView) findViewById(R.id.txt_tlook_time);
        txtTstate = (TextView) findViewById(R.id.txt_tstate);
        txtZnamePhone = (TextView) findViewById(R.id.txt_zname_phone);
        txtZzhuanState = (TextView) findViewById(R.id.txt_zzhuan_state);
        txtZnumMoney = (TextView) findViewById(R.id.txt_znum_money);
        txtZbeihuozhouqiJiesuan = (TextView) findViewById(R.id.txt_zbeihuozhouqi_jiesuan);
        txtYyijiatime = (TextView) findViewById(R.id.txt_yyijiatime);
        txtYnumMoney = (TextView) findViewById(R.id.txt_ynum_money);
        txtYbeihuozhouqiJiesuan = (TextView) findViewById(R.id.txt_ybeihuozhouqi_jiesuan);
        txtYsongghuotime = (TextView) findViewById(R.id.txt_ysongghuotime);
        txtYnamePhone = (TextView) findViewById(R.id.txt_yname_phone);
        txtYzhuanState = (TextView) findViewById(R.id.txt_yzhuan_state);
        layYijia = (LinearLayout) findViewById(R.id.lay_yijia);
        txtSyijiatime = (TextView) findViewById(R.id.txt_syijiatime);
        txtSnumMoney = (TextView) findViewById(R.id.txt_snum_money);
        txtSbeihuozhouqiJiesuan = (TextView) findViewById(R.id.txt_sbeihuozhouqi_jiesuan);
        txtSsongghuotime = (TextView) findViewById(R.id.txt_ssongghuotime);
        txtSnamePhone = (TextView) findViewById(R.id.txt_sname_phone);
        txtSzhuanState = (TextView) findViewById(R.id.txt_szhuan_state);
        txtSjiesuanstate = (TextView) findViewById(R.id.txt_sjiesuanstate);
        laySonghuo = (LinearLayout) findViewById(R.id.lay_songhuo);
        txtYqueren = (TextView) findViewById(R.id.txt_yqueren);
        txtZqueren = (TextView) findViewById(R.id.txt_zqueren);
        txtYcode = (TextView) findViewById(R.id.txt_ycode);
        txtYnumordanwei2 = (TextView) findViewById(R.id.txt_ynumordanwei2);
        txtYjiesuan2 = (TextView) findViewById(R.id.txt_yjiesuan2);
        txtTnamePhone2 = (TextView) findViewById(R.id.txt_tname_phone2);
        txtTlook2 = (TextView) findViewById(R.id.txt_tlook2);
        txtZnumMoney2 = (TextView) findViewById(R.id.txt_znum_money2);
        txtZbeihuozhouqiJiesuan2 = (TextView) findViewById(R.id.txt_zbeihuozhouqi_jiesuan2);
        txtZnamePhone2 = (TextView) findViewById(R.id.txt_zname_phone2);
        txtYnumMoney2 = (TextView) findViewById(R.id.txt_ynum_money2);
        txtYbeihuozhouqiJiesuan2 = (TextView) findViewById(R.id.txt_ybeihuozhouqi_jiesuan2);
        txtYnamePhone2 = (TextView) findViewById(R.id.txt_yname_phone2);
        txtSnumMoney2 = (TextView) findViewById(R.id.txt_snum_money2);
        txtSbeihuozhouqiJiesuan2 = (TextView) findViewById(R.id.txt_sbeihuozhouqi_jiesuan2);
        txtSnamePhone2 = (TextView) findViewById(R.id.txt_sname_phone2);
        txtTnum2 = (TextView) findViewById(R.id.txt_tnum2);
        txtTmadetime = (TextView) findViewById(R.id.txt_tmadetime);
        txtZmadetime = (TextView) findViewById(R.id.txt_zmadetime);
        txtYmadetime = (TextView) findViewById(R.id.txt_ymadetime);
        txtSmadetime = (TextView) findViewById(R.id.txt_smadetime);
        txt_type = (TextView) findViewById(R.id.txt_type);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        layTab = (LinearLayout) findViewById(R.id.lay_tab);
        // One listener sends the three tab views and the back button to onViewClicked, which
        // branches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        v3.setOnClickListener(clickListener);
        v2.setOnClickListener(clickListener);
        v1.setOnClickListener(clickListener);
        layBack.setOnClickListener(clickListener);
        // Status bar set to white with dark icons, and fitsSystemWindows keeps the content from
        // drawing under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f).init();
        // Called last, once every view is bound, because the response handled by the handler
        // writes into these views.
        initView();
    }

    /**
     * 判断具体哪个界面显色
     */
    private void isIndex() {
        // Each case sets the tab strip background to the image for that tab and shows exactly one
        // of the four panels. For example, type 2 with index 2 uses yj_sonhghuo2 and shows only
        // layYijia, while type 1 with index 2 shows only layZhong. Tab 3 shows layTou for both
        // types, and an index outside 1 to 3 leaves every view unchanged.
        if (type==1){
            switch (index) {
                case 1:
                    layTab.setBackgroundResource(R.mipmap.zb_songhuo_1);
                    laySonghuo.setVisibility(View.VISIBLE);
                    layYijia.setVisibility(View.GONE);
                    layZhong.setVisibility(View.GONE);
                    layTou.setVisibility(View.GONE);
                    break;
                case 2:
                    layTab.setBackgroundResource(R.mipmap.zb_songhuo_2);
                    laySonghuo.setVisibility(View.GONE);
                    layYijia.setVisibility(View.GONE);
                    layZhong.setVisibility(View.VISIBLE);
                    layTou.setVisibility(View.GONE);
                    break;
                case 3:
                    layTab.setBackgroundResource(R.mipmap.zb_songhuo_3);
                    laySonghuo.setVisibility(View.GONE);
                    layYijia.setVisibility(View.GONE);
                    layZhong.setVisibility(View.GONE);
                    layTou.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }else {
            // Same tab layout as the type 1 branch, but with the yj_ images and layYijia in place
            // of layZhong on tab 2.
            switch (index) {
                case 1:
                    layTab.setBackgroundResource(R.mipmap.yj_songhuo1);
                    laySonghuo.setVisibility(View.VISIBLE);
                    layYijia.setVisibility(View.GONE);
                    layZhong.setVisibility(View.GONE);
                    layTou.setVisibility(View.GONE);
                    break;
                case 2:
                    layTab.setBackgroundResource(R.mipmap.yj_sonhghuo2);
                    laySonghuo.setVisibility(View.GONE);
                    layYijia.setVisibility(View.VISIBLE);
                    layZhong.setVisibility(View.GONE);
                    layTou.setVisibility(View.GONE);
                    break;
                case 3:
                    layTab.setBackgroundResource(R.mipmap.yj_songhuo3);
                    laySonghuo.setVisibility(View.GONE);
                    layYijia.setVisibility(View.GONE);
                    layZhong.setVisibility(View.GONE);
                    layTou.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Closes this screen whenever the base activity invokes the login callback.
     */
    @Override
    public void onloginCallBack() {
        finish();
    }

    /**
     * Sets the title and starts the detail request. Nothing is filled here; the result comes back
     * later as message 1 to the handler.
     */
    private void initView() {
        txtTitle.setText("送货详情");
        HttpUtils.getDeliveryDetails(handler, this);
    }

    /**
     * Back closes the screen, and each tab view sets index and redraws through isIndex. Tapping
     * the tab already selected returns early. Tabs also work before data arrives, using the
     * default type 1 on views that are still empty.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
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
            case R.id.v3:
                if (index == 3) return;
                index = 3;
                isIndex();
                break;
        }

    }

    /**
     * Builds the URL list from every photo, in list order, so the tapped grid position points at
     * the same picture in the browser. Nothing opens if the photo list is null (no project data
     * yet) or empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ArrayList<String> list1 = new ArrayList<>();
        if (list==null) return;
        if (list.size()>0){
            for (ProjectPhotosBean photosBean:list){
                list1.add(photosBean.getPic_url());
            }
            showpic(list1,position,view);
        }

    }

    /**
     * Opens the image browser at the given position over the full URL list, loading images with
     * GlideImageEngine and using the transform, indicator and orientation fields. The tapped view
     * is handed to show.
     */
    private void showpic(ArrayList<String> list, int position, View view) {
        MNImageBrowser.with(this)
                //当前位置
                .setCurrentPosition(position)
                //图片加载引擎
                .setImageEngine(new GlideImageEngine())
                //图片集合
                .setImageList(list)
                //转场动画
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //隐藏指示器
                .setIndicatorHide(false)
                //屏幕方向
                .setScreenOrientationType(screenOrientationType)
                //开始展示
                .show(view);
    }

}
