/*
 * Holds a Handler bound to the main looper, so any work posted through it runs on the Android main
 * thread.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    public final Handler mainHandler;

    public MainThreadHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
