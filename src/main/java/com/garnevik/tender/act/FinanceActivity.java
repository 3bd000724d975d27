/*
 * Shows a paged, pull-to-refresh list of settlement records. Each load passes a page number and
 * the handler to HttpUtils.getSettlementList. Handler message 1 appends the returned FinanceBean
 * page to the adapter and sets the load-more footer state. Message 30 hides the refresh spinner.
 * The list and the page counter are shared by onResume, onRefresh, onLoadMore and the handler, and
 * initView must run in onCreate first because it creates both the list and the adapter.
 */
package com.garnevik.tender.act;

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
import com.garnevik.tender.adapter.FinanceAdapter;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.FinanceBean;
import com.garnevik.tender.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener {
    //跳转页码
    private int page = 1;
    /**
     * Backing list given to the adapter in initView. onResume and onRefresh clear it so that a
     * fresh page 1 is not appended after the rows already shown.
     */
    private List<FinanceBean.ListBean> list;
    /*界面*/
    RelativeLayout layBack;
    TextView txtTitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    /*刷新*/
    private FinanceAdapter adapter;

    /**
     * Created while the activity is built on the main thread, so its messages run there and may
     * touch the adapter and refresh view directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A message with what 1 is expected to carry a FinanceBean in obj. The page
                    // counter is then replaced by the page number the response reports, which
                    // keeps later load-more requests in step with it.
                    FinanceBean bean = (FinanceBean) msg.obj;
                    // 获取当前页
                    page = bean.getPageNumber();
                    // 刷新
                    adapter.addData(bean.getList());
                    //判断是否还有下一页
                    if (bean.isHasNextPage()) {
                        // loadMoreComplete lets the footer trigger onLoadMore again on the next
                        // scroll to the end. loadMoreEnd stops further triggers until the data is
                        // reset.
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case 30:
                    //下拉停止刷新
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance);
        layBack = (RelativeLayout) findViewById(R.id.lay_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onViewClicked();
            }
        });
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    public void onloginCallBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every return to the screen, including the first start right after
        // onCreate. Without the clear, addData would append page 1 after the old rows.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getSettlementList("", 1,handler,this);
    }

    private void initView() {
        txtTitle.setText("财务");
        list = new ArrayList<>();
        //下拉框获取资源
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);//获取资源；
        //下拉框监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //recuclerview
        recyclerview.setLayoutManager(new LinearLayoutManager(FinanceActivity.this));
        adapter = new FinanceAdapter(R.layout.item_list_finance_act, list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //adapter加载监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setEmptyView(R.layout.layout_kong);
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getSettlementList("", 1,handler,this);
        // The spinner is hidden after a fixed 300 ms through message 30, whether or not the
        // response has arrived by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(30);
            }
        }, 300);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // Advances before the request: for example, page 1 becomes 2 and page 2 is requested. The
        // handler later overwrites page with the number in the response.
        page++;
        HttpUtils.getSettlementList("", page,handler,this);
    }
}
