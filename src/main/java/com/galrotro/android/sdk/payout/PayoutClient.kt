/*
 * Declares the public payout client type, which has no members of its own.
 */
package com.galrotro.android.sdk.payout

interface PayoutClient
