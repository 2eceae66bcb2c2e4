package com.unity3d.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Access to the internals of the base SDK.
 */
public interface SdkCore {

   /**
    * Returns the game id for the current sdk
    * @return String with the current game id
    */
   @NonNull String getGameId();

   /**
    * Returns the installation id
    * @return String with the current InstallationId
    */
   @Nullable String getInstallationId();

   /**
    * Initializes the SDK core.
    * @param callback Listener notified of the initialization result
    */
   void initialize(@NonNull IInitializationListener callback);
}
