/*
 * Connects marketplace push messages and listing API calls to ticket refreshes and sale
 * notifications. initialize starts four subscriptions: sale messages lead to a sale fetch, a sale
 * notification and a ticket refresh, while listing create, close and update messages lead only to
 * the refresh. Each request method first waits for a connected network, then calls the core API,
 * unwraps the response and delivers results on the main scheduler. The methods that change
 * listings also signal the ticket update notifier.
 */
package com.galrotro.android.sdk.sale;

import android.app.Application;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.MarketplacesUpdateResponse;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.PreTransferInfo;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class MarketplaceControllerImpl implements MarketplaceController {
    /**
     * Uses the interface's simple name, not this class's. Each stream in initialize appends its
     * own suffix, such as Sale or Close, so its log lines can be told apart.
     */
    private static final String TAG = MarketplaceController.class.getSimpleName();

    private MarketingMessageRouter messagingRouter;
    private RxSchedulerFactory rxSchedulerFactory;

    private Logger logger;
    private MarketplaceNotifier marketplaceNotifier;
    private CoreGalroTroApi coreGalroTroApi;
    private NetworkStatusService networkStatus;
    private DayOfEventUpdateNotifier ticketUpdateNotifier;

    /**
     * Only stores its collaborators; nothing is subscribed until initialize is called.
     */
    public MarketplaceControllerImpl(
            Logger logger,

            MarketplaceNotifier marketplaceNotifier,
            MarketingMessageRouter messagingRouter,
            NetworkStatusService networkStatus,
            RxSchedulerFactory rxSchedulerFactory,
            CoreGalroTroApi coreGalroTroApi,
            DayOfEventUpdateNotifier ticketUpdateNotifier
    ) {
        this.logger = logger;

        this.marketplaceNotifier = marketplaceNotifier;
        this.messagingRouter = messagingRouter;
        this.networkStatus = networkStatus;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
    }

    /**
     * In the sale chain, the fetch runs after a switch to the API scheduler. A failed fetch is
     * replaced by an empty stream, so one bad sale id is skipped instead of ending the
     * subscription, and the event id mapped at the end only feeds the refresh. The returned
     * subscriptions are discarded, so calling this twice adds a second set and every message then
     * triggers two refreshes.
     */
    @Override
    public void initialize(Application application) {
        // Observe Marketplace push messages; publish to marketplace notifier.
        messagingRouter.observeMarketplaceSales()
                .map(message -> message.marketplaceSaleId)
                .compose(new RxLoggerTransformer<>(TAG + "Sale", logger))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(s -> coreGalroTroApi.marketplaceSale(s).toObservable()
                        .onErrorResumeNext(Observable.empty()))
                .map(response -> response.getSale())
                .doOnNext(marketplaceNotifier::publishMarketplaceSaleNotification)
                .map(sale -> sale.getEvent().id)
                .doOnNext(s -> ticketUpdateNotifier.update())
                .subscribe(new EmptySubscriber());

        // The payload of these messages is not used; each one only asks the ticket notifier to
        // reload. The logger transformer comes after the refresh in the chain.
        messagingRouter.observeListingCreates()
                .doOnNext(m -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<>(TAG + "Create", logger))
                .subscribe(new EmptySubscriber());
        messagingRouter.observeListingCloses()
                .doOnNext(m -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<>(TAG + "Close", logger))
                .subscribe(new EmptySubscriber());
        messagingRouter.observeListingUpdates()
                .doOnNext(m -> ticketUpdateNotifier.update())
                .compose(new RxLoggerTransformer<>(TAG + "Updated", logger))
                .subscribe(new EmptySubscriber());
    }

    /**
     * Typical request shape: it waits for connectivity with a five-second limit and calls the API
     * once the network reports ready. It then unwraps prelistInfo and switches to the main
     * scheduler last, so subscriber callbacks run there.
     */
    @Override
    public Observable<PrelistInfo> prelistInfo(String eventId, int ticketCount, BigDecimal recentListingPercentage, String recentListingId) {
        return connectedNetworkWithTimeout().flatMap(ready -> coreGalroTroApi.prelistInfo(eventId, ticketCount, recentListingPercentage, recentListingId).toObservable())
                .map(prelistInfoResponse -> prelistInfoResponse.prelistInfo)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<PreTransferInfo> preTransferInfo(String saleId, int ticketCount) {
        return connectedNetworkWithTimeout()
                .flatMap(ready -> coreGalroTroApi.preTransferInfo(saleId, ticketCount).toObservable())
                .map(response -> response.preTransferInfo)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * doOnNext refreshes tickets only after a listing actually comes back; an error skips the
     * refresh.
     */
    @Override
    public Observable<MarketplaceListing> createListing(MarketplaceListingRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(ready -> coreGalroTroApi.createMarketplaceListing(request).toObservable())
                .map(marketplaceListingResponse -> marketplaceListingResponse.getListing())
                .doOnNext(listing -> ticketUpdateNotifier.update())
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * doOnTerminate refreshes tickets on both success and error, so a failed price change still
     * reloads ticket state.
     */
    @Override
    public Observable<PricingStrategy> changeListingPricing(String listingId, PricingStrategyRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(ready -> coreGalroTroApi.changeMarketplaceListingPricing(listingId, request).toObservable())
                .map(response -> response.pricingStrategy)
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<MarketplaceListing> closeListing(String listingId) {
        return connectedNetworkWithTimeout()
                .flatMap(ready -> coreGalroTroApi.closeMarketplaceListing(listingId).toObservable())
                .map(marketplaceListingResponse -> marketplaceListingResponse.getListing())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Unlike the other calls, this one returns the whole update response without unwrapping it.
     * The refresh again runs on either success or error.
     */
    @Override
    public Observable<MarketplacesUpdateResponse> updateListingMarketplaces(String listingId, MarketplacesUpdateRequest request) {
        return connectedNetworkWithTimeout()
                .flatMap(ready -> coreGalroTroApi.updateMarketplacesForListing(listingId, request).toObservable())
                .doOnTerminate(ticketUpdateNotifier::update)
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Every request method builds on this. Each call gets a fresh connectivity wait bounded at
     * five seconds.
     */
    private Observable<NetworkStatus> connectedNetworkWithTimeout() {
        return networkStatus.connectedWithTimeout(5L, TimeUnit.SECONDS);
    }
}
