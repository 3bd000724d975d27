/*
 * Shows the user's own bids that match the "key" argument in a paged list with pull-to-refresh,
 * and lets a long press delete a bid. Each resume and each pull clears the shared list and asks
 * for page 1, and scrolling to the end asks for the next page. A long press saves the row in
 * position and, once the user confirms, sends the delete request. Replies come to handler: what 1
 * adds a page, what 5 removes the saved row, and what 30 stops the spinner.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.act.BiddingDataActivity;
import com.garnevik.tender.adapter.MyBiddingAdapter;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.bean.MyBiddingBean;
import com.garnevik.tender.utils.HttpUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchBidFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener, OnItemLongClickListener {

    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Current page. It is reset to 1, increased by onLoadMore, then replaced by the server's page
     * number in the list reply.
     */
    private int page = 1;//分页
    /**
     * Row of the last long press. The handler removes the adapter item at this index when the
     * delete succeeds.
     */
    private int position;//记录长按的位置

    /**
     * Shared with the adapter, so clearing it and notifying the adapter empties the screen, and
     * removeAt updates both.
     */
    private List<MyBiddingBean.ListBean> list;
    private MyBiddingAdapter adapter;

    /**
     * Saved by initHttp and reused by onRefresh and onLoadMore for the same search.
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
        adapter = new MyBiddingAdapter(R.layout.item_list_mybiddingact, list);
        recyclerview.setAdapter(adapter);
        //监听事件
        adapter.setOnItemClickListener(this); //条目点击回调
        adapter.getLoadMoreModule().setOnLoadMoreListener(this); //加载更多
        // Long presses go to onItemLongClick, which handles deletion.
        adapter.setOnItemLongClickListener(this);
        //设置数据为空的占位页
        adapter.setEmptyView(R.layout.layout_kong);
        //加入自带的动画样式
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        //关闭条目变化动画
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerview.getItemAnimator();
        // Turns off change animations so rows rebound in place are not cross-faded.
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so changes made in the bid screen show when the
        // user comes back.
        initHttp();
    }

    public void initHttp() {
        // Needs an arguments bundle. With a missing or empty key nothing is cleared and no request
        // is sent.
        keyWord = getArguments().getString("key");
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        //重置数据
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;

        // Asks for page 1; the cast assumes mContext is the host Activity.
        HttpUtils.getBidList(keyWord, 1, handler, (Activity) mContext);
    }

    //SwipeRefreshLayout的相应方法
    @Override
    public void onRefresh() {
        // With no saved keyword, a pull only stops the spinner.
        if (TextUtils.isEmpty(keyWord)) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        //重置数据
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;

        HttpUtils.getBidList(keyWord, 1, handler, (Activity) mContext);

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
        HttpUtils.getBidList(keyWord, page, handler, (Activity) mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(mContext, BiddingDataActivity.class);
        intent.putExtra("code", list.get(position).getB_Code());
        // type 2 is sent along with the bid code to BiddingDataActivity.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the dialog appears, because the delete reply arrives later and needs to
        // know which row to remove.
        this.position = position;
        // Rows the server does not mark as deletable only show a toast, and no dialog is opened.
        if (!list.get(position).isB_AllowDelete()) {
            ToastUtils.show("当前项目不可删除");
        } else {
            // The confirm dialog names the project; the cast assumes the host is an
            // AppCompatActivity.
            MessageDialog.show(((AppCompatActivity) mContext), "提示", "确定要删除已投标项目" + list.get(position).getB_PName() + "吗?", "确定", "取消")
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            //删除投标
                            HttpUtils.getBidDelete(list.get(position).getB_Code(), handler, (Activity) mContext);
                            return false;
                        }
                    });
        }
        // Returns true to mark the long press as handled.
        return true;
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
                    MyBiddingBean myBidBean = (MyBiddingBean) msg.obj;
                    page = myBidBean.getPageNumber();
                    adapter.addData(myBidBean.getList());
                    if (myBidBean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case 5:// 删除数据成功
                    // Removes the row saved in position from both the adapter and the shared list.
                    adapter.removeAt(position);
                    break;
            }
        }
    };
}
