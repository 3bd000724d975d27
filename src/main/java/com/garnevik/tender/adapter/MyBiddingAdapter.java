/*
 * Binds the user's own bids into list rows, showing the bid details, a state label colored by its
 * state code, and two counts.
 */
package com.garnevik.tender.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.MyBiddingBean;

import java.util.List;

public class MyBiddingAdapter extends BaseQuickAdapter<MyBiddingBean.ListBean, BaseViewHolder> implements
        LoadMoreModule {


    public MyBiddingAdapter(int layoutResId, List<MyBiddingBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBiddingBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getB_PName());
        helper.setText(R.id.txt_type, item.getB_TypeName());
        // Number and unit are joined with one space, so 5 and "kg" give the label followed by "5
        // kg".
        helper.setText(R.id.txt_num_zhouqi, "投标数量：" + item.getB_Number() + " " + item.getB_Unit());
        helper.setText(R.id.txt_num_zhouqi2, "备货周期：" + item.getB_LeadTime());
        helper.setText(R.id.txt_time, "投标时间：" + item.getB_Time());

        helper.setText(R.id.txt_jb, item.getB_StateStr());
        // Only state 0 gets the theme color, and every other code gets grey. Both branches set a
        // color, so a reused row never keeps the previous row's color.
        if (item.getB_State() == 0) {
            helper.setTextColorRes(R.id.txt_jb, R.color.c_zhuti);
        } else {
            helper.setTextColorRes(R.id.txt_jb, R.color.c_99);
        }

        // An empty string is appended so the counts go in as text and are not read as string
        // resource ids.
        helper.setText(R.id.txt_b_num, item.getB_BidCount()+"");
        helper.setText(R.id.txt_b_num2, item.getB_NegotiatePriceCount()+"");

    }
}
