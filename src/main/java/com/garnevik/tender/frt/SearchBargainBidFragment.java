/*
 * Shows negotiated-price items that match the "key" argument in a paged list with pull-to-refresh.
 * initView binds the adapter to the shared list. Each resume and each pull clears that list and
 * asks for page 1, and scrolling to the end asks for the next page. Every HttpUtils call reports
 * back through handler: what 1 adds a page and updates the load-more state, and what 30 stops the
 * refresh spinner. Tapping a row opens the details screen with that row's code.
 */
package com.garnevik.tender.frt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.garnevik.tender.R;
import com.garnevik.tender.act.BargainDetailsActivity;
import com.garnevik.tender.adapter.BargainBidAdapter;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.bean.BargainBidBean;
import com.garnevik.tender.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBargainBidFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Current page. It is set to 1 on reset and increased by onLoadMore, then replaced by the page
     * number the server returns.
     */
    private int page = 1;//分页
    private int position;

    /**
     * The same list object the adapter was built on, so clearing it and notifying the adapter
     * empties the screen.
     */
    private List<BargainBidBean.ListBean> list;
    private BargainBidAdapter adapter;

    /**
     * Search term saved by the last initHttp; onRefresh and onLoadMore reuse it and do not read
     * the arguments again.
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
     * Must run before onResume, because initHttp and the handler use the list and adapter created
     * here.
     */
    private void initView() {
        list = new ArrayList<>();
        //SwipeRefreshLayout控件初始化
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti); //色彩主题
        swipeRefreshLayout.setOnRefreshListener(this);               //刷新事件响应
        //RecyclerView控件初始化
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //适配器
        adapter = new BargainBidAdapter(R.layout.item_list_bargainbid_fmt, list);
        recyclerview.setAdapter(adapter);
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
        // Turns off change animations so the default animator does not cross-fade rows that are
        // rebound in place.
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so coming back from the details
        // screen shows fresh results.
        initHttp();
    }

    public void initHttp() {
        // Needs an arguments bundle. With a missing or empty key the list stays as it is and no
        // request is sent.
        keyWord = getArguments().getString("key");
        Log.i("--->", keyWord + "---2");
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        //重置数据
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;

        // Asks for page 1; the cast assumes mContext is the Activity hosting this fragment.
        HttpUtils.getNegotiatePriceList(keyWord, 1, handler, (Activity) mContext);
    }

    //SwipeRefreshLayout的相应方法
    @Override
    public void onRefresh() {
        // The keyword is set only by initHttp, so pulling before a search has run just stops the
        // spinner.
        if (TextUtils.isEmpty(keyWord)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        //重置数据
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;

        // The same first-page request as initHttp, using the saved keyword.
        HttpUtils.getNegotiatePriceList(keyWord, 1, handler, (Activity) mContext);

        // The spinner is stopped through the handler 300 ms later, whether or not the response has
        // arrived.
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
        // For example, after page 1 is shown this asks for page 2. The reply's page number then
        // becomes the current page.
        page++;
        HttpUtils.getNegotiatePriceList(keyWord, page, handler, (Activity) mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, BargainDetailsActivity.class);
        // The adapter position indexes list directly, because the adapter holds this same list.
        intent.putExtra("code", list.get(position).getNP_Code());
        startActivity(intent);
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
                    BargainBidBean bargainBidBean = (BargainBidBean) msg.obj;
                    // Uses the page number sent by the server, so the next load-more continues
                    // from the page actually returned.
                    page = bargainBidBean.getPageNumber();
                    adapter.addData(bargainBidBean.getList());
                    // loadMoreComplete keeps the footer ready for another page; loadMoreEnd marks
                    // that no more pages follow.
                    if (bargainBidBean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
            }
        }
    };
}
