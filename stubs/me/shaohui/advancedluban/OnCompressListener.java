/*
 * Stand-in for the Advanced Luban image compressor's listener. Written for this app's callers.
 */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
