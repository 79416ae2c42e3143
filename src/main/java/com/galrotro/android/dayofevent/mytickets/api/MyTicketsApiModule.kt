/*
 * Builds the My Tickets feed objects by hand: the API implementation wraps the core API, and the
 * controller factory combines a MyTicketsBuzzfeedApi, such as the one the first factory returns,
 * with the auth controller.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi

class MyTicketsApiModule {

    fun provideMyTicketsApi(
        coreGalroTroApi: CoreGalroTroApi,
    ): MyTicketsBuzzfeedApi {
        return MyTicketsApiImpl(coreGalroTroApi)
    }

    fun provideMyTicketsBuzzfeedController(
        myTicketsBuzzfeedApi: MyTicketsBuzzfeedApi,
        authController: AuthController,
    ): MyTicketsBuzzfeedController {
        return MyTicketsBuzzfeedController(myTicketsBuzzfeedApi, authController)
    }
}
