/*
 * Stand-in for the MNImageBrowser library's option names that the app passes. Written for this
 * app's callers.
 */
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {

    public enum TransformType {
        Transform_Default
    }

    public enum IndicatorType {
        Indicator_Number
    }

    public enum ScreenOrientationType {
        Screenorientation_Default,
        ScreenOrientation_Portrait
    }
}
