/*
 * Declares StringProvider as an interface with no members of its own.
 */
package com.galrotro.android.contract

interface StringProvider
