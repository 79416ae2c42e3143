package com.galrotro.android.sdk.util;

/**
 * The SDK is used before GalroTroBuilder.build() has set it up.
 */
public class SdkNotInitializedException extends IllegalStateException {
    public SdkNotInitializedException() {
        super("The SDK is not set up: call GalroTroBuilder.build() first");
    }

    public static void throwIfNull(Object sdkComponent) {
        if (sdkComponent == null) throw new SdkNotInitializedException();
    }
}
