/*
 * Declares a transfer client interface with no members, so implementers take on no obligations.
 */
package com.galrotro.android.sdk.transfer

interface TransferClient
