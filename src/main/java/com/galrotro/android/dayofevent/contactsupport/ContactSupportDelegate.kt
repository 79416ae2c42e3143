/*
 * Declares one method that returns an RxJava Single emitting a device-info String.
 */
package com.galrotro.android.dayofevent.contactsupport

import io.reactivex.Single

interface ContactSupportDelegate {
    fun getDeviceInfoForEmailBodySuffix(): Single<String>
}
