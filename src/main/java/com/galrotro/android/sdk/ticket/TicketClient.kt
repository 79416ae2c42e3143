package com.galrotro.android.sdk.ticket

/**
 * Exposing the API methods used by the SDK
 */
public interface TicketClient {

}
