/*
 * Loads pages one request at a time and republishes one combined result built from every page
 * loaded so far. Public calls only post actions to a relay, and the subscriber set up in the
 * constructor carries them out. Each response is appended to state.responses, the converter turns
 * the whole list into one result that is pushed to the holder's content, and the holder's state
 * relay tracks the request lifecycle. The page generator both builds the next request and, by
 * returning null, signals that no pages remain.
 */
package com.galrotro.android.rx.paginator;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.contract.Paginator;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.api.model.helper.ParcelableHelper;
import com.galrotro.api.model.request.RequestState;
import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Scheduler;
import rx.Single;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;

public class RxGalroTroPaginator<ResponseType extends GalroTroResponse<? extends PaginatedMeta>, ResultType> implements Paginator {

    /**
     * Holds every response loaded since the last clear; the generator and the converter both read
     * this same list.
     */
    private final PaginatedState<ResponseType> state = new DefaultPaginatedState<>();
    private final PublishRelay<Action> actionRelay = PublishRelay.create();
    private final PaginatedHolder<ResultType> paginatedHolder;
    private final Scheduler subscribe;
    private final Scheduler observe;
    private final Func2<List<ResponseType>, ResultType, Single<ResponseType>> observableGenerator;
    private final Func1<List<ResponseType>, Single<ResultType>> resultConverter;

    /**
     * Non-null while a page request is running; the action filter and internalLoadMore both check
     * it so that only one request runs at a time.
     */
    private Subscription subscription;

    public RxGalroTroPaginator(PaginatedHolder<ResultType> paginatedHolder, Scheduler subscribe, Scheduler observe, Func2<List<ResponseType>, ResultType, Single<ResponseType>> observableGenerator, Func1<List<ResponseType>, Single<ResultType>> resultConverter) {
        this.paginatedHolder = paginatedHolder;
        this.subscribe = subscribe;
        this.observe = observe;
        this.observableGenerator = observableGenerator;
        this.resultConverter = resultConverter;

        // a LOAD_MORE is dropped while a page request is still running
        actionRelay
                .filter(action -> action != Action.LOAD_MORE || !RxUtils.isSubscribed(subscription))
                .onBackpressureBuffer()
                .subscribe(action -> {
                    // RELOAD clears the responses without emptying the shown content, so the old
                    // result stays visible until the new first page replaces it.
                    switch (action) {

                        case CLEAR:
                            internalClear(true);
                            break;
                        case LOAD_MORE:
                            internalLoadMore();
                            break;
                        case RELOAD:
                            internalClear(false);
                            internalLoadMore();
                            break;
                    }
                });
    }

    @SuppressLint("NewApi")
    private void internalLoadMore() {
        if (RxUtils.isSubscribed(subscription)) {
            return;
        }

        // The generator gets all responses so far and the last result, which is null before the
        // first success; a null return means there is no further page, so nothing is requested.
        final Single<ResponseType> nextPage = observableGenerator.call(
                state.responses, paginatedHolder.content.getValue()
        );

        if (nextPage == null) {
            return;
        }

        subscription = nextPage.subscribeOn(subscribe)
                .observeOn(observe)
                .doOnSubscribe(() -> {
                    // PENDING and IN_FLIGHT are emitted back to back, so state observers see both
                    // before any result arrives.
                    paginatedHolder.state.call(RequestState.PENDING);
                    paginatedHolder.state.call(RequestState.IN_FLIGHT);
                })
                .map(response -> {
                    // The shared list itself is returned, not a copy, so the converter sees every
                    // page including this one; after two pages it builds one result from both
                    // responses.
                    state.responses.add(response);
                    return state.responses;
                })
                .flatMap(resultConverter::call)
                .doOnSuccess(paginatedHolder.content)
                .doOnSuccess(o -> {
                    // After a success the generator is asked again with the updated list and
                    // content; a null reply adds NO_MORE_DATA right after COMPLETE.
                    paginatedHolder.state.call(RequestState.COMPLETE);
                    if (observableGenerator.call(state.responses, paginatedHolder.content.getValue()) == null) {
                        paginatedHolder.state.call(RequestState.NO_MORE_DATA);
                    }
                })
                .doOnError(paginatedHolder.errors)
                .doOnError(e -> paginatedHolder.state.call(RequestState.ERROR))
                .doAfterTerminate(() -> subscription = null)
                .subscribe(new EmptySubscriber());
    }

    private void internalClear(boolean clearContent) {
        // Cancelling the running request first keeps a late response from being appended to the
        // list that is emptied below.
        RxUtils.safeUnsubscribe(subscription);
        subscription = null;
        state.responses.clear();

        // Content is reset only if a result was ever published; the converter's result for an
        // empty list becomes the new content, then the state returns to NONE.
        if (clearContent && paginatedHolder.content.hasValue()) {
            resultConverter.call(Collections.emptyList())
                    .observeOn(observe)
                    .doOnSuccess(o -> paginatedHolder.content.call(o))
                    .subscribe(
                            o -> paginatedHolder.state.call(RequestState.NONE),
                            paginatedHolder.errors
                    );
        }
    }

    @Override
    public void loadMore() {
        actionRelay.call(Action.LOAD_MORE);
    }

    public void clear() {
        actionRelay.call(Action.CLEAR);
    }

    public static class PaginatedHolder<ResultType> {
        public final BehaviorRelay<ResultType> content = BehaviorRelay.create();
        public final PublishRelay<Throwable> errors = PublishRelay.create();
        /**
         * Starting at NONE means any new subscriber to the state relay receives a value at once.
         */
        public final BehaviorRelay<RequestState> state = BehaviorRelay.create(RequestState.NONE);
    }

    /**
     * Carries the accumulated responses and moves them to and from a Parcel as a polymorphic list.
     */
    public static abstract class PaginatedState<ResponseType extends Parcelable> implements Parcelable {
        public List<ResponseType> responses = new ArrayList<>();

        public PaginatedState() {

        }

        protected PaginatedState(Parcel in) {
            responses = ParcelableHelper.createPolymorphicList(in);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelableHelper.writePolymorphicList(dest, responses);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class DefaultPaginatedState<ResponseType extends Parcelable> extends PaginatedState<ResponseType> {

        public DefaultPaginatedState() {

        }

        protected DefaultPaginatedState(Parcel in) {
            super(in);
        }

        public static final Creator<DefaultPaginatedState> CREATOR = new Creator<DefaultPaginatedState>() {
            @Override
            public DefaultPaginatedState createFromParcel(Parcel in) {
                return new DefaultPaginatedState(in);
            }

            @Override
            public DefaultPaginatedState[] newArray(int size) {
                return new DefaultPaginatedState[size];
            }
        };
    }

    private enum Action {
        CLEAR, LOAD_MORE, RELOAD
    }
}
