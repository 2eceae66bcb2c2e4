/*
 * Counter with a completion callback: a() increments and b() decrements, and the stored Runnable
 * runs whenever the count is at or below zero after a decrement, or immediately in c() if it
 * already is.
 */
package com.unity3d.scar.adapter.common;

public final class a {

    public int a = 0;
    public Runnable b;

    public final synchronized void a() {
        a += 1;
    }

    public final synchronized void b() {
        a -= 1;

        // Because the test is at or below zero, extra b() calls keep rerunning the callback.
        if (a <= 0) {
            Runnable callback = this.b;
            if (callback != null) {
                callback.run();
            }
        }
    }

    public final synchronized void c(Runnable callback) {
        this.b = callback;

        if (a <= 0) {
            callback.run();
        }
    }
}
