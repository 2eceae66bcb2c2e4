package com.unity3d.scar.adapter.common;

import android.app.Activity;

/**
 * Runnable that triggers an Ad Show on a given adapter.
 */
public final class h implements Runnable {

    public final i b;
    public final Activity a;

    public h(i adapter, Activity activity) {
        this.b = adapter;
        this.a = activity;
    }

    /**
     * Reads the adapter's c field when run, not when constructed.
     */
    @Override
    public final void run() {
        b.c.show(a);
    }

}
