/*
 * Tests the feed controller against a fake server, a map from url to page JSON that the app's Gson
 * parses into real responses. Requests run on the trampoline scheduler, so each reload or loadMore
 * has finished by the next line. A test can hold one reply open by setting pending to a
 * SingleSubject and complete it later. The tests check paging, nested lists, clearing, ranks and
 * the Epoxy model order.
 */
package com.galrotro.android.buzzfeed

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.buzzfeed.api.BuzzfeedApi
import com.galrotro.android.buzzfeed.api.BuzzfeedControllerImpl
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.ui.BuzzfeedEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.gson.GalroTroGson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.SingleSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

private typealias Output = BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>

@RunWith(RobolectricTestRunner::class)
class BuzzfeedTest {
    private fun notice(id: String) =
        """{"id":"$id","data_type":"notice","data":{"description":"d","title":{"primary":"p","secondary":"s"}}}"""

    // A null next or head url is written as a bare JSON null, because the let adds quotes only
    // when a url is present.
    private fun list(id: String, content: List<String>, next: String? = null, head: String? = null) =
        """{"id":"$id","type":"list","data_type":"list","style_type":"list_vertical",
            "data":{"content":[${content.joinToString(",")}]},
            "meta":{"next_url":${next?.let { "\"$it\"" }},"head_url":${head?.let { "\"$it\"" }}}}"""

    /** The server: one page per url. */
    private val pages = mapOf(
        "root" to list("root", listOf(list("nested", emptyList(), head = "nested/1"), notice("n1")), next = "root/2"),
        "root/2" to list("root", listOf(notice("n2")), next = "root/3"),
        "root/3" to list("root", listOf(notice("n3"))),
        "nested/1" to list("nested", listOf(notice("x1"))),
        "untyped" to list("untyped", listOf("""{"id":"u1","data_type":null}""", notice("n1"))),
    )

    // getValue throws for a url missing from the map rather than producing an empty page.
    private fun response(url: String) =
        GalroTroGson.standardGson.fromJson("""{"data":${pages.getValue(url)},"meta":{"status":200}}""", MyTicketsBuzzfeedResponse::class.java)

    /** While set, the server's next reply is this one, still on its way. */
    private var pending: SingleSubject<MyTicketsBuzzfeedResponse>? = null

    private val api = object : BuzzfeedApi<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput> {
        // While pending is set, every request gets that same subject whatever its url, so a test
        // resets pending right after the one call it means to hold.
        override fun getResponse(input: MyTicketsBuzzfeedInput, url: String) = pending ?: Single.fromCallable { response(url) }
    }

    private fun feed(root: String) = BuzzfeedControllerImpl(
        id = root,
        rootUrl = root,
        initialInput = MyTicketsBuzzfeedInput(),
        buzzfeedApi = api,
        requestScheduler = Schedulers.trampoline(),
        buzzfeedStateDelegate = MyTicketsBuzzfeedDelegate.stateDelegate,
        buzzfeedUrlDelegate = MyTicketsBuzzfeedDelegate.urlDelegate,
        buzzfeedResponseDelegate = MyTicketsBuzzfeedDelegate.responseDelegate,
    )

    private val controller = feed("root")

    // blockingFirst takes the first value the output stream gives on subscription, and these tests
    // rely on that being the current state.
    private fun latest(): Output = controller.getOutput().blockingFirst()

    private fun Output.contentIds() = topLevelResponses.flatMap { it.data.data.content.map { content -> content.id } }

    @Test
    fun loadsTheRootItsNestedListAndMorePagesThenClears() {
        // The root page gives nested and n1 with next root/2. reload("nested") fetches nested/1,
        // the nested list's head url. The two loadMore calls fetch root/2 and then root/3, and
        // root/3 has no next url, which gives NoMoreNext.
        controller.reload()
        controller.reload("nested")
        controller.loadMore("root")
        controller.loadMore("root")

        val loaded = latest()
        assertEquals(listOf("nested", "n1", "n2", "n3"), loaded.contentIds())
        assertEquals(listOf("x1"), loaded.innersResponses.single().contentIds())
        assertTrue(loaded.state is MyTicketsBuzzfeedState.NoMoreNext)

        controller.clear()

        assertEquals(emptyList<String>(), latest().contentIds())
    }

    @Test
    fun aNestedListsReplyArrivingAfterAClearLeavesTheFeedCleared() {
        controller.reload()
        // The nested request is held open so that its reply can arrive after clear, and the test
        // checks that a late reply brings no content back.
        val reply = SingleSubject.create<MyTicketsBuzzfeedResponse>()
        pending = reply
        controller.reload("nested")
        pending = null
        controller.clear()

        reply.onSuccess(response("nested/1"))

        assertEquals(emptyList<String>(), latest().contentIds())
    }

    @Test
    fun anItemWhoseDataTypeIsNullLoadsAsPlainContent() {
        // The first item of this page has a null data_type and must still appear by its id, ahead
        // of the notice.
        val untyped = feed("untyped")
        untyped.reload()

        assertEquals(listOf("u1", "n1"), untyped.getOutput().blockingFirst().contentIds())
    }

    @Test
    fun ranksRunOnAcrossEveryPage() {
        controller.reload()
        controller.loadMore("root")
        controller.loadMore("root")

        val ranks = latest().topLevelResponses.flatMap { it.data.data.content.map { content -> content.id to content.rankWithinParent } }

        // Ranks continue across pages: the items of root/2 and root/3 go on from 1 instead of
        // restarting at 0 on each page.
        assertEquals(listOf("nested" to 0, "n1" to 1, "n2" to 2, "n3" to 3), ranks)
    }

    @Test
    fun epoxyTransformOpensVerticalListsInPlace() {
        controller.reload()
        controller.reload("nested")
        val seen = mutableListOf<String>()
        val transformer = BuzzfeedEpoxyTransformer(object : BuzzfeedEpoxyTransformer.Listener<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
            override fun addModel(rootOutput: Output, excludedContentIds: Set<String>, models: MutableList<EpoxyModel<*>>, innerOutput: Output?, content: BuzzfeedContent) {
                seen += content.id
            }

            override fun startVerticalList(models: MutableList<EpoxyModel<*>>, rootResponseContent: BuzzfeedContentList, output: Output): Boolean {
                seen += "[" + rootResponseContent.id
                return false
            }

            override fun endVerticalList(models: MutableList<EpoxyModel<*>>, rootResponseContent: BuzzfeedContentList, output: Output) {
                seen += "]"
            }
        })

        transformer.buildModels(latest(), emptySet())

        // The nested list reaches the listener only as a bracket pair around its own item x1,
        // never through addModel, and the top-level n1 comes after the closing bracket.
        assertEquals(listOf("[nested", "x1", "]", "n1"), seen)
    }
}
