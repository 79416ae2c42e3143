/*
 * Empty public interface that declares no members, so implementing it needs no code.
 */
package com.galrotro.android.sdk.payment

public interface PaymentClient
