package com.galrotro.api.util

/**
 * Query parameters of a request, each name with one or more values.
 */
class GalroTroQueryMap private constructor(private val byName: MutableMap<String, List<String>>) {

    /** The parameters, for a Retrofit @QueryMap. */
    fun toMap(): Map<String, List<String>> = byName

    /** Sets each name to its one value, replacing what it had. */
    fun putAll(single: Map<String, String?>) {
        for ((name, value) in single) {
            if (value != null) byName[name] = listOf(value)
        }
    }

    /** Sets each name to the text of its values, replacing what it had. */
    fun putAllObjects(objects: Map<String, List<Any>>) {
        for ((name, list) in objects) {
            byName[name] = list.map { it.toString() }
        }
    }

    companion object {
        @JvmStatic
        fun createFromMap(map: Map<String, List<String>>): GalroTroQueryMap = GalroTroQueryMap(LinkedHashMap(map))
    }
}
