package com.galrotro.android.gson

/**
 * Annotation to denote a function that will use the lenient converter of [GalroTroConverter] when converting between objects and bodies
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Lenient()
