package com.galrotro.android.sdk

import com.galrotro.android.sdk.auth.OAuthClient

/**
 * SDK entry point, obtained from GalroTroBuilder.build().
 */
interface GalroTro {
  val oAuthClient: OAuthClient

  companion object
}
