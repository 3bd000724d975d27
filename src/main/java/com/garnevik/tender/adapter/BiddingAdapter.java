/*
 * Binds bidding projects into list rows and chooses the look of the bid button from each item's
 * operating state. convert fills the text fields first. A switch on the state then decides whether
 * the button or the expired image shows and, for state 1, whether the item is already bid.
 */
package com.garnevik.tender.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.BiddingBean;

import java.util.List;

public class BiddingAdapter extends BaseQuickAdapter<BiddingBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public BiddingAdapter(int layoutResId, List<BiddingBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiddingBean.ListBean item) {
        helper.setText(R.id.txt_type, item.getP_TypeName());
        helper.setText(R.id.txt_name, item.getP_Name());
        helper.setText(R.id.txt_num_danwei, "项目数量:" + item.getP_Number());
        helper.setText(R.id.txt_num_danwei2, "项目单位:" + item.getP_Unit());
        // Start and end times are joined by a fixed connector character into one range string.
        helper.setText(R.id.txt_time, item.getP_StartTime() + "至" + item.getP_EndTime());


        switch (item.getP_OperatingState()) {
            // State 1 sets both visibilities because the list may reuse a row that last showed a
            // state-3 item with the button hidden.
            case 1:
                helper.getView(R.id.txt_jb).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_guoqi).setVisibility(View.GONE);
                // An item that is already bid gets the grey background with grey text. Otherwise the
                // button gets the themed background with white text.
                if (item.isBid()) {
                    helper.setText(R.id.txt_jb, "已竞标");
                    helper.setBackgroundResource(R.id.txt_jb, R.drawable.bj_ee10_view);
                    helper.setTextColorRes(R.id.txt_jb, R.color.c_99);
                } else {
                    helper.setText(R.id.txt_jb, "竞标");
                    helper.setBackgroundResource(R.id.txt_jb, R.drawable.bj_zhuti10_view);
                    helper.setTextColorRes(R.id.txt_jb, R.color.white);
                }

                break;
            // State 2 sets the grey background, color and text itself, because a reused row may
            // still carry the themed look from state 1.
            case 2:
                helper.setBackgroundResource(R.id.txt_jb, R.drawable.bj_ee10_view);
                helper.setTextColorRes(R.id.txt_jb, R.color.c_99);
                helper.setText(R.id.txt_jb, "未开始");
                helper.getView(R.id.txt_jb).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_guoqi).setVisibility(View.GONE);
                break;
            // State 3 swaps the button for the expired image; INVISIBLE keeps the button's space
            // in the layout, where GONE would collapse it.
            case 3:
                helper.getView(R.id.img_guoqi).setVisibility(View.VISIBLE);
                helper.getView(R.id.txt_jb).setVisibility(View.INVISIBLE);
                break;


        }
    }
}
