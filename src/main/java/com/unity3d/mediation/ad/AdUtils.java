package com.unity3d.mediation.ad;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

public final class AdUtils {
   /**
    * @param startTimeMs the beginning of the elapsed realtime.
    * @return the elapsed realtime minus the starting time, or 0 if the starting time is 0.
    */
   public static long elapsedSince(long startTimeMs) {
      // A start of 0 is treated as unset and gives 0 rather than the whole time since boot.
      // elapsedRealtime is monotonic, so wall-clock changes don't skew the result.
      return startTimeMs == 0 ? 0 : SystemClock.elapsedRealtime() - startTimeMs;
   }

   /**
    * @return the {@link Timestamp} of the current time [UTC].
    */
   public static Timestamp currentTimestamp() {
      final long millis = System.currentTimeMillis();
      final long seconds = millis / 1000L;

      // Splits millis into whole seconds and the nanosecond remainder. For example, 5123 ms gives
      // 5 s and 123 * 1,000,000 = 123,000,000 ns. The remainder stays under 1000 ms, so the int
      // cast cannot overflow.
      return Timestamp.newBuilder()
         .setSeconds(seconds)
         .setNanos((int) ((millis - (seconds * 1000L)) * 1000000L))
         .build();
   }


   /**
    * @param adNetwork an ad network name.
    * @return the mediation ad-network name.
    */
   public static final String getNetworkName(final AdNetwork adNetwork) {
      return adNetwork == null
         ? AdNetwork.UNKNOWN.name()
         : adNetwork.name();
   }

   /**
    * @param adNetwork the public ad network name.
    * @return the ad-network SDK version of the adapter for the ad-network, or "N/A".
    */
   public static String getAdapterVersion(final Enums.AdNetworkName adNetwork) {
      final AdapterSummary adapterSummary = MediationAdaptersManager.INSTANCE
         .getInfoForAdNetwork(toAdNetwork(adNetwork));

      // Returns the network's SDK version, while getAdapterName returns the adapter's SDK version.
      // Both give "N/A" when the lookup returns null.
      return adapterSummary == null
         ? "N/A"
         : adapterSummary.adNetworkSdkVersion;
   }

   /**
    * @param adNetwork the public ad network name.
    * @return the adapter SDK version of the adapter for the ad-network, or "N/A".
    */
   public static String getAdapterName(final Enums.AdNetworkName adNetwork) {
      final AdapterSummary adapterSummary = MediationAdaptersManager.INSTANCE
         .getInfoForAdNetwork(toAdNetwork(adNetwork));

      return adapterSummary == null
         ? "N/A"
         : adapterSummary.adapterSdkVersion;
   }

   /**
    * @param adNetwork the public ad network name.
    * @return the mediation ad network name.
    */
   public static AdNetwork toAdNetwork(final Enums.AdNetworkName adNetwork) {
      if (adNetwork == null) {
         return AdNetwork.UNKNOWN;
      }

      // UNITYADS maps to AdNetwork.UNITY. A null value, or any enum value without a case here,
      // maps to UNKNOWN rather than throwing.
      switch (adNetwork) {
         case ADMOB:
            return AdNetwork.ADMOB;
         case APPLOVIN:
            return AdNetwork.APPLOVIN;
         case UNITYADS:
            return AdNetwork.UNITY;
         case ADCOLONY:
            return AdNetwork.ADCOLONY;
         case FACEBOOK:
            return AdNetwork.FACEBOOK;
         case VUNGLE:
            return AdNetwork.VUNGLE;
         case IRONSOURCE:
            return AdNetwork.IRONSOURCE;
         case MOPUB:
            return AdNetwork.MOPUB;
      }

      return AdNetwork.UNKNOWN;
   }
}
