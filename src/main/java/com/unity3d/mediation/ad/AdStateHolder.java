package com.unity3d.mediation.ad;

import kotlin.jvm.internal.Intrinsics;
import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * @suppress
 *
 * {@link AtomicReference} holder for the {@link AdState}.
 */
public final class AdStateHolder {

   /**
    * The ad unit id.
    */
   public final String adUnitId;

   /**
    * Starts as UNLOADED. AtomicReference lets threads read and replace the state without locking;
    * setState does a plain set, so the last write wins.
    */
   public final AtomicReference<AdState> state;

   /**
    * @param adUnitId the ad-unit id.
    */
   public AdStateHolder(final String adUnitId) {
      super();
      Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");

      this.adUnitId = adUnitId;
      this.state = new AtomicReference<>(AdState.UNLOADED);
   }

   /**
    * Set the new state.
    *
    * @param state the new {@link AdState}.
    */
   public final void setState(final AdState state) {
      Intrinsics.checkNotNullParameter(state, "state");

      this.state.set(state);
   }
}
