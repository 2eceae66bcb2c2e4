/*
 * Holds an ad network together with the adapter and network SDK version strings, and gives them
 * value-style equality, hashing and a readable string form. The constructor rejects null
 * arguments, so equals, hashCode and toString read all three final fields without null checks.
 */
package com.unity3d.mediation.mediationadapter;

import ai.prinolix.ads.StringBuilderFactory;
import ai.prinolix.cipher.CipherLogUtil;
import ai.prinolix.cipher.CipherUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterSummary {
    public final String adapterSdkVersion;
    public final String adNetworkSdkVersion;
    public final AdNetwork adNetwork;

    public AdapterSummary(AdNetwork adNetwork, String adapterSDKVersion, String adNetworkSDKVersion) {
        // Each check throws before any field is assigned, so a half-built instance is never
        // produced.
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        Intrinsics.checkNotNullParameter(adapterSDKVersion, "adapterSDKVersion");
        Intrinsics.checkNotNullParameter(adNetworkSDKVersion, "adNetworkSDKVersion");
        this.adNetwork = adNetwork;
        this.adapterSdkVersion = adapterSDKVersion;
        this.adNetworkSdkVersion = adNetworkSDKVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AdapterSummary)) {
            return false;
        }
        AdapterSummary other = (AdapterSummary) o;
        // adNetwork is compared by reference, while the two version strings go through Intrinsics.areEqual.
        if (this.adNetwork != other.adNetwork) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adapterSdkVersion, other.adapterSdkVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adNetworkSdkVersion, other.adNetworkSdkVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The adNetwork hash is scaled by 31, CipherUtil.hashAndMultiply folds in the adapter
        // version, and the network version's hash is added last.
        int hash = this.adNetwork.hashCode() * 31;
        int hashed = CipherUtil.hashAndMultiply(this.adapterSdkVersion, hash, 31);
        return this.adNetworkSdkVersion.hashCode() + hashed;
    }

    @Override
    public String toString() {
        // Yields AdapterSummary(adNetwork=..., adapterSDKVersion=..., adNetworkSDKVersion=...),
        // with the last value and the closing parenthesis appended by
        // CipherLogUtil.appendWithSeparator.
        return CipherLogUtil.appendWithSeparator(StringBuilderFactory.newStringBuilder("AdapterSummary(adNetwork=").append(this.adNetwork).append(", adapterSDKVersion=").append(this.adapterSdkVersion).append(", adNetworkSDKVersion="), this.adNetworkSdkVersion, ')');
    }
}
