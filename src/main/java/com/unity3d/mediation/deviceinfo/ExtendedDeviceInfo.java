package com.unity3d.mediation.deviceinfo;

import com.bumptech.glide.load.engine.s;
import com.bumptech.glide.load.engine.t;

/**
 * Adds screen size, user agent, language and device type to DeviceInfo. deviceType uses
 * DeviceInfoProvider's codes: 1 phone, 2 tablet, 3 television, 4 no telephony. Screen sizes fall
 * back to 1 pixel.
 */
public final class ExtendedDeviceInfo extends DeviceInfo {
   public final int screenHeight;
   public final int screenWidth;
   public final String userAgent;
   public final String language;
   public final int deviceType;

   public ExtendedDeviceInfo(String make, String model, int apiLevel, String osVersion, int deviceConnectivityType,
                             int screenHeight, int screenWidth, String userAgent, String language, int deviceType) {
      super(make, model, apiLevel, osVersion, deviceConnectivityType);

      t.g(make, "make");
      t.g(model, "model");
      t.g(osVersion, "osVersion");
      s.a(deviceConnectivityType, "deviceConnectivityType");
      t.g(userAgent, "userAgent");
      s.a(deviceType, "deviceType");

      this.screenHeight = screenHeight;
      this.screenWidth = screenWidth;
      this.userAgent = userAgent;
      this.language = language;
      this.deviceType = deviceType;
   }
}
