package com.unity3d.mediation.s2s;

import androidx.lifecycle.d0;

import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.EventQueue;

public final class S2sCallbackSender implements S2sTracker {
    public final d0 scope;
    public final EventQueue tracker;
    public final RetryManager retryManager;
    public String hostname;

    public S2sCallbackSender(d0 scope, EventQueue tracker, RetryManager retryManager) {
        this.scope = scope;
        this.tracker = tracker;
        this.retryManager = retryManager;
        // Starts as an empty string, so hostname is never null before its first assignment.
        this.hostname = "";
    }
}
