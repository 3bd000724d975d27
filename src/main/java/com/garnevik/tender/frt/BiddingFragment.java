/*
 * Browses the project list under three filter tabs, with pull-to-refresh, paging and a search
 * shortcut, and sends a tapped project to bidding or to details according to its operating state.
 * The selected tab is held twice: index (0, 1 or 2) drives initHttp, and type ("2", "1" or "3") is
 * used by onRefresh, onLoadMore and the handler's reply check, so the two must change together.
 * Loading requires the U_Validation preference to be true; without it tab taps show a toast,
 * reloads return early and a pull only stops the spinner. The handler appends a reply only if it
 * matches the current page and type.
 */
package com.garnevik.tender.frt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.act.BiddingDataActivity;
import com.garnevik.tender.act.BiddingDetailsActivity;
import com.garnevik.tender.act.SearchActivity;
import com.garnevik.tender.adapter.BiddingAdapter;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.bean.BiddingBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有标书
 */
public class BiddingFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {


    /**
     * Filter tabs: txt_0 selects index 0 and type "2", txt1 selects index 1 and type "1", and txt2
     * selects index 2 and type "3".
     */
    TextView txt_0;
    TextView txt1;
    TextView txt2;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    View v;

    /**
     * Selected tab, starting at 1 (all); onViewClicked compares against it to ignore a tap on the
     * tab that is already selected.
     */
    private int index = 1;

    private BiddingAdapter adapter;
    private List<BiddingBean.ListBean> list;

    /**
     * Current page; reset to 1 on every reload and synced to the server's page number on each
     * accepted reply.
     */
    private int page = 1;
    /**
     * Filter value sent with list requests and matched against each reply; isdex keeps it in step
     * with index.
     */
    private String type = "1";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bidding, container, false);
        txt_0 = view.findViewById(R.id.txt_0);
        txt1 = view.findViewById(R.id.txt_1);
        txt2 = view.findViewById(R.id.txt_2);
        v = view.findViewById(R.id.v);
        recyclerview = view.findViewById(R.id.recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        // The search icon and the three tabs all route to onViewClicked, which dispatches by view
        // id.
        view.findViewById(R.id.img_ss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        view.findViewById(R.id.txt_0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        view.findViewById(R.id.txt_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        view.findViewById(R.id.txt_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        initView();
        // Styles the default tab and sets type before onResume sends the first request.
        isdex(index);
        return view;
    }


    private void initView() {
        LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        laParams.height = OtherUtils.getStatusBarHeight(mContext);
        v.setLayoutParams(laParams);

        list = new ArrayList<>();

        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);
        swipeRefreshLayout.setOnRefreshListener(BiddingFragment.this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BiddingAdapter(R.layout.item_list_biddingact, list);
        recyclerview.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.txt_jb);
        adapter.setOnItemClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        adapter.setEmptyView(R.layout.layout_kong);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 of the selected tab on each resume, as long as the validation check
        // passes.
        initHttp();
    }

    // isdex == 0 不在投标范围内
    private void isdex(int index) {
        // Highlights the chosen tab with the theme colour, the background drawable and full alpha,
        // dims the other two to white at 0.6 alpha, and sets type; for example, isdex(2)
        // highlights txt2 and sets type to "3". It does not change index, so callers assign index
        // themselves. Values other than 0 to 2 change nothing.
        switch (index) {
            case 0: // 不在投标范围内
                txt_0.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt_0.setBackgroundResource(R.drawable.bj_ff_view);
                txt_0.setAlpha(1);
                txt1.setTextColor(getResources().getColor(R.color.white));
                txt1.setBackground(null);
                txt1.setAlpha(0.6f);
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt2.setBackground(null);
                txt2.setAlpha(0.6f);
                type = "2";
                break;
            case 1: // 全部
                txt_0.setTextColor(getResources().getColor(R.color.white));
                txt_0.setBackground(null);
                txt_0.setAlpha(0.6f);
                txt1.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt1.setBackgroundResource(R.drawable.bj_ff_view);
                txt1.setAlpha(1);
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt2.setBackground(null);
                txt2.setAlpha(0.6f);
                type = "1";
                break;
            case 2: // 可竞标
                txt_0.setTextColor(getResources().getColor(R.color.white));
                txt_0.setBackground(null);
                txt_0.setAlpha(0.6f);
                txt1.setTextColor(getResources().getColor(R.color.white));
                txt1.setBackground(null);
                txt1.setAlpha(0.6f);
                txt2.setTextColor(getResources().getColor(R.color.c_zhuti));
                txt2.setBackgroundResource(R.drawable.bj_ff_view);
                txt2.setAlpha(1);
                type = "3";
                break;
        }

    }


    public void onViewClicked(View view) {

        // The check comes before the switch, so an unvalidated user cannot open search either.
        if (!PreferencesUtil.getPreferences("U_Validation", false)) {
            ToastUtils.show("您的信息还未完善审核，请到个人信息查看！");
            return;
        }

        switch (view.getId()) {
            case R.id.txt_1: //全部
                // Tapping the already selected tab returns without reloading.
                if (index == 1) return;
                isdex(1);
                // index must be set before initHttp, which picks the request's filter from index;
                // isdex has already switched type, so replies still in flight for the previous tab
                // fail the handler's type check.
                index = 1;
                initHttp(); // 请求 type 参数
                break;
            case R.id.txt_2: //可竞标
                if (index == 2) return;
                isdex(2);
                index = 2;
                initHttp(); // 请求 type 参数
                break;
            case R.id.txt_0: //不在投标范围内
                if (index == 0) return;
                isdex(0);
                index = 0;
                initHttp(); // 请求 type 参数
                break;
            case R.id.img_ss:  //搜索
                // Search opens without changing the tab, page or list here.
                OtherUtils.jumpAc(mContext, SearchActivity.class);
                break;
        }
    }


    /**
     * Clears the rows, resets page and requests page 1 with the filter literal for index; these
     * literals match the type values that isdex sets (0 to "2", 1 to "1", 2 to "3"). When the user
     * is not validated it returns silently and leaves the existing rows in place.
     */
    private void initHttp() {
        if (!PreferencesUtil.getPreferences("U_Validation", false)) {
            return;
        }
        //投标范围
        switch (index) {
            case 0:
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                HttpUtils.getProjectList("", "2", 1, handler, ((Activity) mContext));
                break;
            case 1:
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                HttpUtils.getProjectList("", "1", 1, handler, ((Activity) mContext));
                break;
            case 2:
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                HttpUtils.getProjectList("", "3", 1, handler, ((Activity) mContext));
                break;
        }
    }

    @Override
    public void onRefresh() {

        if (!PreferencesUtil.getPreferences("U_Validation", false)) {
            // Without validation, the spinner started by the pull stops at once and no request is
            // sent.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // Uses type rather than index and relies on isdex having kept the two in step.
        HttpUtils.getProjectList("", type, 1, handler, ((Activity) mContext));
        // The spinner stops 300 ms after the pull through message 30, whether or not the reply has
        // arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    @Override
    public void onLoadMore() {
        // With page 1 showing, this requests page 2, and the handler accepts that reply only if
        // its arg1 is 2.
        HttpUtils.getProjectList("", type, ++page, handler, ((Activity) mContext));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // For operating state 1 the row's flags are checked in order: a project already bid on
        // shows a toast, one that allows a bid opens BiddingDataActivity with type 1, and any
        // other shows a different toast. State 3 opens the details screen, and any other state
        // ignores the tap.
        if (list.get(position).getP_OperatingState() == 1) {
            if (list.get(position).isIsBid()) {
                ToastUtils.show("当前项目您已经竞标过啦！");
            } else if (list.get(position).isIsAllowBid()) {
                Intent intent = new Intent(mContext, BiddingDataActivity.class);
                intent.putExtra("code", list.get(position).getP_Code());
                // The whole row object goes along with its code, so its class must be a type that
                // an Intent extra can store.
                intent.putExtra("bean", list.get(position));
                intent.putExtra("type", 1);
                startActivity(intent);
            } else {
                ToastUtils.show("当前项目不能竞标");
            }
        } else if (list.get(position).getP_OperatingState() == 3) {
            Intent intent = new Intent(mContext, BiddingDetailsActivity.class);
            intent.putExtra("code", list.get(position).getP_Code());
            intent.putExtra("bean", list.get(position));
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  //成功请求列表
                    // A late reply to an earlier tab, page or reload is dropped, so its rows are
                    // not added to the list that replaced it.
                    if (msg.arg1 != page || !type.equals(msg.getData().getString("P_State"))
                            || (page == 1 && !list.isEmpty())) {
                        break;
                    }
                    // Example of the checks above: while page 2 of the all tab is loading, a
                    // switch to tab 0 sets type to "2" and page to 1, so the late page-2 reply
                    // fails both the arg1 test and the P_State test. If onResume and onRefresh
                    // both request page 1, the first reply fills list and the second fails the
                    // last test.
                    BiddingBean bean = (BiddingBean) msg.obj;

                    // Syncs page with the server so the next onLoadMore and the arg1 check both
                    // use the page actually received.
                    page = bean.getPageNumber();

                    adapter.addData(bean.getList());

                    // Re-arms load-more while pages remain; otherwise the module shows its end
                    // state and stops calling onLoadMore.
                    if (bean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;

                case 30:
                    // Stops the pull-to-refresh spinner; onRefresh posts this message.
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
