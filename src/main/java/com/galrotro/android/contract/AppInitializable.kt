package com.galrotro.android.contract

import android.app.Application

/**
 * A contract for initialization code that receives the Application.
 */
interface AppInitializable {
    fun initialize(application: Application)
}
