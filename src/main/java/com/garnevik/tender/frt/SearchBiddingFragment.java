/*
 * Searches projects by the "key" argument and shows them in a paged list with pull-to-refresh.
 * Loading starts from the public initHttp, which clears the shared list and asks for page 1.
 * Pulling reloads page 1, but only for a validated user. Scrolling to the end asks for the next
 * page. Replies come to handler, and a row tap either starts a bid or opens the details screen,
 * depending on the project's operating state.
 */
package com.garnevik.tender.frt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.garnevik.tender.adapter.BiddingAdapter;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.bean.BiddingBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchBiddingFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;

    private int index = 1;
    /**
     * Current page. It is reset to 1, increased by onLoadMore, then replaced by the server's page
     * number.
     */
    private int page = 1;//分页

    /**
     * Shared with the adapter, so clearing it and notifying the adapter empties the screen.
     */
    private List<BiddingBean.ListBean> list;
    private BiddingAdapter adapter;

    /**
     * Saved by initHttp; onRefresh and onLoadMore use this value and do not read the arguments
     * again.
     */
    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        initView();//初始化界面
        return view;
    }

    /**
     * Must run before initHttp or the handler, because both use the list and adapter created here.
     */
    private void initView() {
        list = new ArrayList<>();
        //SwipeRefreshLayout控件初始化
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti); //色彩主题
        swipeRefreshLayout.setOnRefreshListener(this);               //刷新事件响应
        //RecyclerView控件初始化
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //适配器
        adapter = new BiddingAdapter(R.layout.item_list_biddingact, list);
        recyclerview.setAdapter(adapter);
        //子view的点击事件
        adapter.addChildClickViewIds(R.id.txt_jb); //设置子view点击事件
        //监听事件
        adapter.setOnItemClickListener(this); //条目点击回调
        // The load-more module calls onLoadMore when the user scrolls to the end of the loaded
        // rows.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this); //加载更多
        //设置数据为空的占位页
        adapter.setEmptyView(R.layout.layout_kong);
        //加入自带的动画样式
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        //关闭条目变化动画
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerview.getItemAnimator();
        // Turns off change animations so rows rebound in place are not cross-faded.
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }


    /**
     * Needs an arguments bundle. With a missing or empty key the list stays as it is and no
     * request is sent.
     */
    public void initHttp() {
        keyWord = getArguments().getString("key");
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        //重置数据
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;

        // The second argument is passed as null and the page is 1; the cast assumes mContext is
        // the host Activity.
        HttpUtils.getProjectList(keyWord, null, 1, handler, (Activity) mContext);
    }

    //SwipeRefreshLayout的相应方法
    @Override
    public void onRefresh() {
        // A pull does nothing but stop the spinner unless the stored validation flag is true; the
        // flag defaults to false.
        if (!PreferencesUtil.getPreferences("U_Validation", false)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // A pull before initHttp has saved a keyword also just stops the spinner.
        if (TextUtils.isEmpty(keyWord)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        //重置数据
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;

        HttpUtils.getProjectList(keyWord, null, 1, handler, (Activity) mContext);

        // The spinner is stopped through the handler 300 ms later, without waiting for the
        // response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新动画
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // For example, after page 1 this asks for page 2, and the reply's page number then becomes
        // the current page.
        page++;
        HttpUtils.getProjectList(keyWord, null, page, handler, (Activity) mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // State 1 leads to bidding and state 3 to the details screen; a tap on a row in any other
        // state does nothing.
        if (list.get(position).getP_OperatingState() == 1) {
            // Bidding opens only if the user has not bid on this project yet and the row allows
            // bidding; each other case shows its own toast.
            if (list.get(position).isIsBid()) {
                ToastUtils.show("当前项目您已经竞标过啦！");
            } else {
                if (list.get(position).isIsAllowBid()) {
                    Intent intent = new Intent(mContext, BiddingDataActivity.class);
                    intent.putExtra("code", list.get(position).getP_Code());
                    // The row object itself is sent along with its code, and type 1 is added.
                    intent.putExtra("bean", list.get(position));
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.show("当前项目不能竞标");
                }
            }
        } else if (list.get(position).getP_OperatingState() == 3) {
            Intent intent = new Intent(mContext, BiddingDetailsActivity.class);
            intent.putExtra("code", list.get(position).getP_Code());
            intent.putExtra("bean", list.get(position));
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * 接口请求回调接收
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //结束刷新动画
                case 30:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case 1://列表
                    BiddingBean biddingBean = (BiddingBean) msg.obj;
                    // Uses the server's page number so the next load-more continues from the page
                    // actually returned.
                    page = biddingBean.getPageNumber();
                    adapter.addData(biddingBean.getList());
                    // loadMoreComplete keeps the footer ready for another page; loadMoreEnd marks
                    // that no more pages follow.
                    if (biddingBean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
            }
        }
    };
}
