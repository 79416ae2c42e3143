/*
 * Declares SaleClient as an interface with no members.
 */
package com.galrotro.android.sdk.sale

interface SaleClient {
}
