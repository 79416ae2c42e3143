package com.galrotro.android.work

/**
 * A request that [GalroTroWorkManager] can enqueue.
 */
abstract class GalroTroWorkRequest
