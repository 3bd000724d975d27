/*
 * Shows project photos in a list, loading each item's picture URL into the row's image view with
 * Glide.
 */
package com.garnevik.tender.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnevik.tender.R;
import com.garnevik.tender.bean.ProjectPhotosBean;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<ProjectPhotosBean, BaseViewHolder> implements
        LoadMoreModule {


    public PicAdapter(int layoutResId, List<ProjectPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectPhotosBean item) {
        // Glide ties the load to the adapter's context and cancels any earlier request on the same
        // image view, so a reused row does not show a stale photo.
        Glide.with(getContext()).load(item.getPic_url()).into((ImageView) helper.getView(R.id.img));

    }
}
