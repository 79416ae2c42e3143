/*
 * Builds implicit intents for contacting support by email or phone. The email body is the body,
 * then a dashed separator line, then the suffix; if the body is null it becomes empty, and if the
 * suffix is null the separator is left out.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.content.Intent
import android.net.Uri

object ContactSupportUtils {
    fun emailIntent(address: String?, subject: String?, body: String?, bodySuffix: String?): Intent {
        val uri = Uri.parse("mailto:$address")
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        val suffix = bodySuffix?.let { "${"\n----------\n"}$it" }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, (body ?: "") + (suffix ?: ""))
        return intent
    }

    fun phoneIntent(phoneNumber: String): Intent {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        return Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
    }
}
