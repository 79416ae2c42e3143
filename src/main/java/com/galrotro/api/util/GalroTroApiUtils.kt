package com.galrotro.api.util

import com.galrotro.api.model.discovery.content.DiscoveryContent

object GalroTroApiUtils {
    /** A shallow copy of the content item, of its own subclass. */
    @JvmStatic
    fun copyDiscoveryContentObject(content: DiscoveryContent): DiscoveryContent = content.makeCopy()
}
