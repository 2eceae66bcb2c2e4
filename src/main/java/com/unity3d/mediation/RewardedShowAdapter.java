/*
 * Turns the show callbacks a mediation adapter reports for one rewarded ad into notifications for
 * the app's IRewardedAdShowListener, plus tracking and event-sink reports. Activity.runOnUiThread
 * delivers the listener notifications, running them at once when already on the UI thread and
 * queueing them otherwise, while the reports run on the callback's own thread. Close and failure
 * first set the ad's state to UNLOADED, and an impression may stamp fresh ids into the shared
 * ImpressionData builder. A reward can also send a server-to-server redeem event when the show
 * options carry redeem data and an S2S host is known.
 */
package com.unity3d.mediation;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.GeneratedMessageLite;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;
import com.unity3d.mediation.retrymanager.RetryExecutor;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.s2s.LoggingS2sCallback;
import com.unity3d.mediation.s2s.S2sCallbackSender;
import com.unity3d.mediation.s2s.S2sEventRequest;
import com.unity3d.mediation.s2s.S2sTracker;
import com.unity3d.mediation.s2s.v1.proto.Platform;
import com.unity3d.mediation.s2s.v1.proto.S2SAction;
import com.unity3d.mediation.s2s.v1.proto.S2SAdNetwork;
import com.unity3d.mediation.s2s.v1.proto.S2SEvents$S2SEvent;
import com.unity3d.mediation.tracking.AdTracker;
import com.unity3d.mediation.tracking.EventSink;
import com.unity3d.mediation.tracking.TrackingApi;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import ai.prinolix.share.DeferredActionRunnable;

import java.util.Date;
import java.util.UUID;

public final class RewardedShowAdapter implements IMediationRewardedShowListener {
    public final String adSessionId;
    public final AdNetwork adNetwork;
    public final String adUnitId;
    public final Activity activity;
    public final String appId;
    public final EventSink eventSink;
    /**
     * When true, each impression overwrites the impression id and timestamp in impressionData
     * before any listener sees it.
     */
    public final boolean generateImpressionIds;
    /**
     * A shared builder that onImpression changes in place.
     */
    public final ImpressionData.Builder impressionData;
    public final String lineItemId;
    public final IRewardedAdShowListener listener;
    public final AdTracker loadInfo;
    public final RewardedAd rewardedAd;
    /**
     * This must be an S2sCallbackSender whenever redeem data is present, because onUserRewarded
     * casts it; any other implementation would throw ClassCastException there.
     */
    public final S2sTracker s2sService;
    /**
     * Nullable; it is consulted only for S2S redeem data in onUserRewarded.
     */
    public final RewardedAdShowOptions showOptions;
    public final String sessionKey;
    public final TrackingApi tracker;
    public final Enums.UsageType usageType;

    /**
     * Stores every argument as given, with no validation or copying, so the callbacks see later
     * changes made to the impression builder or the options object.
     */
    public RewardedShowAdapter(RewardedAd rewardedAd, @Nullable RewardedAdShowOptions rewardedAdShowOptions, IRewardedAdShowListener iRewardedAdShowListener, TrackingApi trackingApi, EventSink eventSink, S2sTracker s2sTracker, String lineItemId, AdNetwork adNetwork, String adUnitId, String appId, ImpressionData.Builder impressionData, AdTracker adTracker, boolean generateImpressionIds, String sessionKey, Enums.UsageType usageType, String adSessionId, Activity activity) {
        this.rewardedAd = rewardedAd;
        this.showOptions = rewardedAdShowOptions;
        this.listener = iRewardedAdShowListener;
        this.tracker = trackingApi;
        this.eventSink = eventSink;
        this.s2sService = s2sTracker;
        this.lineItemId = lineItemId;
        this.adNetwork = adNetwork;
        this.adUnitId = adUnitId;
        this.appId = appId;
        this.impressionData = impressionData;
        this.generateImpressionIds = generateImpressionIds;
        this.loadInfo = adTracker;
        this.sessionKey = sessionKey;
        this.usageType = usageType;
        this.adSessionId = adSessionId;
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        this.activity.runOnUiThread(new RewardedClickNotifier(this));
        // Tracking follows the listener post, so from a background thread the listener may run
        // before or after it.
        this.tracker.trackAdClicked(this.lineItemId, this.adNetwork, this.loadInfo, this.appId, this.adUnitId, this.sessionKey, this.usageType, this.adSessionId);
    }

    @Override
    public void onClosed() {
        // The ad is marked UNLOADED before the listener is told, so a close handler already sees
        // it unloaded.
        this.rewardedAd.adState.setState(AdState.UNLOADED);
        this.activity.runOnUiThread(new RewardedCloseNotifier(this));
        this.tracker.trackAdClosed(this.lineItemId, this.adNetwork, this.loadInfo, this.appId, this.adUnitId, this.sessionKey, this.usageType, this.adSessionId);
    }

    @Override
    public void onFailed(@NonNull ShowError showError, @NonNull String message) {
        this.rewardedAd.adState.setState(AdState.UNLOADED);
        this.activity.runOnUiThread(new RewardedFailNotifier(this, showError, message));
        // Show failures go to the event sink, with the rewarded format and the load's instance id,
        // rather than to the tracker.
        this.eventSink.sendShowFailed(this.appId, AdUnitFormat.AD_UNIT_FORMAT_REWARDED, this.adUnitId, this.loadInfo.getInstanceId(), this.lineItemId, this.adNetwork, this.usageType, showError);
    }

    @Override
    public void onImpression() {
        // Example: with ids enabled, each impression gets a new random UUID and the current epoch
        // milliseconds as a decimal string, replacing the values from the previous impression.
        if (this.generateImpressionIds) {
            this.impressionData.impressionId = UUID.randomUUID().toString();
            this.impressionData.timestamp = String.valueOf(new Date().getTime());
            this.activity.runOnUiThread(new com.google.android.exoplayer2.source.w(this, 1));
        } else {
            this.activity.runOnUiThread(new com.google.android.exoplayer2.source.x(this, 1));
        }
        // Impression tracking runs in both branches, after the UI work has been handed off.
        this.tracker.trackImpression(this.lineItemId, this.adNetwork, this.loadInfo, this.appId, this.adUnitId, this.sessionKey, this.usageType, this.adSessionId);
    }

    @Override
    public void onShown() {
        this.activity.runOnUiThread(new DeferredActionRunnable(this, 1));
        // Tracking runs on the callback's thread, after the UI runnable has been queued or, on the
        // UI thread, after it has already run.
        this.tracker.trackAdShown(this.lineItemId, this.adNetwork, this.loadInfo, this.appId, this.adUnitId, this.sessionKey, this.usageType, this.adSessionId);
    }

    @Override
    public void onUserRewarded(IMediationReward reward) {
        // The order is tracker, event sink, optional S2S redeem, then listener; the event sink
        // receives the reward's type and amount exactly as the adapter reports them.
        this.tracker.trackUserRewarded(this.lineItemId, this.adNetwork, this.loadInfo, this.appId, this.adUnitId, this.sessionKey, this.usageType, this.adSessionId);
        this.eventSink.sendUserRewarded(this.appId, this.adUnitId, this.loadInfo.getInstanceId(), this.adNetwork, reward.getType(), reward.getAmount());
        // A redeem event needs both show options and redeem data; without either, only the
        // tracking and listener steps happen.
        if (this.showOptions != null && this.showOptions.getS2SRedeemData() != null) {
            S2sCallbackSender s2sSender = (S2sCallbackSender) this.s2sService;
            RewardedAdShowOptions.S2SRedeemData s2SRedeemData = this.showOptions.getS2SRedeemData();
            String waterfallId = this.loadInfo.getWaterfallId();
            String instanceId = this.loadInfo.getInstanceId();
            // InitializationTask sets this from the initialization response's S2S host name.
            String hostname = s2sSender.hostname;
            // The redeem callback is only sent when an S2S host is configured
            if (hostname != null && hostname.length() != 0) {
                // The path is appended directly, so a host value h yields h + "/api/v1/events",
                // and a trailing slash in h gives a double slash.
                String url = hostname + "/api/v1/events";
                GeneratedMessageLite.Builder eventBuilder = S2SEvents$S2SEvent.newBuilder();
                // copyOnWrite comes before every direct write to instance, so the builder changes
                // its own copy and not a message it may share.
                eventBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent) eventBuilder.instance).setAction(S2SAction.S2S_ACTION_REDEEM_CALLBACKS);
                String userId = s2SRedeemData.getUserId();
                eventBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent) eventBuilder.instance).setUserId(userId);
                String customData = s2SRedeemData.getCustomData();
                eventBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent) eventBuilder.instance).setCustomizedData(customData);
                eventBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent) eventBuilder.instance).setAppId(this.appId);
                eventBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent) eventBuilder.instance).setAdUnitId(this.adUnitId);
                // The logging fields live in a nested LoggingData message, which is built
                // separately and attached to the event below.
                GeneratedMessageLite.Builder loggingDataBuilder = S2SEvents$S2SEvent.LoggingData.newBuilder();
                // Maps the mediation ad network to its S2S counterpart by ordinal
                S2SAdNetwork s2sAdNetwork;
                // Ordinals with no case here, 6 and anything above 8, fall to UNKNOWN, as a null
                // network does.
                if (this.adNetwork != null) {
                    switch (this.adNetwork.ordinal()) {
                        case 0:
                            s2sAdNetwork = S2SAdNetwork.ADCOLONY;
                            break;
                        case 1:
                            s2sAdNetwork = S2SAdNetwork.ADMOB;
                            break;
                        case 2:
                            s2sAdNetwork = S2SAdNetwork.APPLOVIN;
                            break;
                        case 3:
                            s2sAdNetwork = S2SAdNetwork.FACEBOOK;
                            break;
                        case 4:
                            s2sAdNetwork = S2SAdNetwork.IRONSOURCE;
                            break;
                        case 5:
                            s2sAdNetwork = S2SAdNetwork.MOPUB;
                            break;
                        case 7:
                            s2sAdNetwork = S2SAdNetwork.UNITY;
                            break;
                        case 8:
                            s2sAdNetwork = S2SAdNetwork.VUNGLE;
                            break;
                        default:
                            s2sAdNetwork = S2SAdNetwork.UNKNOWN;
                            break;
                    }
                } else {
                    s2sAdNetwork = S2SAdNetwork.UNKNOWN;
                }
                loggingDataBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.instance).setAdNetwork(s2sAdNetwork);
                loggingDataBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.instance).setWaterfallId(waterfallId);
                // The session id is read from the sender's session manager at reward time and cast
                // to String.
                String sessionId = (String) s2sSender.sessionManager.sessionId;
                loggingDataBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.instance).setSessionId(sessionId);
                loggingDataBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.instance).setInstanceId(instanceId);
                loggingDataBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.instance).setLineItemId(this.lineItemId);
                loggingDataBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.instance).setPlatform(Platform.PLATFORM_ANDROID);
                // LoggingData has to be built before it can be set on the event.
                S2SEvents$S2SEvent.LoggingData loggingData = (S2SEvents$S2SEvent.LoggingData) loggingDataBuilder.build();
                eventBuilder.copyOnWrite();
                ((S2SEvents$S2SEvent) eventBuilder.instance).setLoggingData(loggingData);
                S2SEvents$S2SEvent event = (S2SEvents$S2SEvent) eventBuilder.build();
                // Delivery goes through the sender's retry manager, with the action name as its
                // label and a LoggingS2sCallback for the outcome.
                RetryManager retryManager = s2sSender.retryManager;
                S2sEventRequest request = new S2sEventRequest(s2sSender, event, url);
                LoggingS2sCallback callback = new LoggingS2sCallback();
                ((RetryExecutor) retryManager).execute(request, "S2S_ACTION_REDEEM_CALLBACKS", callback, 2);
            }
        }
        // The listener always gets the reward, wrapped as an IReward, whether or not a redeem
        // event was sent.
        RewardAdapter rewardAdapter = new RewardAdapter(reward);
        this.activity.runOnUiThread(new com.google.android.exoplayer2.drm.h(this, rewardAdapter, 3));
    }
}
