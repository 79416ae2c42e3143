// Stand-in for Lyft's networking SDK (not served): the cost answer's field the app reads.
package com.lyft.networking.apiObjects

class CostEstimate(@JvmField val estimated_cost_cents_max: Int)
