/*
 * Turns mediation SDK lifecycle callbacks (initialization, ad unit loads, waterfall steps and
 * line-item outcomes) into protobuf tracking events and posts each one to a per-kind endpoint
 * under baseUrl. Each public callback only picks an action constant and forwards to one of four
 * send methods. Those methods fill a builder with common fields (platform, timestamp, random id,
 * session value, SDK version, optional installation id) plus kind-specific ones. They then hand a
 * request object wrapping the builder and url to retryManager. Outcomes come back through an
 * EventQueue.Callback that logs and passes the result to eventSink through onSendResponse or
 * onSendFailure.
 */
package com.unity3d.mediation.tracking;

import androidx.annotation.NonNull;
import androidx.lifecycle.d0;

import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.deviceinfo.DeviceInfoSource;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;
import ai.prinolix.ads.StringBuilderFactory;
import ai.prinolix.ads.providers.applovin.AppLovinStringBuilder;

import java.util.UUID;

/**
 * Implements TrackingApi with one method per event. All fields are final and set once, and each
 * callback ends in exactly one execute call on retryManager.
 */
public final class TrackingReporter implements TrackingApi {
  /**
   * Shared prefix for all four send methods, each of which appends its own /api/v1 path, so
   * changing it moves every endpoint together.
   */
  public final String baseUrl = "https://mediation-tracking.prd.mz.internal.unity3d.com";
  public final EventQueue delegate;
  public final EventSink eventSink;
  /**
   * The send methods read its field a, cast to String, as the sessionId of each event; the cast
   * throws ClassCastException if that field holds a non-String value.
   */
  public final d0 sessionStore;

  /**
   * Only its SDK version is used, and it is copied into every event of every kind.
   */
  public final DeviceInfoSource deviceInfo;
  /**
   * Declared as RetryManager, but each send method casts it to RetryExecutor before calling
   * execute, so the object passed in must be a RetryExecutor or every send throws
   * ClassCastException.
   */
  public final RetryManager retryManager;

  /**
   * Stores the collaborators as given; no event is built or sent until a callback runs.
   */
  public TrackingReporter(
      d0 sessionStore,
      EventQueue delegate,
      EventSink eventSink,
      DeviceInfoSource deviceInfo,
      RetryManager retryManager) {
    this.sessionStore = sessionStore;
    this.delegate = delegate;
    this.eventSink = eventSink;
    this.deviceInfo = deviceInfo;
    this.retryManager = retryManager;
  }

  /**
   * The three initialization callbacks differ only in the action constant; sendInitializationEvent
   * gives them no ad unit, load call or tracker data.
   */
  @Override
  public final void onInitializeCalled(String appId, String installationId) {
    sendInitializationEvent(
        appId,
        com.unity3d.mediation.tracking.v2.proto.b.INITIALIZATION_ACTION_INITIALIZE_CALLED,
        installationId);
  }

  @Override
  public final void onInitializeSuccess(String appId, String installationId) {
    sendInitializationEvent(
        appId,
        com.unity3d.mediation.tracking.v2.proto.b.INITIALIZATION_ACTION_INITIALIZE_SUCCESS,
        installationId);
  }

  @Override
  public final void onInitializeFailed(String appId, String installationId) {
    sendInitializationEvent(
        appId,
        com.unity3d.mediation.tracking.v2.proto.b.INITIALIZATION_ACTION_INITIALIZE_FAILED,
        installationId);
  }

  /**
   * The five ad-unit callbacks forward loadCallId unchanged, so events from one load share a value
   * whenever the caller passes the same id to the waterfall and line-item callbacks too.
   */
  @Override
  public final void onAdUnitLoadCalled(
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendAdUnitEvent(
        appId,
        adUnitId,
        com.unity3d.mediation.tracking.v2.proto.a.AD_UNIT_ACTION_LOAD_CALLED,
        loadCallId,
        installationId);
  }

  @Override
  public final void onAdUnitConfigRequested(
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendAdUnitEvent(
        appId,
        adUnitId,
        com.unity3d.mediation.tracking.v2.proto.a.AD_UNIT_ACTION_CONFIGURATION_REQUESTED,
        loadCallId,
        installationId);
  }

  @Override
  public final void onAdUnitConfigRequestSuccess(
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendAdUnitEvent(
        appId,
        adUnitId,
        com.unity3d.mediation.tracking.v2.proto.a.AD_UNIT_ACTION_CONFIGURATION_REQUEST_SUCCESS,
        loadCallId,
        installationId);
  }

  @Override
  public final void onAdUnitConfigRequestFailed(
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendAdUnitEvent(
        appId,
        adUnitId,
        com.unity3d.mediation.tracking.v2.proto.a.AD_UNIT_ACTION_CONFIGURATION_REQUEST_FAILED,
        loadCallId,
        installationId);
  }

  @Override
  public final void onAdUnitShowCalled(
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendAdUnitEvent(
        appId,
        adUnitId,
        com.unity3d.mediation.tracking.v2.proto.a.AD_UNIT_ACTION_SHOW_CALLED,
        loadCallId,
        installationId);
  }

  /**
   * Waterfall callbacks take an AdTracker whose config version, waterfall id, configuration
   * response instance id and A/B variant id are read while the event is built.
   */
  @Override
  public final void onWaterfallAdRequestFailed(
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendWaterfallEvent(
        com.unity3d.mediation.tracking.v2.proto.d.WATERFALL_ACTION_AD_REQUEST_FAILED,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        installationId);
  }

  @Override
  public final void onWaterfallAdRequested(
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    sendWaterfallEvent(
        com.unity3d.mediation.tracking.v2.proto.d.WATERFALL_ACTION_AD_REQUESTED,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        installationId);
  }

  /**
   * Line-item callbacks turn the AdNetwork into a name string with AdUtils.getNetworkName; that
   * string is stored as adNetworkId and appears in the log lines, while usageType is mapped to the
   * proto enum inside sendLineItemEvent.
   */
  @Override
  public final void onLineItemAdReceived(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_AD_RECEIVED,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  @Override
  public final void onLineItemAdRequestFailed(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_AD_REQUEST_FAILED,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  @Override
  public final void onLineItemAdRequested(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_AD_REQUESTED,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  /**
   * Impression, shown, reward, click and complete reach the same endpoint as the ad-request
   * events; within the event only the action field separates them.
   */
  @Override
  public final void onLineItemImpression(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_IMPRESSION,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  @Override
  public final void onLineItemAdShown(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_AD_SHOWN,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  @Override
  public final void onLineItemRewardCallback(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_REWARD_CALLBACK,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  @Override
  public final void onLineItemClick(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_CLICK,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  @Override
  public final void onLineItemComplete(
      String lineItemId,
      AdNetwork adNetwork,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    sendLineItemEvent(
        lineItemId,
        AdUtils.getNetworkName(adNetwork),
        com.unity3d.mediation.tracking.v2.proto.c.LINE_ITEM_ACTION_COMPLETE,
        adTracker,
        appId,
        adUnitId,
        loadCallId,
        usageType,
        installationId);
  }

  /**
   * Builds a LineItemEvent with the largest field set of the four kinds, then queues it through
   * retryManager with a label made of the action name, " - " and the url; the callback logs and
   * records the outcome against appId, adUnitId and the tracker's configuration response instance
   * id.
   */
  public final void sendLineItemEvent(
      String lineItemId,
      String adNetworkId,
      com.unity3d.mediation.tracking.v2.proto.c action,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      Enums.UsageType usageType,
      String installationId) {
    // Yields baseUrl followed by /api/v1/lineitemevent; the same url goes into the request object,
    // the label and the recorded outcome.
    String url = AppLovinStringBuilder.concat(new StringBuilder(), baseUrl, "/api/v1/lineitemevent");
    // Captured once here for the log lines; the recorded outcome instead re-reads it from
    // adTracker when the callback runs.
    String configResponseInstanceId = adTracker.getConfigurationResponseInstanceId();
    // ordinal 1 is traditional, 2 is header bidding, anything else is unknown
    int ordinal = usageType.ordinal();
    com.unity3d.mediation.tracking.v2.proto.i usageTypeEnum =
        ordinal != 1
            ? ordinal != 2
                ? com.unity3d.mediation.tracking.v2.proto.i.USAGE_TYPE_UNKNOWN
                : com.unity3d.mediation.tracking.v2.proto.i.USAGE_TYPE_HEADER_BIDDER
            : com.unity3d.mediation.tracking.v2.proto.i.USAGE_TYPE_TRADITIONAL;

    // With protobuf-lite builders each setter on builder.instance is preceded by copyOnWrite, so
    // the change lands on an instance not shared with any message already built; keep that pairing
    // when adding fields.
    TrackingEvents$LineItemEvent.Builder builder = TrackingEvents$LineItemEvent.newBuilder();
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance)
        .setPlatform(com.unity3d.mediation.tracking.v2.proto.h.PLATFORM_ANDROID);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setTimestamp(AdUtils.currentTimestamp());
    // A fresh random UUID is drawn on each call, so two calls for the same action still get
    // different ids.
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setId(UUID.randomUUID().toString());
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setSessionId((String) sessionStore.a);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setAppId(appId);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setAdUnitId(adUnitId);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setLineItemId(lineItemId);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setAdNetworkId(adNetworkId);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setAction(action);
    // These tracker getters are read now, at build time, so later changes to the tracker do not
    // alter this event.
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setConfigVersion(adTracker.getConfigVersion());
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance)
        .setConfigurationResponseInstanceId(configResponseInstanceId);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setWaterfallId(adTracker.getWaterfallId());
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setSdkVersion(deviceInfo.getSdkVersion());
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setLoadCallId(loadCallId);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setUsageType(usageTypeEnum);
    builder.copyOnWrite();
    ((TrackingEvents$LineItemEvent) builder.instance).setAbVariantId(adTracker.getAbVariantId());

    // A null installationId is skipped, leaving the field unset, instead of being passed to the
    // setter.
    if (installationId != null) {
      builder.copyOnWrite();
      ((TrackingEvents$LineItemEvent) builder.instance).setInstallationId(installationId);
    }

    ((RetryExecutor) retryManager).execute(
        new LineItemEventRequest(this, builder, url),
        action.name() + " - " + url,
        new EventQueue.Callback() {
          // Runs when the request yields a response; the outcome is recorded only when
          // response.e() returns false, and the response is closed in both cases.
          @Override
          public final void onResponse(@NonNull okhttp3.d0 response) {
            Logger.fine(
                StringBuilderFactory.create("Line Item Tracking Event: ")
                    .append(configResponseInstanceId)
                    .append(" adUnitId: ")
                    .append(adUnitId)
                    .append(" adNetworkId: ")
                    .append(adNetworkId)
                    .append(" eventType: ")
                    .append(action.name())
                    .toString());
            // onSendResponse reads response.c_3 and response.d, and it runs before the close
            // below.
            if (!response.e()) {
              TrackingReporter.onSendResponse(
                  TrackingReporter.this,
                  appId,
                  adUnitId,
                  adTracker.getConfigurationResponseInstanceId(),
                  url,
                  response);
            }

            // Releases the response whether or not it was recorded; nothing after this point reads
            // it.
            response.close();
          }

          @Override
          public final void onFailure(@NonNull Exception exception) {
            // The failure path always records, using the exception text in place of response data.
            Logger.fine(
                StringBuilderFactory.create("Failed to send Line Item Tracking Event: ")
                    .append(configResponseInstanceId)
                    .append(" adUnitId: ")
                    .append(adUnitId)
                    .append(" adNetworkId: ")
                    .append(adNetworkId)
                    .append(" eventType: ")
                    .append(action.name())
                    .toString());
            TrackingReporter.onSendFailure(
                TrackingReporter.this,
                appId,
                adUnitId,
                adTracker.getConfigurationResponseInstanceId(),
                url,
                exception);
          }
        },
        1);
  }

  /**
   * Builds an AdUnitEvent from caller ids only. No AdTracker is involved, so the event has no
   * config version, waterfall id, usage type or A/B variant id.
   */
  public final void sendAdUnitEvent(
      String appId,
      String adUnitId,
      com.unity3d.mediation.tracking.v2.proto.a action,
      String loadCallId,
      String installationId) {
    // Example: baseUrl plus /api/v1/adunitevent, which makes the label passed to execute
    // AD_UNIT_ACTION_SHOW_CALLED followed by " - " and this url for a show call.
    String url = AppLovinStringBuilder.concat(new StringBuilder(), baseUrl, "/api/v1/adunitevent");

    TrackingEvents$AdUnitEvent.Builder builder = TrackingEvents$AdUnitEvent.newBuilder();
    // Field order differs from the other send methods, but each setter writes an independent
    // field, so the order does not change the built event.
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setAppId(appId);
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance)
        .setPlatform(com.unity3d.mediation.tracking.v2.proto.h.PLATFORM_ANDROID);
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setAdUnitId(adUnitId);
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setAction(action);
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setId(UUID.randomUUID().toString());
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setTimestamp(AdUtils.currentTimestamp());
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setSessionId((String) sessionStore.a);
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setSdkVersion(deviceInfo.getSdkVersion());
    builder.copyOnWrite();
    ((TrackingEvents$AdUnitEvent) builder.instance).setLoadCallId(loadCallId);

    // Same null rule as the other event kinds: the field is set only when an id is given.
    if (installationId != null) {
      builder.copyOnWrite();
      ((TrackingEvents$AdUnitEvent) builder.instance).setInstallationId(installationId);
    }

    ((RetryExecutor) retryManager).execute(
        new AdUnitEventRequest(this, builder, url),
        action.name() + " - " + url,
        new EventQueue.Callback() {
          // Logs only adUnitId and the action, since ad-unit events carry no configuration
          // response instance id.
          @Override
          public final void onResponse(@NonNull okhttp3.d0 response) {
            Logger.fine(
                StringBuilderFactory.create("Ad Unit Tracking Event with adUnitId: ")
                    .append(adUnitId)
                    .append(", eventType: ")
                    .append(action.name())
                    .toString());
            // With no tracker available, the configId slot gets a fixed constant string, the same
            // one the failure path below uses.
            if (!response.e()) {
              TrackingReporter.onSendResponse(
                  TrackingReporter.this,
                  appId,
                  adUnitId,
                  "00000000-0000-0000-0000-000000000000",
                  url,
                  response);
            }

            response.close();
          }

          @Override
          public final void onFailure(@NonNull Exception exception) {
            Logger.fine(
                StringBuilderFactory.create("Failed to send Ad Unit Tracking Event with adUnitId: ")
                    .append(adUnitId)
                    .append(", eventType: ")
                    .append(action.name())
                    .toString());
            // Failures are recorded with the same constant configId, so both outcomes of one
            // ad-unit event share record keys.
            TrackingReporter.onSendFailure(
                TrackingReporter.this,
                appId,
                adUnitId,
                "00000000-0000-0000-0000-000000000000",
                url,
                exception);
          }
        },
        1);
  }

  /**
   * Builds a WaterfallEvent with the tracker-derived fields of a line-item event, but without a
   * line item id, network id or usage type.
   */
  public final void sendWaterfallEvent(
      com.unity3d.mediation.tracking.v2.proto.d action,
      AdTracker adTracker,
      String appId,
      String adUnitId,
      String loadCallId,
      String installationId) {
    String url = AppLovinStringBuilder.concat(new StringBuilder(), baseUrl, "/api/v1/waterfallevent");
    // Used only by the two log lines; the recorded outcome re-reads the id from adTracker in the
    // callback.
    String configResponseInstanceId = adTracker.getConfigurationResponseInstanceId();
    TrackingEvents$WaterfallEvent.Builder builder = TrackingEvents$WaterfallEvent.newBuilder();
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance)
        .setPlatform(com.unity3d.mediation.tracking.v2.proto.h.PLATFORM_ANDROID);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setTimestamp(AdUtils.currentTimestamp());
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setId(UUID.randomUUID().toString());
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setSessionId((String) sessionStore.a);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setAppId(appId);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setAdUnitId(adUnitId);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setAction(action);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setConfigVersion(adTracker.getConfigVersion());
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance)
        .setConfigurationResponseInstanceId(configResponseInstanceId);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setWaterfallId(adTracker.getWaterfallId());
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setSdkVersion(deviceInfo.getSdkVersion());
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setLoadCallId(loadCallId);
    builder.copyOnWrite();
    ((TrackingEvents$WaterfallEvent) builder.instance).setAbVariantId(adTracker.getAbVariantId());

    // Same null rule: a missing installation id leaves the field unset.
    if (installationId != null) {
      builder.copyOnWrite();
      ((TrackingEvents$WaterfallEvent) builder.instance).setInstallationId(installationId);
    }

    ((RetryExecutor) retryManager).execute(
        new WaterfallEventRequest(this, builder, url),
        action.name() + " - " + url,
        new EventQueue.Callback() {
          @Override
          public final void onResponse(@NonNull okhttp3.d0 response) {
            Logger.fine(
                StringBuilderFactory.create("Waterfall Tracking Event: ")
                    .append(configResponseInstanceId)
                    .append(" adUnitId: ")
                    .append(adUnitId)
                    .append(" eventType: ")
                    .append(action.name())
                    .toString());
            // Same gate as for line items: when response.e() returns false the response goes to
            // eventSink, and it is closed afterwards either way.
            if (!response.e()) {
              TrackingReporter.onSendResponse(
                  TrackingReporter.this,
                  appId,
                  adUnitId,
                  adTracker.getConfigurationResponseInstanceId(),
                  url,
                  response);
            }

            response.close();
          }

          @Override
          public final void onFailure(@NonNull Exception exception) {
            Logger.fine(
                StringBuilderFactory.create("Failed to send Waterfall Tracking Event: ")
                    .append(configResponseInstanceId)
                    .append(" adUnitId: ")
                    .append(adUnitId)
                    .append(" eventType: ")
                    .append(action.name())
                    .toString());
            // Failures record the exception text against the tracker's id as read at callback
            // time.
            TrackingReporter.onSendFailure(
                TrackingReporter.this,
                appId,
                adUnitId,
                adTracker.getConfigurationResponseInstanceId(),
                url,
                exception);
          }
        },
        1);
  }

  /**
   * Builds the smallest event: app id, platform, action, id, timestamp, session value, SDK version
   * and an optional installation id, with no ad unit or load call id.
   */
  public final void sendInitializationEvent(
      String appId,
      com.unity3d.mediation.tracking.v2.proto.b action,
      String installationId) {
    // Example: baseUrl plus /api/v1/initializationevent, the only path this method posts to.
    String url =
        AppLovinStringBuilder.concat(new StringBuilder(), baseUrl, "/api/v1/initializationevent");

    TrackingEvents$InitializationEvent.Builder builder =
        TrackingEvents$InitializationEvent.newBuilder();
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance).setAppId(appId);
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance)
        .setPlatform(com.unity3d.mediation.tracking.v2.proto.h.PLATFORM_ANDROID);
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance).setAction(action);
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance).setId(UUID.randomUUID().toString());
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance)
        .setTimestamp(AdUtils.currentTimestamp());
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance).setSessionId((String) sessionStore.a);
    builder.copyOnWrite();
    ((TrackingEvents$InitializationEvent) builder.instance)
        .setSdkVersion(deviceInfo.getSdkVersion());

    if (installationId != null) {
      builder.copyOnWrite();
      ((TrackingEvents$InitializationEvent) builder.instance).setInstallationId(installationId);
    }

    ((RetryExecutor) retryManager).execute(
        new InitializationEventRequest(this, builder, url),
        action.name() + " - " + url,
        new EventQueue.Callback() {
          @Override
          public final void onResponse(@NonNull okhttp3.d0 response) {
            // Logs only appId and the action, as these events have no ad unit.
            Logger.fine(
                StringBuilderFactory.create("App Tracking Event with appId: ")
                    .append(appId)
                    .append(", eventType: ")
                    .append(action.name())
                    .toString());
            if (!response.e()) {
              // Both adUnitId and configId are fixed constants here, so recorded initialization
              // outcomes differ from one another only by appId and response data.
              TrackingReporter.onSendResponse(
                  TrackingReporter.this,
                  appId,
                  "00000000-0000-0000-0000-000000000000",
                  "00000000-0000-0000-0000-000000000000",
                  url,
                  response);
            }

            // Closed after the optional record, as in the other three send methods.
            response.close();
          }

          @Override
          public final void onFailure(@NonNull Exception exception) {
            Logger.fine(
                StringBuilderFactory.create("Failed to send App Tracking Event with appId: ")
                    .append(appId)
                    .append(", eventType: ")
                    .append(action.name())
                    .toString());
            // The failure record uses the same two constants, keeping both outcomes of an
            // initialization event under the same keys.
            TrackingReporter.onSendFailure(
                TrackingReporter.this,
                appId,
                "00000000-0000-0000-0000-000000000000",
                "00000000-0000-0000-0000-000000000000",
                url,
                exception);
          }
        },
        1);
  }

  /**
   * Static and given the reporter explicitly, so the anonymous callbacks pass
   * TrackingReporter.this; it forwards response.c_3 and response.d unchanged as the last two
   * arguments to eventSink.record.
   */
  public static void onSendResponse(TrackingReporter reporter, String appId, String adUnitId, String configId, String url, okhttp3.d0 response){
    reporter.eventSink.record(appId, adUnitId, configId, url, response.c_3, response.d);
  }
  /**
   * Uses the same record parameter layout as onSendResponse: the exception's toString() fills the
   * slot where onSendResponse puts response.c_3, and 0 fills the slot of response.d.
   */
  public static void onSendFailure(TrackingReporter reporter, String appId, String adUnitId, String configId, String url, Exception exception){
    reporter.eventSink.record(appId, adUnitId, configId, url, exception.toString(),0);
  }
}
