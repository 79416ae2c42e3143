/*
 * Declares populate, through which an object writes its own fields into a TransferRequestBuilder.
 */
package com.galrotro.api.model.transfers

interface TransferRequestVisitor {

    fun populate(request: TransferRequestBuilder)

}
