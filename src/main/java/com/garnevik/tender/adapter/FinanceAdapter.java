/*
 * Binds finance records into list rows. convert fills the quantity, price, period and lead-time
 * fields, then builds two status lines that add a time only when the item has one.
 */
package com.garnevik.tender.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.FinanceBean;

import java.util.List;

public class FinanceAdapter extends BaseQuickAdapter<FinanceBean.ListBean, BaseViewHolder> implements
        LoadMoreModule {


    public FinanceAdapter(int layoutResId, List<FinanceBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getD_PName());
        helper.setText(R.id.txt_type, item.getD_TypeName());
        helper.setText(R.id.txt_b_songhun_time, item.getD_Date());
        // Appending an empty string makes the number text, so the text overload of setText is
        // chosen instead of the one that reads an int as a string resource id.
        helper.setText(R.id.txt_b_numormoney, item.getD_Number()+"");
        helper.setText(R.id.txt_b_numormoney2, item.getD_PriceStr());
        helper.setText(R.id.txt_b_zhouqi, item.getD_AccountingPeriodStr());
        helper.setText(R.id.txt_b_zhouqi2, item.getD_LeadTime());
        helper.setText(R.id.txt_jb, item.getD_StateStr());

        // TextUtils.isEmpty is true for null or empty, so a missing delivery time leaves only the
        // state. Otherwise the state and time are joined by two spaces, so state S and time T give
        // "S  T".
        if (TextUtils.isEmpty(item.getD_DeliveryTimeStr())) {
            helper.setText(R.id.txt_b_state, item.getD_StateStr());
        } else {
            helper.setText(R.id.txt_b_state, item.getD_StateStr() + "  " + item.getD_DeliveryTimeStr());
        }
        // The settlement line follows the same rule, using the settlement time.
        if (TextUtils.isEmpty(item.getD_SettlementTimeStr())) {
            helper.setText(R.id.txt_jiesuan_state, item.getD_SettlementStateStr());
        } else {
            helper.setText(R.id.txt_jiesuan_state, item.getD_SettlementStateStr() + "  " + item.getD_SettlementTimeStr());
        }

    }
}
