/*
 * Error type built on j with a code from c, a detail message and extra arguments, reporting the
 * domain "GMA". The two factory methods build the not-loaded and missing-query errors for a given
 * ad info, formatting its field a into the message.
 */
package com.unity3d.scar.adapter.common;

public final class b extends j {

    public b(
            c errorCode,
            String detailedMessage,
            Object... messageArgs
    ) {
        super(errorCode, detailedMessage, messageArgs);
    }

    public b(Object... messageArgs) {
        // Without an explicit code, the error is SCAR_NOT_PRESENT with a null detail message.
        super(c.SCAR_NOT_PRESENT, null, messageArgs);
    }

    public static b a(com.unity3d.scar.adapter.common.scarads.c adInfo) {
        final String message = String.format(
                "Cannot show ad that is not loaded for placement %s",
                adInfo.a
        );

        // The arguments pass the ad info's fields a and b and then repeat the formatted message.
        return new b(
                c.AD_NOT_LOADED_ERROR,
                message,
                adInfo.a,
                adInfo.b,
                message
        );
    }

    public static b b(com.unity3d.scar.adapter.common.scarads.c adInfo) {
        final String message = String.format(
                "Missing queryInfoMetadata for ad %s",
                adInfo.a
        );

        return new b(
                c.QUERY_NOT_FOUND_ERROR,
                message,
                adInfo.a,
                adInfo.b,
                message
        );
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
