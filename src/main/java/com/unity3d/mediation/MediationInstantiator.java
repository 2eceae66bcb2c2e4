package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterInstance;

import java.util.ArrayList;

/**
 * <p>The MediationInstantiator is in charge of registering adapters and
 * providing adapter instances.</p>
 */
public interface MediationInstantiator {
   /**
    * Registers adapters.
    *
    * @param key Identifier of the entity registering the adapters.
    * @param config Configuration of the adapter that will be registered.
    *
    */
   void register(String key, AdapterConfig config);

   /**
    * Sets the timeout when requesting instances.
    *
    * @param timeoutMs The new timeout in milliseconds
    */
   void setTimeoutMillis(long timeoutMs);

   /**
    * Gets the adapter instances that support the adType.
    *
    * @param key Identifier of the registered adapter configs.
    *
    * @param adType type of ad requested by the sdk caller (banner,
    *               interstitial, etc)
    *
    * @return The instances of adapters that are available for the adType.
    */
   ArrayList<AdapterInstance> getInstances(String key, String adType);
}
