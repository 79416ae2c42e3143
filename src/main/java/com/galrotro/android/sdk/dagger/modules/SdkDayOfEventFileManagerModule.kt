/*
 * Provides the day-of-event file manager, building a new SdkDayOfEventFileManager from the given
 * context on every call.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager

public class SdkDayOfEventFileManagerModule {

    fun provideDayOfEventRepositoryFileManager(context: Context): DayOfEventRepositoryFileManager {
        return SdkDayOfEventFileManager(context)
    }
}
