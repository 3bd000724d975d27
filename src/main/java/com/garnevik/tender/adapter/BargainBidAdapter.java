/*
 * Binds each bargaining record, with the library's load-more support, into a row inflated from the
 * layout id passed to the constructor. The list library calls convert for every row it binds,
 * including reused rows, so each view is set again from the item every time.
 */
package com.garnevik.tender.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.BargainBidBean;

import java.util.List;

public class BargainBidAdapter extends BaseQuickAdapter<BargainBidBean.ListBean, BaseViewHolder> implements
        LoadMoreModule {


    public BargainBidAdapter(int layoutResId, List<BargainBidBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainBidBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getNP_PName());
        helper.setText(R.id.txt_type, item.getNP_TypeName());
        // Times are shown exactly as the item returns them, after a fixed label; nothing here
        // parses or formats them.
        helper.setText(R.id.txt_b_time, "议价时间：" + item.getNP_AddTimeStr());
        helper.setText(R.id.txt_b_songhun_time, "送货要求日期：" + item.getNP_Date());
        helper.setText(R.id.txt_jb, item.getNP_UserConfirmStateStr());
        helper.setText(R.id.txt_b_name_phone, item.getNP_Contacts());
        helper.setText(R.id.txt_b_name_phone2, item.getNP_Tel());
        helper.setText(R.id.txt_b_state, item.getNP_StateStr());
    }
}
