/*
 * Lists the user's own bids with pull-to-refresh, paging and long-press deletion. Loads go through
 * HttpUtils.getBidList with a page number and the handler. Message 1 appends a MyBiddingBean page
 * and sets the load-more footer state. Message 5 removes the row whose index the long press stored
 * in position. Tapping a row opens BiddingDataActivity in view mode for that bid's code. The list,
 * page and position fields are shared between the callbacks and the handler, and initView must run
 * in onCreate before onResume uses the list.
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
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.adapter.MyBiddingAdapter;
import com.garnevik.tender.base.MyBaseActivity;
import com.garnevik.tender.bean.MyBiddingBean;
import com.garnevik.tender.utils.HttpUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class MyBiddingActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener, OnItemLongClickListener {
    //跳转页码
    private int page = 1;
    /**
     * Backing list given to the adapter in initView. Clicks and long presses index into it, and
     * reloads clear it before page 1 is appended again.
     */
    private List<MyBiddingBean.ListBean> list;
    /*界面*/
    RelativeLayout layBack;
    TextView txtTitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    /*刷新*/
    private MyBiddingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bidding);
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
        // Reloads page 1 on every return to the screen, including the first start after onCreate.
        // This means a bid changed elsewhere shows its current state, and old rows are not kept
        // ahead of the new page.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getBidList("", 1,handler,this);
    }

    private void initView() {
        txtTitle.setText("我的投标列表");
        list = new ArrayList<>();
        //下拉框获取资源
        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);//获取资源；
        //下拉框监听
        swipeRefreshLayout.setOnRefreshListener(this);
        //recuclerview
        recyclerview.setLayoutManager(new LinearLayoutManager(MyBiddingActivity.this));
        adapter = new MyBiddingAdapter(R.layout.item_list_mybiddingact, list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //adapter加载监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        adapter.setOnItemLongClickListener(this);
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
        HttpUtils.getBidList("", 1,handler,this);
        // Hides the spinner after a fixed 300 ms on a separate main-thread Handler, without
        // waiting for the response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 300);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //点击跳转招标数据
        Intent intent = new Intent(MyBiddingActivity.this, BiddingDataActivity.class);
        // position indexes the same list the adapter was built on, so the code sent belongs to the
        // tapped row.
        intent.putExtra("code", list.get(position).getB_Code());
        intent.putExtra("type",2);//标识查看用
        startActivity(intent);
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // Advances before the request: for example, page 1 becomes 2 and page 2 is requested. The
        // handler later replaces page with the number in the response.
        page++;
        HttpUtils.getBidList("", page,handler,this);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
        //长按对话框
        if (!list.get(position).isB_AllowDelete()) {
            ToastUtils.show("当前项目不可删除");
        }else {
            MessageDialog.show(MyBiddingActivity.this,"提示","确定要删除已投标项目"+list.get(position).getB_PName()+"吗?","确定","取消")
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The row is not removed here; removal waits for message 5 after the
                            // delete request.
                            HttpUtils.getBidDelete(list.get(position).getB_Code(),handler,MyBiddingActivity.this);
                            return false;
                        }
                    });
        }
        // Returning true consumes the long press so it is not also handled as a click.
        return true;
    }
    /**
     * Index of the row last long-pressed. It is set before the dialog opens and read when message
     * 5 arrives.
     */
    private int position;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A message with what 1 is expected to carry a MyBiddingBean in obj. The page
                    // counter then follows the page number in the response.
                    MyBiddingBean bean = (MyBiddingBean) msg.obj;
                    // 获取当前页
                    page = bean.getPageNumber();
                    // 刷新
                    adapter.addData(bean.getList());
                    //判断是否还有下一页
                    if (bean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case 5:
                    //删除成功
                    adapter.removeAt(position);
                    break;
            }
        }
    };
}
