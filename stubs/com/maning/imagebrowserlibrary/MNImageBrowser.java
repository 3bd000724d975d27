/*
 * Stand-in for the MNImageBrowser library: collects the image list and start position and opens
 * the app's own full-screen pager (ImgePagerActivity), which loads the images itself. Written for
 * this app's callers.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;

import com.garnevik.tender.utils.pic.ImgePagerActivity;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {
    private final Context context;
    private ArrayList<String> imageList = new ArrayList<>();
    private int currentPosition;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        return this;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        return this;
    }

    /** Opens the images full screen at the current position. */
    public void show(View view) {
        ImgePagerActivity.startImagePagerActivity(context, imageList, currentPosition);
    }
}
