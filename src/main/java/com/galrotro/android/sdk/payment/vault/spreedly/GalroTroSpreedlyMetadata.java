/*
 * Metadata that Simple XML serializes as a "data" element with client_id and user_id children;
 * user_id may be null because it is not required.
 */
package com.galrotro.android.sdk.payment.vault.spreedly;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data")
public class GalroTroSpreedlyMetadata
{
    @Element(name = "client_id")
    public final String clientId;

    @Element(name = "user_id", required = false)
    public final Integer userId;

    public GalroTroSpreedlyMetadata(String clientId, Integer userId) {
        this.clientId = clientId;
        this.userId = userId;
    }
}
