/*
 * Adapts a list of ZoomImageView pages to a ViewPager, where each page object is the view itself.
 * A view is added to the container when its page is instantiated and removed when it is destroyed,
 * and isViewFromObject matches by identity. Because getItemPosition reports every page as gone,
 * each notifyDataSetChanged makes the pager rebuild all pages.
 */
package com.garnevik.tender.utils.pic;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

    private int mChildCount = 0;


    private List<ZoomImageView> imagelist;

    public ImageViewPagerAdapter(List<ZoomImageView> imagelist) {
        this.imagelist = imagelist;
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying the pager, so callers must call notifyDataSetChanged
     * afterwards.
     */
    public void addlist(List<ZoomImageView> imagelist) {
        this.imagelist = imagelist;
    }

    /**
     * Every branch returns POSITION_NONE, so mChildCount is counted down but never changes the
     * result.
     */
    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，强制重新创建页面
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return imagelist.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

            // A view can have only one parent, so this relies on destroyItem removing the same
            // view before the page is instantiated again.
            container.addView(imagelist.get(position));
            return imagelist.get(position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
