/*
 * Base fragment that holds its context, title, icon and a prebuilt root view. onCreateView returns
 * mContainer and first removes it from any earlier parent, so the same view can be shown again
 * when the fragment's view is recreated.
 */
package com.garnevik.tender.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class MyBaseFragment extends Fragment {

    /**
     * 当前Fragment渲染的视图View
     */
    public ViewGroup mContainer;

    public Context mContext;
    /**
     * 标题
     */
    public String mTitle;
    /**
     * 图标
     */
    public int mIconResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the host activity as the context once, at creation.
        mContext = this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Detaching is needed because a view that still has a parent throws when it is added to a
        // new container. If a subclass never sets mContainer, this returns null and the fragment
        // has no UI.
        if (mContainer != null && mContainer.getParent() != null) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        return mContainer;
    }
}
