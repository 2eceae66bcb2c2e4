/*
 * Converts a configuration response into a WaterfallConfig made of the waterfall id and one
 * LineItem per line item in the response. Each LineItem carries its network, revenue fields, name,
 * priority and usage types, and parameter map. A null response yields a config with a null
 * waterfall id and no line items. build() starts a fresh builder on each call, so calling it twice
 * gives two configs from the same response rather than a config with items added twice.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.ad.AdUtils;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.WaterfallConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WaterfallBuilder {

    @Nullable
    public final Sdk.ConfigurationResponse response;
    @NonNull
    public WaterfallConfig.Builder builder;

    public WaterfallBuilder(@Nullable Sdk.ConfigurationResponse response) {
        this.response = response;
        builder = new WaterfallConfig.Builder();
    }

    @NonNull
    public WaterfallConfig build() {
        builder = new WaterfallConfig.Builder();

        // Waterfall ID
        String waterfallUuid = null;
        if (response != null) {
            Sdk.ConfigurationResponse.Waterfall waterfall = response.getAdUnit().getWaterfall();
            if (waterfall != null) {
                waterfallUuid = waterfall.getWaterfallId();
            }
        }
        builder.waterfallId = waterfallUuid;

        // Line items
        List<LineItem> lineItems = new ArrayList<>();
        if (response != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = response.getAdUnit();
            if (adUnit != null) {
                List<Sdk.ConfigurationResponse.LineItem> protoLineItems = adUnit.getWaterfall().getLineItemsList();
                for (Sdk.ConfigurationResponse.LineItem protoLineItem : protoLineItems) {
                    LineItem.Builder lineItemBuilder = new LineItem.Builder();
                    if (response != null) {
                        // Line Item
                        lineItemBuilder.lineItemId = protoLineItem.getLineItemId();
                        // The network value from the response is mapped through
                        // AdUtils.toAdNetwork into the network type that LineItem uses.
                        lineItemBuilder.adNetwork = AdUtils.toAdNetwork(protoLineItem.getAdNetwork());
                        protoLineItem.getPubRev();
                        // The revenue amount, currency and accuracy are copied unchanged; no unit
                        // or currency conversion happens here.
                        lineItemBuilder.pubRevPerImpressionInMicros = protoLineItem.getPubRevPerImpressionInMicros();
                        lineItemBuilder.pubRevCurrency = protoLineItem.getPubRevCurrency();
                        lineItemBuilder.pubRevAccuracy = protoLineItem.getPubRevAccuracy();
                        lineItemBuilder.lineItemName = protoLineItem.getLineItemName();
                        lineItemBuilder.priorityType = protoLineItem.getLineItemPriorityType();
                        lineItemBuilder.usageType = protoLineItem.getLineItemUsageType();

                        // Line Item Parameters
                        Map<String, String> parameters = protoLineItem.getItemParametersMap();
                        // Entries are added into the builder's existing parameters map rather than
                        // replacing it; for a response map of a=1 and b=2, both keys end up in the
                        // line item's parameters.
                        lineItemBuilder.parameters.putAll(parameters);
                    }
                    lineItems.add(new LineItem(lineItemBuilder));
                }
            }
        }
        // Items are appended in the order the response lists them, so the waterfall keeps that
        // order; an ad unit with no line items leaves the list empty.
        builder.lineItems.addAll(lineItems);

        return new WaterfallConfig(builder);
    }
}
