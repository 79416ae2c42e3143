// Small working replacement for Google's directions web service (a server this project can't
// reach): answers GET <base>/directions/json?origin=lat,lon&destination=lat,lon&mode=... on a
// loopback port with one route whose leg holds the distance and duration computed from the two
// points, a straight line timed at the mode's usual speed. Started by the start command and by
// tests, which point the app's directions base URL at url().
package googledirections

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class DirectionsServer {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/maps/api/directions/json") { exchange -> answer(exchange) }
        }

    fun start(): DirectionsServer = apply { server.start() }

    fun stop() = server.stop(0)

    /**
     * The base URL to hand to the app, ending in a slash.
     */
    fun url(): String = "http://localhost:${server.address.port}/maps/api/"

    private fun answer(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&")
            .mapNotNull { part -> part.split("=", limit = 2).takeIf { it.size == 2 } }
            .associate { (key, value) -> key to URLDecoder.decode(value, "UTF-8") }
        val origin = parsePoint(query["origin"])
        val destination = parsePoint(query["destination"])
        val (status, body) = if (origin == null || destination == null) {
            400 to mapOf("status" to "INVALID_REQUEST", "routes" to emptyList<Any>())
        } else {
            val meters = distanceMeters(origin, destination)
            val seconds = meters / speedFor(query["mode"])
            200 to mapOf(
                "status" to "OK",
                "routes" to listOf(
                    mapOf(
                        "legs" to listOf(
                            mapOf(
                                "distance" to mapOf("text" to "${(meters / 1000).roundToLong()} km", "value" to meters.roundToLong()),
                                "duration" to mapOf("text" to "${(seconds / 60).roundToLong()} mins", "value" to seconds.roundToLong())
                            )
                        )
                    )
                )
            )
        }
        val bytes = Gson().toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parsePoint(value: String?): Pair<Double, Double>? {
        val parts = value?.split(",") ?: return null
        if (parts.size != 2) return null
        val lat = parts[0].trim().toDoubleOrNull() ?: return null
        val lon = parts[1].trim().toDoubleOrNull() ?: return null
        return if (lat in -90.0..90.0 && lon in -180.0..180.0) lat to lon else null
    }

    private fun speedFor(mode: String?): Double = when (mode) {
        "walking" -> 5_000.0 / 3600
        "bicycling" -> 15_000.0 / 3600
        "transit" -> 25_000.0 / 3600
        else -> 40_000.0 / 3600
    }

    private fun distanceMeters(from: Pair<Double, Double>, to: Pair<Double, Double>): Double {
        val lat1 = Math.toRadians(from.first)
        val lat2 = Math.toRadians(to.first)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.second - from.second)
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }
}
