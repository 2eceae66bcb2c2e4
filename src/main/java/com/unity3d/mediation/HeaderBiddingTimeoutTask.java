/*
 * Runs when a header bidding token fetch exceeds its time limit and reports a timeout failure to
 * the listener. It shares a completion flag with the code that forwards the adapter's answer.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import ai.prinolix.ads.StringBuilderFactory;
import ai.prinolix.ads.loggers.LogFormatter;

public final class HeaderBiddingTimeoutTask extends TimerTask {
    public final AtomicBoolean completed;
    public final IHeaderBiddingTokenFetchListener listener;
    public final long timeoutMillis;

    public HeaderBiddingTimeoutTask(AtomicBoolean completed, IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
        this.completed = completed;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        // compareAndSet lets the timeout report only while the flag is still unset; if it was
        // already set, the task does nothing, so the listener does not receive a late timeout from
        // this task.
        if (completed.compareAndSet(false, true)) {
            listener.onHeaderBiddingTokenFailed(
                    HeaderBiddingTokenError.AD_NETWORK_TIMED_OUT,
                    LogFormatter.format(StringBuilderFactory.create("Failed to retrieve token in "), timeoutMillis, " ms."));
        }
    }
}
