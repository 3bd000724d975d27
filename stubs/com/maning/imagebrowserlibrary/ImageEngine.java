/*
 * Stand-in for the MNImageBrowser library's image loader interface. Written for this app's
 * callers.
 */
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
