/*
 * Holds the Android Context used by adapters, for example the context passed when an adapter
 * fetches a header bidding token.
 */
package com.unity3d.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public final class SdkContext {
    @NonNull
    public final Context context;

    public SdkContext(@NonNull Context context) {
        this.context = context;
    }
}
