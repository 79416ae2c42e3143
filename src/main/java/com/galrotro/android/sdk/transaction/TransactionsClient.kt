package com.galrotro.android.sdk.transaction

/**
 * Exposing the API methods used by the SDK
 */
public interface TransactionsClient {

}
