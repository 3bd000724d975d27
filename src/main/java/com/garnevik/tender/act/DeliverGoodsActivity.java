/*
 * Shows a paged, pull-to-refresh list of delivery projects and opens a detail screen for a tapped
 * row. onResume and onRefresh clear the list and request page 1, and onLoadMore requests the next
 * page. Every result comes back to the shared handler, which appends the rows and tells the
 * load-more module whether more pages exist. The list, the adapter and the page counter are shared
 * by these callbacks, and initView must have created the list and adapter before onResume uses
 * them.
 */
package com.garnevik.tender.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.garnevik.tender.R;
import com.garnevik.tender.adapter.DeliverGoodsAdapter;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.DeliverGoodsBean;
import com.garnevik.tender.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliverGoodsActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {

    RelativeLayout layBack;
    TextView txtTitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    private DeliverGoodsAdapter adapter;
    /**
     * The same list object backs the adapter, so clearing it here must be followed by
     * notifyDataSetChanged.
     */
    private List<DeliverGoodsBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.lay_back).setOnClickListener(v -> onViewClicked());
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // onCreate runs before onResume, so the list and adapter exist before the first request.
        initView();
    }

    @Override
    public void onloginCallBack() {
        // When the base class calls this, the screen simply closes.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1, so rows are not appended twice.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getDeliveryList("", 1, handler, this);
    }

    private void initView() {
        txtTitle.setText("送货项目");
        list = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliverGoodsAdapter(R.layout.item_list_delivergoods_act, list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Shown by the adapter whenever the list holds no rows.
        adapter.setEmptyView(R.layout.layout_kong);
    }

    /**
     * The last page number reported by the server; onLoadMore requests page + 1.
     */
    private int page = 1;

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getDeliveryList("", 1, handler, this);
        // The spinner is stopped 300 ms later by message 30, whether or not the page-1 response
        // has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(this, DeliverGoodsDetailsActivity.class);
        // Only the row's D_Code is passed on, under the key "code", for the detail screen to use.
        intent.putExtra("code", list.get(position).getD_Code());
        startActivity(intent);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 30:
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                case 1:
                    DeliverGoodsBean bean = (DeliverGoodsBean) msg.obj;
                    // Takes the server's page number, so the next onLoadMore continues from the
                    // page that actually loaded.
                    page = bean.getPageNumber();
                    adapter.addData(bean.getList());
                    // With more pages the module stays ready to load more; otherwise loadMoreEnd
                    // stops further onLoadMore calls.
                    if (bean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    break;
            }
        }
    };

    @Override
    public void onLoadMore() {
        // Pre-increments page, so after page 1 this requests page 2.
        HttpUtils.getDeliveryList("", ++page, handler, this);
    }


}
