/*
 * A Gson TypeAdapterFactory that picks the concrete BuzzfeedContent subclass for a JSON object
 * from its data type string. Names and classes come either from a map keyed by enum constants or
 * from a function applied to every constant of the enum. For any type assignable to the base
 * class, create builds a delegate adapter for each mapped subtype plus one for the default class.
 * The returned adapter routes writes by the object's dataType and reads by the data_type or
 * dataType field, falling back to the default adapter.
 */
package com.galrotro.android.buzzfeed.api

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentDefault
import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum
import kotlin.reflect.KClass

internal class BuzzfeedDataTypeAdapter<DataType>(
    private val enumeration: KClass<DataType>,
    private val baseClass: KClass<out BuzzfeedContent>,
    private val defaultClass: KClass<out BuzzfeedContent>,
    classMap: Map<DataType, KClass<out BuzzfeedContent>>
) : TypeAdapterFactory where DataType : Enum<*>, DataType : BuzzfeedDataTypeEnum {

  /**
   * Filled once in init and keyed by serialized names; two constants with the same serialized name
   * leave only the later class here.
   */
  private val nameToSubtype: MutableMap<String, Class<out BuzzfeedContent>> = LinkedHashMap()
  private val subtypeToEnum: MutableMap<Class<out BuzzfeedContent>, String> = LinkedHashMap()

  init {
    for ((key, contentClass) in classMap) {
      val value = contentClass.java
      nameToSubtype[key.getSerializedName()] = value
      subtypeToEnum[value] = key.getSerializedName()
    }
  }

  constructor(
      enumeration: KClass<DataType>,
      baseClass: KClass<out BuzzfeedContent>,
      defaultClass: KClass<out BuzzfeedContent>,
      mapFunction: (DataType) -> KClass<out BuzzfeedContent>
  ) : this(
      enumeration = enumeration,
      baseClass = baseClass,
      defaultClass = defaultClass,
      classMap = enumMap(enumeration, mapFunction)
  )

  override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? { // Don't register ourself for types we don't know how to handle.
    if (!baseClass.java.isAssignableFrom(type.rawType)) {
      return null
    }

    val nameToDelegate: MutableMap<String?, TypeAdapter<*>?> = LinkedHashMap()
    val subtypeToDelegate: MutableMap<Class<*>?, TypeAdapter<*>?> = LinkedHashMap()
    for ((key, value) in nameToSubtype) {
      // getDelegateAdapter skips this factory, so a subtype's adapter does not loop back into the
      // routing adapter below.
      val delegate = gson.getDelegateAdapter(this, TypeToken.get(value))
      nameToDelegate[key] = delegate
      subtypeToDelegate[value] = delegate
    }

    val delegate = gson.getDelegateAdapter(this, TypeToken.get(defaultClass.java))
    // The null key serves objects whose type field is missing or JSON null.
    nameToDelegate[null] = delegate
    subtypeToDelegate[BuzzfeedContentDefault::class.java] = delegate

    return object : TypeAdapter<R>() {
      override fun write(out: JsonWriter, value: R) {
        val content = value as BuzzfeedContent
        val dataType = content.dataType
        val delegate: TypeAdapter<R> = nameToDelegate[dataType] as? TypeAdapter<R> ?: delegate as TypeAdapter<R>
        Streams.write(delegate.toJsonTree(value), out)
      }

      override fun read(`in`: JsonReader): R {
        val jsonElement = Streams.parse(`in`)
        var dataTypeElement = jsonElement.asJsonObject["data_type"]
        if(dataTypeElement === null) dataTypeElement = jsonElement.asJsonObject["dataType"]

        // data_type wins over dataType when both are present; an unmapped name misses the map and
        // also ends on the default adapter.
        val delegate: TypeAdapter<R> = nameToDelegate[dataTypeElement?.takeUnless { it.isJsonNull }?.asString] as? TypeAdapter<R> ?: delegate as TypeAdapter<R>
        return delegate.fromJsonTree(jsonElement)
      }
    }.nullSafe()
  }
}

private fun <DataType> enumMap(
    enumeration: KClass<DataType>,
    mapFunction: (DataType) -> KClass<out BuzzfeedContent>
): MutableMap<DataType, KClass<out BuzzfeedContent>> where DataType : Enum<*> {
  val map = LinkedHashMap<DataType, KClass<out BuzzfeedContent>>()
  enumeration.java.enumConstants.forEach { map[it] = mapFunction(it) }
  return map
}
