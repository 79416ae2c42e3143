/*
 * Drives one paginated list and its nested lists as a reactive stream. Each controller loads its
 * head page and further pages through the API wrapper on the request scheduler, and makes a child
 * controller for every nested content list found in each response. Clear, reload and load-more
 * signals enter through relays, and the init pipeline switches between them. Each ResponseHolder
 * it produces is fed back into a local relay, and the child models are merged into one
 * BuzzfeedModel published on `model`. Public calls act on this controller when the id matches;
 * otherwise they search the latest model's inners depth first.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.api.model.ResponseHolder
import com.galrotro.android.buzzfeed.api.model.ResponseWithControllers
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.withLatestFrom
import java.io.IOException

/**
 * `id` is a var because the pipeline overwrites it with each output's rootId, so id matching
 * always uses the newest value.
 */
internal class BuzzfeedInternalControllerImpl<Response : BuzzfeedResponse, Input : Any, State>(
    initialResponse: Response?,
    override var id: String,
    private val rootUrl: String?,
    private val initialInput: Input,
    private val api: BuzzfeedApiWrapper<Response, Input>,
    internal val requestScheduler: Scheduler,
    internal val stateDelegate: BuzzfeedStateDelegate<Response, State>,
    internal val urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
    private val responseDelegate: BuzzfeedResponseDelegate<Response>
) : BuzzfeedInternalController<Response, Input, State> {

    /**
     * Used as a fallback when a response has no child controllers, because combineLatest over an
     * empty source list completes without emitting.
     */
    internal val emptyModelList = listOf<BuzzfeedModel<Response, Input, State>>()
    /**
     * The latest merged model. The recursive reload, clear and loadMore lookups read
     * `model.value`, so they do nothing until the first emission.
     */
    override val model: BehaviorRelay<BuzzfeedModel<Response, Input, State>> =
        BehaviorRelay.create<BuzzfeedModel<Response, Input, State>>()!!
    /**
     * Updated by reload and clear; used as the input for child controllers, their head URLs, and
     * the head reload triggered by loadMore on an empty list.
     */
    private var currentInput = initialInput

    /**
     * A clear restarts the whole pipeline from `initialSet`, while a reload only fetches the head
     * again within the current clear session.
     */
    private var clearRequests = PublishRelay.create<Input>()
    private var reloadRequests = PublishRelay.create<Input>()
    /**
     * PublishRelay, so a signal is dropped if nothing is waiting for it, for example while a page
     * request is still running.
     */
    internal val loadMoreRequests = PublishRelay.create<Unit>()

    private val destroy = PublishRelay.create<Unit>()

    /**
     * Builds the starting response from an already known content list and takes its id; `headUrl`
     * becomes the rootUrl used by head reloads.
     */
    constructor(
        initialList: BuzzfeedContentList,
        headUrl: String?,
        initialInput: Input,
        buzzfeedApi: BuzzfeedApiWrapper<Response, Input>,
        requestScheduler: Scheduler,
        buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, State>,
        urlDelegate: BuzzfeedUrlDelegate<Response, Input>,
        responseDelegate: BuzzfeedResponseDelegate<Response>
    ) : this(
        responseDelegate.generateInitialResponse(initialList),
        initialList.id,
        headUrl,
        initialInput,
        buzzfeedApi,
        requestScheduler,
        buzzfeedStateDelegate,
        urlDelegate,
        responseDelegate
    )

    init {
        // Feedback relay: every holder sent downstream is pushed back in here, so the load-more
        // loop always sees the latest pages.
        val responseUpdates = BehaviorRelay.create<ResponseHolder<Response, Input, State>>()

        // At construction `model.value` is still null, so `emptiedInitial()` falls back to
        // `mockEmpty(rootUrl)`.
        val initialResponseUpdate: ResponseHolder<Response, Input, State> =
            ResponseHolder(initialInput, stateDelegate.none, withControllers(emptiedInitial()))

        val initialSet = { input: Input ->
            Observable.fromCallable {
                // Destroys the children of the previous holder before replacing it, so their
                // pipelines stop.
                responseUpdates.value?.responses?.forEach { it.controllers.values.forEach { it.destroy() } }
                // A known initial response starts as complete or noMoreNext, depending on whether
                // it has a next URL; otherwise an empty placeholder with the none state is used.
                if (initialResponse != null) {
                    ResponseHolder(
                        input = input,
                        state = startingStateOf(urlDelegate.getNextUrl(input, listOf(initialResponse))),
                        responses = withControllers(initialResponse)
                    )
                } else {
                    ResponseHolder(
                        input = input,
                        state = stateDelegate.none,
                        responses = withControllers(emptiedInitial())
                    )
                }
            }
        }

        // on enter, reset
        clearRequests
            .startWith(currentInput)
            .observeOn(requestScheduler)
            .switchMap {
                // The startWith seed lets a reload that arrives before any update still pair with
                // a holder.
                reloadRequests
                    .observeOn(requestScheduler)
                    .withLatestFrom(
                        responseUpdates
                            .startWith(
                                initialResponseUpdate
                            )
                    )
                    .switchMap { this.buildHeadRequest(it) }
                    .startWith(initialSet(it))
            }
            .doOnNext {
                id = it.rootId
            }

            // on recieve new header, listen to loadmore requests until complete
            .switchMap { buzzfeedOutput ->
                val input = buzzfeedOutput.input
                // Feedback loop. startWith pushes the header holder into responseUpdates, and a
                // non-loading holder then waits for one load-more signal. The resulting loading
                // and appended holders flow back into responseUpdates. Loading holders are
                // filtered out, so no new wait is armed until the request settles.
                responseUpdates
                    .observeOn(requestScheduler)
                    .filter { it.state != stateDelegate.loading }
                    .takeWhile { !urlDelegate.getNextUrl(input, it.responsesWithoutControllers).isNullOrEmpty() }
                    .switchMap { responseHolder ->
                        loadMoreRequests
                            .observeOn(requestScheduler)
                            .firstOrError()
                            .flatMapObservable {
                                buildNextRequest(input, responseHolder)
                            }
                            .onErrorReturn {
                                // The error state is not loading, so it passes the filter and arms
                                // a new wait, which lets a later load-more retry.
                                responseHolder.copy(state = stateDelegate.getErrorLoadingMore(it))
                            }
                    }
                    .startWith(buzzfeedOutput)
            }
            .doOnNext(responseUpdates)
            .switchMap { buzzfeedOutput ->
                val innersList =
                    buzzfeedOutput.responses.map {
                        // Collects the model streams of this response's children, keeping the
                        // map's order.
                        val data = it.controllers.values.map { buzzfeedController -> buzzfeedController.model }
                        val sourcedList = Observable.combineLatest(data) { it.map { it as BuzzfeedModel<Response, Input, State> } }
                        sourcedList.defaultIfEmpty(emptyModelList)
                    }
                // Flattens child models in response order. It emits only after every child stream
                // has produced at least one model.
                Observable
                    .combineLatest(
                        innersList
                    ) { it.flatMap { it as List<BuzzfeedModel<Response, Input, State>> }.toList() }
                    .map { BuzzfeedModel(buzzfeedOutput.input, buzzfeedOutput.state, buzzfeedOutput.responsesWithoutControllers, this, it) }
            }
            .takeUntil(destroy)
            .subscribe(model)
    }

    /**
     * If initial ID matches, load the head of this BuzzfeedContent.
     * beware this may be a recursive method.
     */
    override fun reload(listId: String) {
        // Uses initialInput rather than currentInput, so a reload through this entry resets the
        // input.
        reload(listId, initialInput)
    }

    fun reload(listId: String, input: Input) {
        if (id == listId) {
            currentInput = input
            reloadRequests.accept(input)
            return
        }
        // No match here, so search the nested models; the first match wins.
        model.value?.apply {
            reload(listId, inners)
        }
    }

    private fun reload(
        listId: String,
        inners: List<BuzzfeedModel<Response, Input, State>>
    ): Boolean {
        // Returns true on the first match, which ends the walk at every level of the recursion.
        inners.forEach { output ->
            if (output.topLevelController.id == listId) {
                output.topLevelController.reload(listId)
                return true
            }
            if (reload(listId, output.inners)) {
                return true
            }
        }
        return false
    }

    override fun clear(listId: String) {
        clear(listId, initialInput)
    }

    fun clear(listId: String, input: Input) {
        if (id == listId) {
            currentInput = input
            clearRequests.accept(input)
            return
        }
        model.value?.apply {
            clear(listId, inners)
        }
    }

    private fun clear(
        listId: String,
        inners: List<BuzzfeedModel<Response, Input, State>>
    ): Boolean {
        inners.forEach { output ->
            if (output.topLevelController.id == listId) {
                output.topLevelController.clear(listId)
                return true
            }
            if (clear(listId, output.inners)) {
                return true // FIXME accumulate all results
            }
        }
        return false
    }

    /**
     * For its own id, a list with no top-level responses reloads its head with currentInput
     * instead of paging. overrideError is not consulted on this path.
     */
    override fun loadMore(listId: String, overrideError: Boolean) {
        val buzzfeedOutput = model.value
        if (id == listId) {
            if (buzzfeedOutput?.topLevelResponses?.isEmpty() == true) {
                reloadRequests.accept(currentInput)
            } else {
                loadMoreRequests.accept(Unit)
            }
        } else if (buzzfeedOutput != null) {
            loadMore(listId, overrideError, buzzfeedOutput)
        }
    }

    private fun loadMore(
        listId: String,
        overrideError: Boolean,
        buzzfeedOutput: BuzzfeedModel<Response, Input, State>
    ): Boolean {
        buzzfeedOutput.inners.forEach { output ->
            if (output.topLevelController.id == listId) {
                // Children page only when forced or when the state delegate allows it. A matching
                // id still returns true even if nothing is triggered.
                if (overrideError || stateDelegate.shouldAutoLoadMore(output.topLevelResponses, output.state)) {
                    output.topLevelController.loadMore(listId)
                }
                return true
            }
            if (loadMore(listId, overrideError, output)) {
                return true
            }
        }
        return false
    }

    override fun loadMoreVertically(overrideError: Boolean) {
        val buzzfeedOutput = model.value
        if (buzzfeedOutput != null) {
            val input = currentInput
            loadMoreNextVertical(input, overrideError, buzzfeedOutput)
        }
    }

    private fun loadMoreNextVertical(
        input: Input,
        overrideError: Boolean,
        buzzfeedOutput: BuzzfeedModel<Response, Input, State>
    ): Boolean {

        // Only lists whose first response asks for auto-pagination take part. Children are tried
        // first, and `||` short-circuits, so siblings after the first child that pages are not
        // visited. Example: the root has inners A and B. A has no next URL and no paging children,
        // so it returns false; B has a next URL, so B pages, the call returns true, and the root
        // does not page itself.
        if (buzzfeedOutput.topLevelResponses.first().data.shouldAutoPaginate()) {
            // find any unpaged galrotro lists
            var nestedAutoPaged = false
            buzzfeedOutput.inners.forEach {
                // stops at the first nested list that pages
                nestedAutoPaged = nestedAutoPaged || loadMoreNextVertical(input, overrideError, it)
            }

            if (nestedAutoPaged) {
                return true
            }

            // This list pages only after none of its children did.
            if (urlDelegate.getNextUrl(input, buzzfeedOutput.topLevelResponses) != null) {
                if (overrideError || stateDelegate.shouldAutoLoadMore(buzzfeedOutput.topLevelResponses, buzzfeedOutput.state)) {
                    buzzfeedOutput.topLevelController.loadMore(buzzfeedOutput.topLevelController.id)
                }
                return true
            } else {
                return false
            }
        } else return false
    }

    /**
     * takeUntil ends this controller's model stream, and destruction cascades to the children in
     * the latest model.
     */
    override fun destroy() {
        destroy.accept(Unit)
        model.value?.inners?.forEach { it.topLevelController.destroy() }
    }

    private fun buildNextRequest(
        input: Input,
        responseHolder: ResponseHolder<Response, Input, State>
    ): Observable<ResponseHolder<Response, Input, State>> {

        // The `!!` relies on the takeWhile check having found a next URL for these same responses.
        val nextUrl = urlDelegate.getNextUrl(input, responseHolder.responsesWithoutControllers)!!

        // Emits a loading copy first, so consumers see the loading state and the feedback filter
        // skips it; then the fetched page is appended. Errors reach the onErrorReturn in the
        // pipeline.
        return Single.just(responseHolder.copy(state = stateDelegate.loading))
            .toObservable()
            .concatWith(
                api.getResponse(input, nextUrl).map {
                    add(responseHolder, input, it)
                }
            )
    }

    /**
     * Receives the reload input paired with the latest holder from withLatestFrom.
     */
    private fun buildHeadRequest(
        pair: Pair<Input, ResponseHolder<Response, Input, State>>
    ): Observable<ResponseHolder<Response, Input, State>> {
        val input = pair.first
        val responseHolder = pair.second

        // clear old + sources
        return Single.just(responseHolder.copy(state = stateDelegate.loading))
            .concatWith(
                (rootUrl?.let { api.getResponse(input, it) } ?: Single.error(IOException()))
                    .map {
                        // Old children are destroyed only after a successful fetch, so a failed
                        // reload leaves them running. The result replaces every page with the
                        // single head response.
                        responseHolder.responses.forEach {
                            it.controllers.values.forEach { it.destroy() }
                        }

                        ResponseHolder(
                            input = input,
                            state = startingStateOf(urlDelegate.getNextUrl(input, listOf(it))),
                            responses = withControllers(it)
                        )
                    }.onErrorReturn {
                        responseHolder.copy(state = stateDelegate.getErrorReloading(it))
                    }
            ).toObservable()
    }

    /**
     * Prefers an empty response derived from the current first page, and falls back to a mock
     * built from rootUrl.
     */
    private fun emptiedInitial(): Response {
        return model.value?.topLevelResponses?.firstOrNull()?.let {
            responseDelegate.empty(it)
        } ?: responseDelegate.mockEmpty(rootUrl)
    }

    /**
     * Example: a next URL of "page2" gives complete; null gives noMoreNext.
     */
    private fun startingStateOf(nextUrl: String?): State = when (nextUrl) {
        null -> stateDelegate.noMoreNext
        else -> stateDelegate.complete
    }

    private fun add(
        responseHolder: ResponseHolder<Response, Input, State>,
        input: Input,
        response: Response
    ): ResponseHolder<Response, Input, State> {
        // The new page's children are built at once, and the state is computed over all pages.
        // Example: with two pages and no next URL after the second, the state is noMoreNext and
        // the loop's takeWhile ends.
        val newList = responseHolder.responses + withControllers(response)

        val newState = urlDelegate.getNextUrl(input, newList.map { it.response }).let {
            when (it) {
                null -> stateDelegate.noMoreNext
                else -> stateDelegate.complete
            }
        }

        return ResponseHolder(
            input,
            newState,
            newList
        )
    }

    /**
     * Child controllers start their own pipelines in their constructors, so wrapping a response
     * activates them.
     */
    private fun withControllers(response: Response): ResponseWithControllers<Response, Input, State> =
        ResponseWithControllers(response, generateInnerControllers(response))

    /**
     * Every nested BuzzfeedContentList becomes a child keyed by its id, inheriting the shared
     * delegates, scheduler and currentInput. With duplicate ids, the later list keeps the map key.
     */
    private fun generateInnerControllers(response: Response): Map<String, BuzzfeedInternalControllerImpl<Response, Input, State>> {

        return response
            .data
            .data
            .content
            .asSequence()
            .filterIsInstance<BuzzfeedContentList>()
            .map { it to urlDelegate.getHeadUrl(currentInput, it) }
            .map {
                BuzzfeedInternalControllerImpl(
                    initialList = it.first,
                    headUrl = it.second,
                    initialInput = currentInput,
                    buzzfeedApi = api,
                    requestScheduler = requestScheduler,
                    buzzfeedStateDelegate = stateDelegate,
                    urlDelegate = urlDelegate,
                    responseDelegate = responseDelegate
                )
            }.associateBy { it.id }
    }
}
