/*
 * Wraps a caller's EventQueue.Callback so that the outcome of each attempt decides whether the
 * RetryExecutor schedules another, with attempt + 1 and a reason string. Whether the wrapped
 * callback hears of every attempt or only of responses where e() is true depends on
 * callbackFiringBehavior.
 */
package com.unity3d.mediation.retrymanager;

import kotlin.jvm.internal.Intrinsics;

import com.unity3d.mediation.tracking.EventQueue;

import kotlin.jvm.functions.l;
import kotlin.x;

import okhttp3.d0;

public final class RetryingCallback implements EventQueue.Callback {
   public final RetryExecutor executor;
   public final l<EventQueue.Callback, x> request;
   public final String tag;
   public final EventQueue.Callback callback;
   public final int callbackFiringBehavior;
   public final int attempt;

   public RetryingCallback(RetryExecutor executor, l request, String tag, EventQueue.Callback callback, int callbackFiringBehavior, int attempt) {
      this.executor = executor;
      this.request = request;
      this.tag = tag;
      this.callback = callback;
      this.callbackFiringBehavior = callbackFiringBehavior;
      this.attempt = attempt;
   }

   @Override
   public void onSuccess(d0 response) {
      // Unsuccessful responses are retried with the response code and message as the reason
      if (!response.e()) {
         // If c_3 is empty, the reason is d alone; otherwise it is d, then " - ", then c_3.
         this.executor.scheduleRetry(this.request, this.tag, this.callback, this.callbackFiringBehavior, this.attempt + 1, response.d + (response.c_3.length() == 0 ? "" : Intrinsics.stringPlus(" - ", response.c_3)));
      }

      // With behaviour 1 the wrapped callback sees every response, even one just queued for retry;
      // otherwise it sees only responses where e() is true.
      if (this.callbackFiringBehavior == 1 || response.e()) {
         this.callback.onSuccess(response);
      }

   }

   @Override
   public void onFailure(Exception exception) {
      String message = exception.getMessage();
      // A null message becomes "", so the retry reason is never null.
      if (message == null) {
         message = "";
      }

      this.executor.scheduleRetry(this.request, this.tag, this.callback, this.callbackFiringBehavior, this.attempt + 1, message);
      // For any other behaviour value, this class never forwards failures.
      if (this.callbackFiringBehavior == 1) {
         this.callback.onFailure(exception);
      }

   }
}
