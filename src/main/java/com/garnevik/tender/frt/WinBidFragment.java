/*
 * Shows the full bid-result list as a tab-style screen: the back button is hidden, a title is set
 * and a spacer view is sized to the status bar. It pages through HttpUtils.getBid_BidList with an
 * empty keyword, reloading page 1 on every resume and on pull-to-refresh, and requesting the next
 * page from onLoadMore. WinBidBean pages reach the handler as what 1 messages and are appended,
 * with load-more completed or ended from the reply's next-page flag, while what 30, posted 300 ms
 * after a pull, stops the spinner. Tapping a row opens WinBidDetailsActivity with its bid code.
 */
package com.garnevik.tender.frt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garnevik.tender.R;
import com.garnevik.tender.act.WinBidDetailsActivity;
import com.garnevik.tender.adapter.WinBidAdapter;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.bean.WinBidBean;
import com.garnevik.tender.utils.HttpUtils;
import com.garnevik.tender.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class WinBidFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    TextView txtTitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout layBack;
    /**
     * Spacer view at the top of the layout whose height initView sets to the status bar height.
     */
    View v;
    /**
     * Adapter rows: emptied on resume and refresh, appended by the handler, read by onItemClick.
     */
    private List<WinBidBean.ListBean> list;
    private WinBidAdapter adapter;
    /**
     * Counter for load-more: incremented before each next-page request, then set to the page
     * number the reply reports.
     */
    private int page = 1;
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_win_bid, container, false);
        v = view.findViewById(R.id.v);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        layBack = (RelativeLayout) view.findViewById(R.id.lay_back);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        // initView runs before onResume, which uses list, adapter and page.
        initView();
        return view;
    }
    private void initView() {
        layBack.setVisibility(View.GONE);
        txtTitle.setText("中标列表");
        // The cast needs v's parent to be a LinearLayout in fragment_win_bid.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();//获取当前布局参数
        layoutParams.height = OtherUtils.getStatusBarHeight(mContext);//当前控件的高设为状态栏高度
        v.setLayoutParams(layoutParams);
        list = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WinBidAdapter(R.layout.item_list_winbid_fmt,list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener( this);
        // onLoadMore is called when the list is scrolled to the end, as long as the handler has
        // not called loadMoreEnd.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setEmptyView(R.layout.layout_kong);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerview.getItemAnimator();
        // Depends on the default item animator being a DefaultItemAnimator; disabling change
        // animations stops rebound rows from cross-fading.
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and notifying before the request means the first page replaces, not extends,
        // what was shown, and every resume starts again at page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // An empty keyword is passed here and in onRefresh and onLoadMore, so all pages come from
        // the same empty query.
        HttpUtils.getBid_BidList("",1,handler,(Activity) mContext);
    }

    @Override
    public void onRefresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getBid_BidList("",1,handler,(Activity) mContext);
        // The spinner is hidden after 300 ms whether or not page 1 has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after page 1 this asks for page 2, and the reply's page number then
        // replaces page.
        HttpUtils.getBid_BidList("",++page, handler, (Activity) mContext);
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Returns when no rows are loaded, so list.get is never called on an empty list.
        if (list.size() == 0){
            return;
        }
        Intent intent = new Intent(mContext, WinBidDetailsActivity.class);
        intent.putExtra("code",list.get(position).getBB_Code());
        startActivity(intent);
    }

    /**
     * Has no explicit Looper, so it runs on the looper of the thread that creates the fragment,
     * the same one that onRefresh posts the delayed message from.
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
                    WinBidBean mfs = (WinBidBean) msg.obj;
                    // Example: the reply to a page-3 request reporting page 3 makes the next
                    // onLoadMore request page 4.
                    page = mfs.getPageNumber();
                    adapter.addData(mfs.getList());
                    // With a further page, loadMoreComplete allows the next onLoadMore; otherwise
                    // loadMoreEnd shows the end and stops paging.
                    if (mfs.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                    break;
                case 5:{
                    adapter.removeAt(position);
                }
                    break;

            }
        }
    };
}
