package com.galrotro.android.sdk.ui.adapter.viewholder.history;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * The fields are assigned directly, so picasso and crashReporter must not become private.
 */
public final class SdkViewHolderHistory_MembersInjector implements MembersInjector<SdkViewHolderHistory> {

    public static void injectPicasso(SdkViewHolderHistory instance, PicassoCompat picasso) {
        instance.picasso = picasso;
    }

    public static void injectCrashReporter(SdkViewHolderHistory instance, CrashReporter crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
