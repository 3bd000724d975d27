/*
 * Shows a paged, pull-to-refresh list of bargaining entries and opens the detail screen for a
 * tapped row. onCreateView binds the views, and initView connects the adapter, the refresh
 * listener and the load-more listener to this fragment. onResume, onRefresh and onLoadMore each
 * send a list request that carries the handler, and the handler appends the returned page and
 * tells the load-more module whether more pages remain. The request methods and the handler share
 * list and page, and page is reset to 1 whenever the list is cleared.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.garnevik.tender.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class BargainBidFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    /**
     * Spacer at the top whose height initView sets to the status bar height.
     */
    View v;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout layBack;
    TextView txtTitle;
    private BargainBidAdapter adapter;
    private List<BargainBidBean.ListBean> list;
    /**
     * Last page requested, or the page number the server reported; it is 1 after any reload.
     */
    private int page = 1;
    private int position;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bid, container, false);
        v = view.findViewById(R.id.v);
        recyclerview = view.findViewById(R.id.recyclerview);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        layBack = view.findViewById(R.id.lay_back);
        txtTitle = view.findViewById(R.id.txt_title);
        initView();
        return view;
    }

    private void initView() {
        layBack.setVisibility(View.GONE);
        txtTitle.setText("议价列表");

        // The cast assumes the spacer sits in a LinearLayout; sizing it to the status bar pushes
        // the title below the bar.
        LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        laParams.height = OtherUtils.getStatusBarHeight(mContext);
        v.setLayoutParams(laParams);

        list = new ArrayList<>();

        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on list, so clearing list and then calling notifyDataSetChanged is
        // how this fragment empties the rows.
        adapter = new BargainBidAdapter(R.layout.item_list_bargainbid_fmt, list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // Shown while the adapter has no rows, for example after a clear and before the first
        // reply.
        adapter.setEmptyView(R.layout.layout_kong);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from the detail screen shows fresh rows
        // rather than appending to the old ones.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        // The handler is passed so the request can report its result back to this fragment.
        HttpUtils.getNegotiatePriceList("", 1, handler, ((Activity) mContext));
    }


    @Override
    public void onRefresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getNegotiatePriceList("", 1, handler, ((Activity) mContext));
        // Posting message 30 stops the spinner 300 ms after the pull, no matter when the reply
        // arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment asks for the next page: with page 2 loaded this requests page 3, and
        // the handler then overwrites page with the reply's page number.
        HttpUtils.getNegotiatePriceList("", ++page, handler, ((Activity) mContext));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Ignores a click that comes while no rows are loaded, before list.get could run.
        if (list.size() == 0)
            return;
        Intent intent = new Intent(mContext, BargainDetailsActivity.class);
        // The detail screen receives only the row's code, under the key "code".
        intent.putExtra("code", list.get(position).getNP_Code());
        startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  //成功请求列表
                    BargainBidBean bean = (BargainBidBean) msg.obj;

                    // Syncs page to the page the server actually returned, so the next onLoadMore
                    // asks for the page after it.
                    page = bean.getPageNumber();
                    adapter.addData(bean.getList());

                    // loadMoreComplete lets the next scroll to the end call onLoadMore again,
                    // while loadMoreEnd stops further load-more calls and shows the end state.
                    if (bean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case 5:
                    adapter.removeAt(position);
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
}
