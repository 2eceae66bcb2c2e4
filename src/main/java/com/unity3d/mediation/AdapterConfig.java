package com.unity3d.mediation;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.Map;

/**
 * Configuration of an adapter.
 */
public interface AdapterConfig {
   /**
    * Get the AdNetwork name as defined in the instantiation service proto.
    * @return The AdNetwork name.
    */
   @NonNull
   Enums.AdNetworkName getAdNetworkName();

   /**
    * Get the initialization parameters.
    * @return Map that holds the name/value of the parameters.
    */
   @NonNull
   Map<String, String> getInitParameters();

   /**
    * Get the header bidding configuration.
    * @return The header bidding config.
    */
   @NonNull
   HeaderBiddingConfig getBiddingConfig();

   /**
    * Request header bidding token.
    *
    * @param listener the listener callback
    * @param tmax the time limit of the request.
    *
    * @see IHeaderBiddingTokenFetchListener
    */
   void fetchBiddingToken(@NonNull final IHeaderBiddingTokenFetchListener listener, final long tmax);
}
