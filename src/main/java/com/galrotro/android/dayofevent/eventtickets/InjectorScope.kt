package com.galrotro.android.dayofevent.eventtickets

import javax.inject.Scope

/** One instance per injector; [isAndroidView] marks an injector whose targets are Android views. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectorScope(val isAndroidView: Boolean = false)
