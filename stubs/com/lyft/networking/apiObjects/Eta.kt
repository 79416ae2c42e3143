// Stand-in for Lyft's networking SDK (not served): the ETA answer's field the app reads.
package com.lyft.networking.apiObjects

class Eta(@JvmField val eta_seconds: Int)
