/*
 * Binds won-bid records into list rows with library load-more support. convert copies each item's
 * name, type, dates, confirmation state, contact and phone into the row's text views.
 */
package com.garnevik.tender.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.WinBidBean;

import java.util.List;

public class WinBidAdapter extends BaseQuickAdapter<WinBidBean.ListBean, BaseViewHolder> implements
        LoadMoreModule {


    public WinBidAdapter(int layoutResId, List<WinBidBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinBidBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getBB_PName());
        helper.setText(R.id.txt_type, item.getBB_TypeName());
        // Both dates are shown as the item returns them, each after a fixed label, with no parsing
        // here.
        helper.setText(R.id.txt_b_time, "中标时间：" + item.getBB_AddTimeStr());
        helper.setText(R.id.txt_b_songhun_time, "送货要求日期：" + item.getBB_Date());

        // The button view holds the confirmation state text, while txt_b_state below holds the
        // general state.
        helper.setText(R.id.txt_jb, item.getBB_UserConfirmStateStr());

        helper.setText(R.id.txt_b_name_phone, item.getBB_Contacts());
        helper.setText(R.id.txt_b_name_phone2, item.getBB_Tel());
        helper.setText(R.id.txt_b_state, item.getBB_StateStr());

    }
}
