/*
 * Logs at fine level whether an s2s callback event was sent, and ignores both the response and the
 * exception.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.EventQueue;

import okhttp3.d0;

public final class LoggingS2sCallback implements EventQueue.Callback {
   @Override
   public void onSuccess(d0 response) {
      Logger.fine("Successfully sent s2s callback event");
   }

   @Override
   public void onFailure(Exception exception) {
      Logger.fine("Failed to send an s2s callback event");
   }
}
