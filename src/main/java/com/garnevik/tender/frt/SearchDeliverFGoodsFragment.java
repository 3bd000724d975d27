/*
 * Searches delivery entries for a keyword and shows them in a paged, pull-to-refresh RecyclerView;
 * tapping a row opens DeliverGoodsDetailsActivity with that row's code. A new search starts from
 * onResume, through initHttp with the "key" argument, or from onRefresh, with SearchActivity's
 * edit text. Either way it clears the rows, sets page to 1 and calls HttpUtils.getDeliveryList for
 * page 1, and onLoadMore asks for the next page with the stored keyWord. Replies reach the handler
 * as what 1 messages holding a DeliverGoodsBean, which are appended and set the load-more state,
 * while what 30 only stops the refresh spinner.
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
import com.garnevik.tender.R;
import com.garnevik.tender.act.DeliverGoodsDetailsActivity;
import com.garnevik.tender.act.SearchActivity;
import com.garnevik.tender.adapter.DeliverGoodsAdapter;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.bean.DeliverGoodsBean;
import com.garnevik.tender.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDeliverFGoodsFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Rows given to the adapter: emptied before each first-page request and grown only by addData
     * in the handler.
     */
    private List<DeliverGoodsBean.ListBean> list;
    private DeliverGoodsAdapter adapter;
    /**
     * Reset to 1 for a new search and pre-incremented by onLoadMore, then overwritten with the
     * page number each reply reports.
     */
    private int page = 1;
    private int position;
    /**
     * Keyword of the current search, kept so onLoadMore asks for later pages of the same query.
     */
    private String keyWord = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // initView must run before onResume, since initHttp uses list, adapter and
        // swipeRefreshLayout, which are still null until then.
        initView();
        return view;
    }
    private void initView() {
        list = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over list, which initHttp, onRefresh and onItemClick also use
        // directly.
        adapter = new DeliverGoodsAdapter(R.layout.item_list_delivergoods_act,list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener( this);
        // Reaching the end of the list calls onLoadMore; the handler's loadMoreComplete or
        // loadMoreEnd decides whether it can fire again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setEmptyView(R.layout.layout_kong);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerview.getItemAnimator();
        // The cast holds because DefaultItemAnimator is RecyclerView's default animator; turning
        // off change animations stops rows updated in place from cross-fading.
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the details screen reloads page 1 and drops the
        // pages loaded before.
        initHttp();
    }

    public void initHttp() {
        // getArguments() must not be null here. A missing or empty "key" only stops the spinner
        // and leaves the rows already shown.
        keyWord = getArguments().getString("key");
        if (TextUtils.isEmpty(keyWord)){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Clearing before the request stops page-1 results from being appended after the old
        // search's rows.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getDeliveryList(keyWord,1,handler,(Activity) mContext);
    }

    @Override
    public void onRefresh() {
        // mContext must be a SearchActivity or this cast throws; the keyword comes from its edit
        // field, so pulling to refresh picks up an edited query.
        keyWord = ((SearchActivity)mContext).getEditKeWord();
        if (TextUtils.isEmpty(keyWord)){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getDeliveryList(keyWord,1,handler,(Activity) mContext);
        // Stops the spinner 300 ms after the pull, whether or not the reply has arrived yet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: with page at 1 this requests page 2, and the reply then sets page to the
        // number it reports.
        HttpUtils.getDeliveryList(keyWord,++page, handler, (Activity) mContext);
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, DeliverGoodsDetailsActivity.class);
        // position indexes list, so it must hold the same rows in the same order as the adapter
        // shows.
        intent.putExtra("code",list.get(position).getD_Code());
        startActivity(intent);
    }

    /**
     * Built with no Looper argument, so it handles messages on the looper of the thread that
     * creates the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 30:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case 1: {
                    DeliverGoodsBean mfs = (DeliverGoodsBean) msg.obj;
                    // Example: a reply to the page-2 request reporting page number 2 leaves page
                    // at 2, so the next onLoadMore asks for 3.
                    page = mfs.getPageNumber();
                    adapter.addData(mfs.getList());
                    // loadMoreComplete lets onLoadMore fire again for the next page; loadMoreEnd
                    // shows the end state and stops further load-more calls.
                    if (mfs.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                    break;

            }
        }
    };
}
