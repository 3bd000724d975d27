/*
 * Binds delivery records into list rows with library load-more support. convert copies each item's
 * fields into the row's text views and puts fixed labels before the two dates.
 */
package com.garnevik.tender.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.DeliverGoodsBean;

import java.util.List;

public class DeliverGoodsAdapter extends BaseQuickAdapter<DeliverGoodsBean.ListBean, BaseViewHolder> implements
        LoadMoreModule {


    public DeliverGoodsAdapter(int layoutResId, List<DeliverGoodsBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverGoodsBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getD_PName());
        helper.setText(R.id.txt_type, item.getD_TypeName());
        helper.setText(R.id.txt_b_songhun_time, "送货要求日期：" + item.getD_Date());
        // The same state text fills both this view and the state view below, so a row shows it
        // twice.
        helper.setText(R.id.txt_jb, item.getD_StateStr());
        helper.setText(R.id.txt_b_name_phone, item.getD_Contacts());
        helper.setText(R.id.txt_b_name_phone2, item.getD_Tel());
        // The transfer time is set last but goes to its own view, so the order of these calls has
        // no effect.
        helper.setText(R.id.txt_b_state, item.getD_StateStr());
        helper.setText(R.id.txt_b_time, "转入时间：" + item.getD_AddTimeStr());


    }
}
