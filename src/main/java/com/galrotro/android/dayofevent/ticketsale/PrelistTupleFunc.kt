/*
 * Pairs each emitted PrelistInfo with the quantity and the possibly null price fixed at
 * construction, returning them as one Tuple3 for an Rx chain.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.sales.PrelistInfo
import com.galrotro.java.util.Tuple3
import java.math.BigDecimal
import rx.functions.Func1

internal class PrelistTupleFunc(private val quantity: Int, private val price: BigDecimal?) : Func1<PrelistInfo, Tuple3<PrelistInfo, Int, BigDecimal?>> {

  override fun call(info: PrelistInfo): Tuple3<PrelistInfo, Int, BigDecimal?> {
    return Tuple3.create(info, quantity, price)
  }
}
