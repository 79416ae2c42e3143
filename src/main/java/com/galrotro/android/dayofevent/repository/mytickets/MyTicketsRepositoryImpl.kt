/*
 * Keeps a disk copy of the ticket feed and publishes the latest copy through a replaying relay.
 * Each finished output from the buzzfeed controller triggers prefetch work, is paired with a fresh
 * read of the file, and is then saved by retaining, merging or overwriting before it goes to the
 * relay. A read of the file is emitted first, so subscribers get the saved copy before any network
 * result. Update notifications, and a change from logged out to a user, ask the controller to
 * reload. That reload feeds back into the same save pipeline.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.annotation.SuppressLint
import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState.Complete
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState.ErrorLoadingMore
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState.ErrorReloading
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState.Loading
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState.NoMoreNext
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState.None
import com.galrotro.android.dayofevent.repository.DayOfEventOutputMerger
import com.galrotro.android.dayofevent.repository.DayOfEventOutputRetainer
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.AuthUser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

internal class MyTicketsRepositoryImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    private val gson: Gson,
    private val prefetchManager: PrefetchManager,

    private val crashReporter: CrashReporter,

    private val buzzfeedController: MyTicketsBuzzfeedController,

    private val updateNotifier: DayOfEventUpdateNotifier,

    private val galroTroWorkManager: GalroTroWorkManager,

    private val authController: AuthController
) : MyTicketsRepository {

    /**
     * Holds the most recent output and replays it to each new subscriber; it receives the startup
     * disk read first, then each result of storeInDatabase.
     */
    override val stored = BehaviorRelay.create<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>()

    /**
     * Sets up the subscriptions and enqueues the prefetch worker; each call adds another set of
     * subscriptions.
     */
    override fun initialize(application: Application) {
        buzzfeedController.getOutput()
            .observeOn(Schedulers.io())
            .filter {
                // Loading and ErrorReloading stop here, so the in-progress and failed-reload
                // states never reach prefetching or the file.
                when (it.state) {
                    // if the fetch is not yet done - don't save this output. when its done, we'll give it to you
                    is Loading,
                    is ErrorReloading,
                    -> false

                    // any state where the fetch is definitely done, give me your output instance
                    is None,
                    is Complete,
                    is NoMoreNext,
                    is ErrorLoadingMore,
                    -> true
                }
            }
            .doOnNext {
                // Prefetch is triggered for every finished output, including a None state that
                // storeInDatabase then skips.
                prefetchManager.triggerPrefetchJobs(it)
            }
            .concatMapSingle { output ->
                readFromDatabase().map { storedOutput -> storedOutput to output }
            }
            .map {
                // Runs on the io scheduler; concatMapSingle handles one output at a time in order,
                // so each file read happens after the previous write has finished.
                storeInDatabase(storedOutput = it.first, output = it.second)
            }
            .startWith(readFromDatabase().toObservable())
            .subscribe(stored)

        // Any update notification triggers a controller reload; the new output returns through the
        // getOutput pipeline above.
        updateNotifier.updates
            .observeOn(Schedulers.io())
            .subscribe {
                buzzfeedController.reload()
            }

        // watch auth state. on login after being logged out, reload tickets
        authController.authUserUpdates().safeToV2(AuthUser.LOGGED_OUT)
            .distinctUntilChanged { user: AuthUser -> user.id.toString() }
            .publish { authUserObservable ->
                Observable.concatEager(
                    listOf(
                        authUserObservable.take(1).map { listOf(it, it) },
                        authUserObservable.buffer(2, 1) as Observable<List<AuthUser>>
                    )
                )
            }
            .filter {
                (it.firstOrNull() == AuthUser.LOGGED_OUT && it.lastOrNull() != AuthUser.LOGGED_OUT)
            }
            .subscribe(
                {
                    // The first user is paired with itself, and each later user with the one
                    // before it. For example, LOGGED_OUT then user A gives [LOGGED_OUT, A] and
                    // triggers a reload. The startup pair [LOGGED_OUT, LOGGED_OUT] does not
                    // trigger one, and neither does [A, A].
                    buzzfeedController.reload()
                },
                {
                    // An error ends the auth subscription, so reloads after login stop after the
                    // error is reported.
                    crashReporter.failsafe(it)
                }
            )

        // schedule the prefetch worker
        galroTroWorkManager.enqueue(
            MyTicketsFetchWorker.forPrefetch()
        )
    }

    /**
     * Builds a cold Single that reads and parses the file again on io for every subscriber. It
     * never signals an error: any failure is turned into an empty output.
     */
    private fun readFromDatabase() =
        Single
            .fromCallable {
                // The use blocks close the reader and the underlying stream, even if parsing
                // throws.
                fileManager.openMyTicketsInput().use { rawInput ->
                    InputStreamReader(rawInput).use { inputStreamReader ->
                        val output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> =
                            gson.fromJson(
                                inputStreamReader,
                                object : TypeToken<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>() {}.type
                            )
                        // Runs on every parsed output before it is emitted.
                        output.assignTypesAndRank()
                        output
                    }
                }
            }
            .doOnError {
                // A missing file is not reported but still falls through to the empty output
                // below; parse or other I/O errors are reported.
                when (it) {
                    is FileNotFoundException -> {
                        // normal. squelch.
                    }
                    else -> crashReporter.failsafe(it)
                }
            }
            .onErrorReturn {
                // At startup this empty ErrorReloading output is what the relay receives. In the
                // save path it becomes the storedOutput that a non-200 response is merged with.
                MyTicketsBuzzfeedDelegate.noTickets(
                    state = ErrorReloading(throwable = it)
                )
            }
            .subscribeOn(Schedulers.io())

    /**
     * Decides what to persist and returns the output to publish. When it returns early,
     * storedOutput goes out unchanged and nothing is written.
     */
    @SuppressLint("ApplySharedPref")
    private fun storeInDatabase(
        storedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        when (output.state) {
            is Loading,
            is ErrorReloading,
            -> return storedOutput
            is None,
            is Complete,
            is NoMoreNext,
            is ErrorLoadingMore,
            -> Unit
        }

        // A None state leaves the file untouched.
        when (output.state) {
            // fresh instance. nothing to do.
            is None -> return storedOutput

            else -> Unit
        }

        // drop outdated data before storing
        var retainedOutput = DayOfEventOutputRetainer.retain(output)

        // TODO: Write a test for this
        // a successful response overwrites what is stored.
        // a response with any other status is merged into the stored output.
        if (retainedOutput != null) {
            // Only the first top-level response decides the outcome. A status of 200 counts as
            // success and overwrites the file. A status of 404, or a missing meta or status, gives
            // false or null, and the response is merged instead.
            val isSuccess = retainedOutput
                .topLevelResponses
                .firstOrNull()
                ?.meta
                ?.status
                ?.toString()
                ?.startsWith("200")
            if (isSuccess != true) {
                retainedOutput = DayOfEventOutputMerger.merge(storedOutput, retainedOutput)
            }
        }

        // If retain returns null, an empty NoMoreNext output replaces whatever was stored on disk.
        val finalOutput = retainedOutput ?: MyTicketsBuzzfeedDelegate.noTickets(
            state = NoMoreNext()
        )

        // I/O errors while writing are caught; finalOutput is still returned and emitted when the
        // write fails that way.
        try {
            // Opens the file for the new content; the use blocks close the writer and stream once
            // Gson finishes.
            fileManager.openMyTicketsOutput().use {
                OutputStreamWriter(it)
                    .use { writer ->
                        gson.toJson(
                            finalOutput,
                            writer
                        )
                    }
            }
        } catch (error: IOException) {
            crashReporter.failsafe(error)
        } catch (error: JsonIOException) {
            crashReporter.failsafe(error)
        }

        // This becomes the next value of stored, whether or not the write succeeded.
        return finalOutput
    }
}
