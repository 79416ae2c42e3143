// Stand-in for Lyft's networking SDK (not served by any registry this project reaches): holds the
// client credentials the ride button is given. Lyft's service itself is not reached.
package com.lyft.networking

class ApiConfig private constructor(val clientId: String?, val clientToken: String?) {

    class Builder {
        private var clientId: String? = null
        private var clientToken: String? = null

        fun setClientId(clientId: String) = apply { this.clientId = clientId }

        fun setClientToken(clientToken: String) = apply { this.clientToken = clientToken }

        fun build() = ApiConfig(clientId, clientToken)
    }
}
