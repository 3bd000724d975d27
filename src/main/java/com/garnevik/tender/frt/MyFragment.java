/*
 * Builds the account page from the fragment arguments and sends each row tap to onViewClicked. The
 * layout is inflated only once, into the shared mContainer. onViewClicked opens the matching
 * activity by view id. The delivery and finance rows open only if the stored "U_Validation" flag
 * is true.
 */
package com.garnevik.tender.frt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.garnevik.tender.R;
import com.garnevik.tender.act.DeliverGoodsActivity;
import com.garnevik.tender.act.FinanceActivity;
import com.garnevik.tender.act.SetActivity;
import com.garnevik.tender.act.UserDataActivity;
import com.garnevik.tender.base.MyBaseFragment;
import com.garnevik.tender.utils.OtherUtils;
import com.garnevik.tender.utils.PreferencesUtil;

public class MyFragment extends MyBaseFragment {

    TextView txtName;
    TextView txtPhone;
    RelativeLayout layUserdata;
    RelativeLayout laySet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is built and null is
        // returned.
        if (container == null) {
            return null;
        }
        // mContainer is kept across calls, so inflation, view lookups and listeners are set up
        // only the first time. Later calls reuse those views and do not read the name and phone
        // from the arguments again.
        if (mContainer == null) {
            // Inflated with no parent, so the root is not attached here.
            mContainer = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.fragment_my, null);
            txtName = mContainer.findViewById(R.id.txt_name);
            txtPhone = mContainer.findViewById(R.id.txt_phone);
            layUserdata = mContainer.findViewById(R.id.lay_userdata);
            laySet = mContainer.findViewById(R.id.lay_set);
            mContainer.findViewById(R.id.lay_money).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
            mContainer.findViewById(R.id.lay_songhuo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
            mContainer.findViewById(R.id.lay_set).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
            mContainer.findViewById(R.id.lay_userdata).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
            //数据
            if (TextUtils.isEmpty(getArguments().getString("name")))
                txtName.setText("名称(未填写)");
            else
                txtName.setText(getArguments().getString("name"));
            // Needs an arguments bundle, or getArguments() is null and this throws. A missing or
            // empty "name" shows the not-filled placeholder above. "phone" is shown as given, so a
            // missing phone leaves the text empty.
            txtPhone.setText(getArguments().getString("phone"));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Chooses the screen by the tapped view's id. The profile and settings rows open directly,
     * while delivery and finance first check the validation flag.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lay_userdata) {
            OtherUtils.jumpAc(mContext, UserDataActivity.class);
        } else if (id == R.id.lay_set) {
            OtherUtils.jumpAc(mContext, SetActivity.class);
        } else if (id == R.id.lay_songhuo) {
            // The flag defaults to false, so a user with no stored validation result sees the
            // toast asking them to finish the profile review and stays on this page.
            if (!PreferencesUtil.getPreferences("U_Validation",false)){
                ToastUtils.show("您的信息还未完善审核，请到个人信息查看！");
                return;
            }
            OtherUtils.jumpAc(mContext, DeliverGoodsActivity.class);
        } else if (id == R.id.lay_money) {
            // Same check as the delivery row: without the stored validation flag the finance
            // screen is not opened.
            if (!PreferencesUtil.getPreferences("U_Validation",false)){
                ToastUtils.show("您的信息还未完善审核，请到个人信息查看！");
                return;
            }
            OtherUtils.jumpAc(mContext, FinanceActivity.class);
        }
    }

}
