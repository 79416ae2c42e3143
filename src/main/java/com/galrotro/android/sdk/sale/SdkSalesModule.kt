/*
 * Supplies the sale feature's dependencies. Three instances passed to the constructor are returned
 * unchanged by their provide functions. The sale client and marketplace controller are built anew
 * on each call. The controller's notifier and router come from that function's own parameters, not
 * from the constructor fields.
 */
package com.galrotro.android.sdk.sale

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

public class SdkSalesModule(
    private val saleAnalytics: SaleAnalytics,
    private val messageRouter: MarketingMessageRouter,
    private val marketplaceNotifier: MarketplaceNotifier
) {

    /**
     * Returns a new SaleClientImpl on every call, so callers that need one shared client must keep
     * the instance themselves.
     */
    internal fun provideSaleClient(
        coreGalroTroApi: CoreGalroTroApi
    ): SaleClient {
        return SaleClientImpl(
            coreGalroTroApi = coreGalroTroApi
        )
    }

    internal fun provideSaleAnalytics(): SaleAnalytics = saleAnalytics

    internal fun provideMarketingMessagingRouter(): MarketingMessageRouter = messageRouter

    internal fun provideMarketplaceNotifier(): MarketplaceNotifier = marketplaceNotifier


    internal fun provideMarketplaceController(
        logger: Logger,
        marketplaceNotifier: MarketplaceNotifier,
        messagingRouter: MarketingMessageRouter,
        networkStatus: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        coreGalroTroApi: CoreGalroTroApi,
        ticketUpdateNotifier: DayOfEventUpdateNotifier
    ): MarketplaceController {
        // Arguments are passed by position, so their order must match the
        // MarketplaceControllerImpl constructor.
        return MarketplaceControllerImpl(
            logger,
            marketplaceNotifier,
            messagingRouter,
            networkStatus,
            rxSchedulerFactory,
            coreGalroTroApi,
            ticketUpdateNotifier,
        )
    }

}
