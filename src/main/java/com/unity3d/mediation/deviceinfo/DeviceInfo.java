/*
 * Record of basic device facts (maker, model, API level, OS version and a connectivity code),
 * checked on construction and exposed as public final fields.
 */
package com.unity3d.mediation.deviceinfo;

import com.bumptech.glide.load.engine.s;
import kotlin.jvm.internal.Intrinsics;

/**
 * Relevant device information.
 */
public class DeviceInfo {
   public final String make;
   public final String model;
   public final int apiLevel;
   public final String osVersion;
   public final int connectivityType;

   /**
    * Throws on a null make, model or osVersion through the Kotlin intrinsic checks before any
    * field is set; apiLevel is stored without any check.
    */
   public DeviceInfo(String make, String model, int apiLevel, String osVersion, int deviceConnectivityType) {
      Intrinsics.checkNotNullParameter(make, "make");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(osVersion, "osVersion");
      s.a(deviceConnectivityType, "deviceConnectivityType");

      this.make = make;
      this.model = model;
      this.apiLevel = apiLevel;
      this.osVersion = osVersion;
      this.connectivityType = deviceConnectivityType;
   }
}
