/*
 * Extension helpers that join API model fields into display strings.
 */
package com.galrotro.android.dayofevent.api.model.core

/**
 * A null receiver or null parts are dropped, and the remaining parts are joined with one space.
 */
fun TitleMetadata?.prettyPrimarySecondary(): String =
    listOfNotNull(this?.primary, this?.secondaryWithPrefix).joinToString(" ")

/**
 * Optional bounds pick a subList with the end exclusive, and out-of-range bounds throw. For
 * example, [(Row,5),(Seat,12)] gives " Row 5 ·" then " Row 5 · Seat 12", which trims to "Row 5 ·
 * Seat 12".
 */
fun List<TicketMeta>.dotSeparated(indexStart: Int? = null, indexEnd: Int? = null): String {
    val metas: List<TicketMeta> = when {
        indexStart != null && indexEnd != null ->
            subList(indexStart, indexEnd)

        indexStart != null ->
            subList(indexStart, lastIndex + 1)

        indexEnd != null ->
            subList(0 /* fromIndex */, indexEnd)

        else ->
            this
    }

    val lastIndex = metas.lastIndex

    return metas.foldIndexed(initial = "") { index, acc, meta ->
        acc + " ${meta.label} ${meta.value}" + if (index != lastIndex) " ·" else ""
    }.trimStart()
}
