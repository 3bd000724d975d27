/*
 * Lists the user's submitted bids in a paged, pull-to-refresh list, opens a tapped bid in
 * BiddingDataActivity, and deletes a bid after a long press and a confirmation. Page requests and
 * delete requests pass the same handler, which appends returned pages, removes a deleted row and
 * stops the refresh spinner. The request methods and the handler share list and page. position
 * carries the long-pressed row from onItemLongClick to the handler's removal step, so a removal
 * only targets the right row when it follows that long press.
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
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class BidFragment extends MyBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
        OnLoadMoreListener, OnItemLongClickListener {

    View v;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout layBack;
    TextView txtTitle;
    private MyBiddingAdapter adapter;
    private List<MyBiddingBean.ListBean> list;
    private int page = 1;
    /**
     * Index of the row last long-pressed; the handler reads it when it removes a deleted row.
     */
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
        txtTitle.setText("投标列表");

        LinearLayout.LayoutParams laParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        laParams.height = OtherUtils.getStatusBarHeight(mContext);
        v.setLayoutParams(laParams);

        list = new ArrayList<>();

        swipeRefreshLayout.setColorSchemeResources(R.color.c_zhuti);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // This same list is handed to the adapter, and the click handlers index into it with
        // adapter positions.
        adapter = new MyBiddingAdapter(R.layout.item_list_mybiddingact, list);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // A long press is the only way into deletion.
        adapter.setOnItemLongClickListener(this);

        adapter.setEmptyView(R.layout.layout_kong);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        ((DefaultItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the rows and reloads page 1 on every resume, for example after returning from the
        // bid detail screen.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        // The handler is passed so the reply comes back through this fragment's handleMessage.
        HttpUtils.getBidList("", 1, handler, ((Activity) mContext));
    }


    private void initHttp() {
        PreferencesUtil.getPreferences("U_Validation", false).booleanValue();
    }

    @Override
    public void onRefresh() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        HttpUtils.getBidList("", 1, handler, ((Activity) mContext));
        // Message 30 stops the spinner 300 ms after the pull, independent of when the reply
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
        // Asks for the page after the current one; for example, page 1 becomes a request for page
        // 2.
        HttpUtils.getBidList("", ++page, handler, ((Activity) mContext));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Ignores a click while no rows are loaded, so list.get cannot run on an empty list.
        if (list.size() == 0)
            return;
        Intent intent = new Intent(mContext, BiddingDataActivity.class);
        intent.putExtra("code", list.get(position).getB_Code());
        // This screen passes type 2, while the project list in BiddingFragment opens the same
        // activity with type 1.
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  //成功请求列表
                    MyBiddingBean bean = (MyBiddingBean) msg.obj;

                    // Keeps page equal to the page the server returned, so the next load-more
                    // request continues from there.
                    page = bean.getPageNumber();
                    adapter.addData(bean.getList());

                    // With more pages, load-more is re-armed; otherwise the module shows its end
                    // state and stops calling onLoadMore.
                    if (bean.isHasNextPage()) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    break;
                case 5:
                    // Removes the row at position, the index stored by the last long press.
                    adapter.removeAt(position);
                    break;
                case 30:
                    // Stops the pull-to-refresh spinner after the delay posted in onRefresh.
                    swipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Stores the pressed index, then rejects rows the server marks as not deletable with a toast;
     * otherwise it shows a confirmation that names the project, and confirming sends the delete
     * request by the row's code with the handler. Both branches return true, so the long press
     * counts as handled.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        this.position = position;
        if (!list.get(position).isB_AllowDelete()) {
            ToastUtils.show("当前项目不可删除");
            return true;
        }
        MessageDialog.show(((AppCompatActivity) mContext), "提示", "确定要删除已投标项目" + list.get(position).getB_PName() + "吗?", "确定", "取消")
                .setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Here position is the method parameter captured by the listener, and v is
                        // the dialog button; both hide the fields of the same names.
                        HttpUtils.getBidDelete(list.get(position).getB_Code(), handler, ((Activity) mContext));
                        return false;
                    }
                });

        return true;
    }
}
