/*
 * Collects device, app and network facts for the mediation SDK and hands them out as DeviceInfo or
 * ExtendedDeviceInfo records. The constructor reads build properties, screen size, device type,
 * Unity player presence, SDK version and app version once, and keeps them in final fields.
 * Connectivity is read again from the ConnectivityManager on every request, so each record
 * reflects the network at call time. The user agent is looked up lazily on the first extended-info
 * request and cached in a mutable field, while the language is worked out anew each time.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import kotlin.jvm.internal.Intrinsics;
import com.unity3d.mediation.logger.Logger;

import java.util.Locale;

public final class DeviceInfoProvider implements DeviceInfoSource {
   public final String model;
   public final String manufacturer;
   public final int apiLevel;
   public final String osVersion;
   public final int screenHeight;
   public final int screenWidth;
   public final int deviceType;
   public final String sdkVersion;
   public final String appVersion;
   public final boolean unityPlayerPresent;

   public final Context context;
   /**
    * Empty means not fetched yet, and getUserAgent fills it on first use; if both sources return
    * nothing, the lookup is repeated on the next call.
    */
   public String userAgent = "";


   public DeviceInfoProvider(final Context context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");

      this.context = context;
      // Build fields can be null, so each string falls back to an empty string, which keeps the
      // non-null checks in DeviceInfo from throwing.
      this.model = Build.MODEL != null ? Build.MODEL : "";
      this.manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
      this.apiLevel = Build.VERSION.SDK_INT;
      this.osVersion = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";
      // Falls back to 1 when the system resources or their display metrics are unavailable.
      this.screenHeight = Resources.getSystem() != null && Resources.getSystem().getDisplayMetrics() != null ?
         Resources.getSystem().getDisplayMetrics().heightPixels : 1;
      this.screenWidth = Resources.getSystem() != null && Resources.getSystem().getDisplayMetrics() != null ?
         Resources.getSystem().getDisplayMetrics().widthPixels : 1;

      // device type: 1 phone, 2 tablet, 3 television, 4 no telephony
      final int deviceType;

      final Object uiModeServiceProperty = this.context.getSystemService(Context.UI_MODE_SERVICE);

      final Integer currentModeType = uiModeServiceProperty instanceof UiModeManager
         ? ((UiModeManager) uiModeServiceProperty).getCurrentModeType()
         : null;

      // Television is tested first, so a TV with a large screen layout is still reported as 3
      // rather than 2.
      if (currentModeType != null && currentModeType.intValue() == Configuration.UI_MODE_TYPE_TELEVISION) {
         deviceType = 3;
      } else {
         final Resources resources = this.context.getResources();
         final Configuration configuration = resources != null
            ? resources.getConfiguration()
            : null;

         // Masking screenLayout keeps only the size bits. A missing configuration gives -1, which
         // is below SCREENLAYOUT_SIZE_LARGE and so falls through to the telephony check. An XLARGE
         // layout also passes the test and counts as a tablet.
         final int screenSize = configuration != null
            ? configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK
            : -1;
         if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType = 2;
         } else {
            final Object telephonyServiceProperty = this.context.getSystemService(Context.TELEPHONY_SERVICE);

            final Integer result = telephonyServiceProperty instanceof TelephonyManager
               ? ((TelephonyManager) telephonyServiceProperty).getPhoneType()
               : null;
            // Only an explicit PHONE_TYPE_NONE yields 4; a missing telephony service leaves result
            // null, and the device counts as a phone.
            deviceType =
               result != null && result.intValue() == TelephonyManager.PHONE_TYPE_NONE
                  ? 4
                  : 1;
         }
      }

      this.deviceType = deviceType;

      boolean unityPlayer = false;
      // Presence depends only on whether the Unity player class can be loaded by name, and only
      // ClassNotFoundException is caught.
      try {
         Class.forName("com.unity3d.player.UnityPlayer");
         unityPlayer = true;
      } catch (final ClassNotFoundException e) {
         // the Unity player is not on the classpath
      }
      this.unityPlayerPresent = unityPlayer;

      final String version = "0.4.0";
      Logger.info("Mediation SDK version: " + version);
      this.sdkVersion = version;

      // A missing package manager or a failed package lookup leaves appVersion null, and it
      // becomes an empty string below.
      String appVersion = null;
      try {
         final PackageManager packageManager = context.getPackageManager();

         final PackageInfo packageInfo = packageManager != null
            ? packageManager.getPackageInfo(context.getPackageName(), 0)
            : null;
         appVersion = packageInfo != null
            ? packageInfo.versionName
            : null;
      } catch (final PackageManager.NameNotFoundException exception) {
         Logger.fine("Failed to find package name for current application: " + exception);
      }

      this.appVersion = appVersion != null
         ? appVersion
         : "";
   }

   @Override
   public final ExtendedDeviceInfo getExtendedDeviceInfo() {
      // Builds a new record on each call: connectivity and language are read again, while the user
      // agent comes from the cache after the first call.
      return new ExtendedDeviceInfo(
         this.manufacturer,
         this.model,
         this.apiLevel,
         this.osVersion,
         this.getConnectivityType(),
         this.screenHeight,
         this.screenWidth,
         this.getUserAgent(),
         this.getLanguage(),
         this.deviceType
      );
   }

   @Override
   public final boolean isCleartextTrafficPermitted() {
      final NetworkSecurityPolicy networkSecurityPolicy = NetworkSecurityPolicy.getInstance();
      return networkSecurityPolicy != null
         ? networkSecurityPolicy.isCleartextTrafficPermitted()
         : false;
   }

   @Override
   public final boolean isUnityPlayerPresent() {
      return this.unityPlayerPresent;
   }

   @Override
   public final String getAppVersion() {
      return this.appVersion;
   }

   @Override
   public final DeviceInfo getBasicDeviceInfo() {
      // Unlike the extended record, this path never touches the user agent or language, so it
      // avoids the WebSettings lookup.
      return new DeviceInfo(
         this.manufacturer,
         this.model,
         this.apiLevel,
         this.osVersion,
         this.getConnectivityType());
   }

   private String getLanguage() {
      String language = null;
      // ULocale is used only from API 24 onward; an empty or null tag there, or any older device,
      // falls back to the default java.util.Locale.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         final ULocale locale = ULocale.getDefault();
         language = locale != null
            ? locale.toLanguageTag()
            : null;
      }
      if (language == null || language.length() == 0) {
         language = Locale.getDefault().toLanguageTag();
      }
      return language != null
         ? language
         : "";
   }

   private String getUserAgent() {
      if (this.userAgent.length() == 0) {
         try {
            // If WebSettings throws a RuntimeException, the http.agent system property is used
            // instead; a null from either source is stored as an empty string.
            String userAgent = WebSettings.getDefaultUserAgent(this.context);
            if (userAgent == null) {
               userAgent = "";
            }
            this.userAgent = userAgent;
         } catch (final RuntimeException exception) {
            String userAgent = System.getProperty("http.agent");
            if (userAgent == null) {
               userAgent = "";
            }
            this.userAgent = userAgent;
         }
      }
      return this.userAgent;
   }

   @Override
   public final String getSdkVersion() {
      return this.sdkVersion;
   }

   /**
    * @return 1 when connected to a non Wi-Fi network, 2 on Wi-Fi, 3 when not connected.
    */
   public final int getConnectivityType() {
      final Object connectivityServiceProperty = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

      final ConnectivityManager connectivityManager = connectivityServiceProperty instanceof ConnectivityManager
         ? (ConnectivityManager) connectivityServiceProperty
         : null;

      // A Wi-Fi result needs an active, connected network whose type is TYPE_WIFI.
      boolean hasActiveWifiNetwork = false;
      if (connectivityManager != null) {
         final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         hasActiveWifiNetwork = networkInfo != null
            && networkInfo.isConnected()
            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
            && networkInfo.isConnected();
      }

      if (hasActiveWifiNetwork) {
         return 2;
      }

      // Reaching here means there is no connected Wi-Fi; any other connected active network gives
      // 1, and a missing service or network gives 3.
      final Object connectivityServiceProperty2 = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

      final ConnectivityManager connectivityManager2 = connectivityServiceProperty2 instanceof ConnectivityManager
         ? (ConnectivityManager) connectivityServiceProperty2
         : null;

      final NetworkInfo activeNetwork2 = connectivityManager2 != null
         ? connectivityManager2.getActiveNetworkInfo()
         : null;
      return activeNetwork2 != null && activeNetwork2.isConnected()
         ? 1
         : 3;
   }
}
