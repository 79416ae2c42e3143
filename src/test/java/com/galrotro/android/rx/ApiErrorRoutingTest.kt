/*
 * Tests how API failures are routed. api() builds an OkHttp client that runs the project's prefix
 * interceptor and then answers every request with a fixed status and JSON body, recording each URL
 * in urls. Retrofit calls through that client are turned into Rx streams and handed to
 * GalroTroSubscriber2 or GalroTroErrorSubscriber2, whose callbacks append labels to a list, so the
 * tests can assert the order of dispatch. The last test drives ApiErrorController directly with
 * errors parsed by Gson and checks which TextView each message lands in.
 */
package com.galrotro.android.rx

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.galrotro.android.TestLogger
import com.galrotro.android.contract.GalroTroApiTwoPrefixNetworkInterceptor
import com.galrotro.android.gson.GalroTroGson
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorCategory
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.error.CheckoutApiErrorMessageType
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ApiErrorRoutingTest {
    interface Api {
        @GET("events/1")
        fun event(): Call<ResponseBody>
    }

    /**
     * JUnit 4 creates a new instance for each test method, so each test starts with an empty list.
     */
    private val urls = mutableListOf<String>()

    /** Answers every call with [status] and [body] without a network, after the project's interceptor. */
    private fun api(status: Int, body: String, host: String = "https://api.galrotro.com/"): Api {
        // The prefix interceptor runs first, so the recorded URL and the canned response both see
        // the rewritten request. The lambda never calls chain.proceed, so no network is used.
        val client = OkHttpClient.Builder()
            .addInterceptor(GalroTroApiTwoPrefixNetworkInterceptor())
            .addInterceptor { chain ->
                urls += chain.request().url().toString()
                // The Response builder needs a request, protocol, code and message before build().
                // The body is typed application/json so the subscribers can read its errors list.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("status $status")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
            }
            .build()
        // No converter factory is added, so the interface can only return Call<ResponseBody>.
        return Retrofit.Builder().baseUrl(host).client(client).build().create(Api::class.java)
    }

    @Test
    fun prefixesTwoToApiPathsOnly() {
        api(200, "{}").event().execute()
        api(200, "{}", host = "https://example.com/").event().execute()

        assertEquals(listOf("https://api.galrotro.com/2/events/1", "https://example.com/events/1"), urls)
    }

    @Test
    fun invalidTokenIsUnauthorizedAndOtherBodyErrorsAreApiErrors() {
        val seen = mutableListOf<String>()
        // Each call gets its own subscriber, built by this local function.
        fun subscriber() = GalroTroSubscriber2.builder<ResponseBody>("test", TestLogger())
            .onUnauthorized(true) { seen += "unauthorized" }
            .onApiErrorsWithErrors(true) { _, errors -> seen += "api ${errors.single().code}" }
            .build()

        // A 401 whose body carries code 40305 must reach onUnauthorized and not the api-errors
        // callback, so only "unauthorized" is recorded for it.
        api(401, """{"errors":[{"code":40305,"message":"expired"}]}""").event().toSingleCompat().toObservable().subscribe(subscriber())
        // A 400 with code 123 reaches the api-errors callback. That callback calls single() on the
        // list, so it would throw if the body held more or fewer than one error.
        api(400, """{"errors":[{"code":123,"message":"bad"}]}""").event().toSingleCompat().toObservable().subscribe(subscriber())

        assertEquals(listOf("unauthorized", "api 123"), seen)
    }

    @Test
    fun anErrorWithoutABodyAfterAnApiErrorIsNotAnApiError() {
        val seen = mutableListOf<String>()
        // The subject feeds both failures into one GalroTroErrorSubscriber2 instance, so it
        // handles an API error and then a plain IOException in turn.
        val errors = PublishSubject.create<Throwable>()
        errors.subscribe(GalroTroErrorSubscriber2.builder("test", TestLogger())
            .onApiErrorsWithErrors(true) { _, apiErrors -> seen += "api ${apiErrors.single().code}" }
            .onError(true) { seen += "error ${it.message}" }
            .build())

        // The Retrofit failure is forwarded into the subject through the onError lambda rather
        // than by subscribing the error subscriber directly.
        api(400, """{"errors":[{"code":123,"message":"bad"}]}""").event().toSingleCompat().toObservable().subscribe({}, { errors.onNext(it) })
        // The IOException carries no response body, so it must fall through to onError with its
        // message. The assertion below fails if the earlier API error is reported again here.
        errors.onNext(IOException("offline"))

        assertEquals(listOf("api 123", "error offline"), seen)
    }

    @Test
    fun controllerSendsParameterErrorsToTheirFieldAndTheRestToTheGeneralReceiver() {
        val context = RuntimeEnvironment.getApplication()
        val field = TextView(context)
        val general = TextView(context)
        val controller = ApiErrorController("test", TestLogger())
        // This receiver is keyed by category PAYMENT and parameter FIRST_NAME, and only errors
        // matching both go to field.
        controller.setParameterizedReceiver(
            ApiErrorCategory.PAYMENT, ApiErrorParameter.FIRST_NAME,
            TextViewTextErrorReceiver(CheckoutApiErrorMessageType.MESSAGE, field)
        )
        controller.setGeneralReceiver(TextViewTextErrorReceiver(CheckoutApiErrorMessageType.MESSAGE, general))

        // Error 1 has category "payment" and parameter "first_name", so it matches the
        // parameterized receiver. Error 2 has category "general" and no parameter, so it falls to
        // the general receiver.
        controller.showErrors(listOf(
            error("""{"code":1,"message":"name missing","category":"payment","parameter":"first_name"}"""),
            error("""{"code":2,"message":"try later","category":"general"}"""),
        ))

        assertEquals("name missing", field.text.toString())
        assertEquals("try later", general.text.toString())
    }

    /**
     * Parses with the project's standard Gson, so the JSON is read with the same settings the app
     * uses.
     */
    private fun error(json: String) = GalroTroGson.standardGson.fromJson(json, ApiError::class.java)
}
