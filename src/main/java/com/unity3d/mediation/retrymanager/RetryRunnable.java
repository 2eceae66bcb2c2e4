/*
 * Performs one attempt of a retried request. Running it invokes the stored request with a new
 * RetryingCallback that carries the same executor, tag, final callback, firing behaviour and
 * attempt number.
 */
package com.unity3d.mediation.retrymanager;

import com.bumptech.glide.load.engine.s;

import com.unity3d.mediation.tracking.EventQueue;

import kotlin.jvm.functions.l;

public final class RetryRunnable implements Runnable {
   public final RetryExecutor executor;
   public final l request;
   public final String tag;
   public final EventQueue.Callback callback;
   public final int callbackFiringBehavior;
   public final int attempt;

   public RetryRunnable(RetryExecutor executor, l request, String tag, EventQueue.Callback callback, int callbackFiringBehavior, int attempt) {
      this.executor = executor;
      this.request = request;
      this.tag = tag;
      this.callback = callback;
      this.callbackFiringBehavior = callbackFiringBehavior;
      this.attempt = attempt;
   }

   @Override
   public void run() {
      s.a(callbackFiringBehavior, "$callbackFiringBehavior");
      // The attempt number is passed on unchanged, and RetryingCallback adds one when it schedules
      // the next try.
      request.invoke(new RetryingCallback(executor, request, tag, callback, callbackFiringBehavior, attempt));
   }
}
