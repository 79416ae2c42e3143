/*
 * TicketClientImpl implements TicketClient and holds an SdkApi, with no methods of its own.
 */
package com.galrotro.android.sdk.ticket

import com.galrotro.android.sdk.network.SdkApi

public class TicketClientImpl(private val sdkApi: SdkApi) : TicketClient
