/*
 * Stateless value that VastVideo's constructor requires to be non-null.
 */
package com.draratix.android.sdk.model.vast;

public final class VastMediaFile {

    public VastMediaFile() {
    }

    public VastMediaFile(String str, String str2) {
    }
}
