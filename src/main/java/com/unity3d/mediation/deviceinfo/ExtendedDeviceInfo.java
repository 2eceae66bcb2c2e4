/*
 * Extends the basic device record with screen size, user agent, language and a device type code,
 * as assembled by DeviceInfoProvider.getExtendedDeviceInfo.
 */
package com.unity3d.mediation.deviceinfo;

import com.bumptech.glide.load.engine.s;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedDeviceInfo extends DeviceInfo {
   public final int screenHeight;
   public final int screenWidth;
   public final String userAgent;
   public final String language;
   public final int deviceType;

   /**
    * The super call runs first, so make, model and osVersion are checked there and again here.
    * userAgent must also be non-null, and both screen dimensions are stored as passed, which may
    * be the provider's fallback of 1.
    */
   public ExtendedDeviceInfo(String make, String model, int apiLevel, String osVersion, int deviceConnectivityType,
                             int screenHeight, int screenWidth, String userAgent, String language, int deviceType) {
      super(make, model, apiLevel, osVersion, deviceConnectivityType);

      Intrinsics.checkNotNullParameter(make, "make");
      Intrinsics.checkNotNullParameter(model, "model");
      Intrinsics.checkNotNullParameter(osVersion, "osVersion");
      s.a(deviceConnectivityType, "deviceConnectivityType");
      Intrinsics.checkNotNullParameter(userAgent, "userAgent");
      s.a(deviceType, "deviceType");

      this.screenHeight = screenHeight;
      this.screenWidth = screenWidth;
      this.userAgent = userAgent;
      this.language = language;
      this.deviceType = deviceType;
   }
}
