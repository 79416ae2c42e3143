/*
 * Routes Retrofit body conversion to one of two Gson-backed converter factories, depending on
 * whether the call carries the Lenient annotation. For responses it scans every annotation passed
 * in, and for requests only the method annotations. A match hands the unchanged arguments to
 * lenientConverter; otherwise they go to defaultConverter. The lenient factory's Gson has
 * LenientTypeAdapterFactory registered on top of baseGsonBuilder.
 */
package com.galrotro.android.gson

import java.lang.reflect.Type
import kotlin.jvm.annotationClass
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Converter factory for using annotations to decide when to report errors when converting objects
 *
 * @param defaultConverter Converter used when the [Lenient] annotation is absent
 * @param lenientConverter Converter used when the [Lenient] annotation is present
 */
class GalroTroConverter(
    private val defaultConverter: GsonConverterFactory = GsonConverterFactory.create(GalroTroGson.standardGson),
    private val lenientConverter: GsonConverterFactory = GsonConverterFactory.create(GalroTroGson.baseGsonBuilder.registerTypeAdapterFactory(LenientTypeAdapterFactory()).create()),
) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        annotations.forEach {
            // Matching is by annotation type, not instance, and the first match returns, so
            // duplicate annotations change nothing.
            if (it.annotationClass == Lenient::class) {
                return lenientConverter.responseBodyConverter(type, annotations, retrofit)
            }
        }

        return defaultConverter.responseBodyConverter(type, annotations, retrofit)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Lenient can only target functions, so parameter annotations are not checked, but they
        // are still forwarded as they are.
        methodAnnotations.forEach {
            if (it.annotationClass == Lenient::class) {
                return lenientConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            }
        }

        return defaultConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

}
