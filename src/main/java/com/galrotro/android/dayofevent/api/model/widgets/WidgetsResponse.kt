/*
 * Models a JSON response that lists the widgets for an event, read by Gson through the
 * @SerializedName and @JsonAdapter annotations. Each widget is a subclass of the sealed Widget
 * class, carrying an id, a version and a widgetType, plus its own payload. Each subclass also
 * implements validate(), which reports whether the fields it needs to be shown are present. Gson
 * fills fields by reflection, so properties declared non-null can still hold null at runtime, and
 * the validate checks test for that. Several nested types implement Parcelable through
 * AutoParcelable and expose a static CREATOR so they can be written to and read from a Parcel.
 */
package com.galrotro.android.dayofevent.api.model.widgets

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.Venue
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.api.gson.ColorTypeAdapter
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter
import com.galrotro.api.model.LatLonLocation
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * Top-level response: the widgets in server order, optional Meta, and an event id that defaults
 * only when the Kotlin constructor is called without it.
 */
data class WidgetsResponse(
    val widgets: List<Widget>,
    val meta: Meta?,
    val eventId: String = ""
) {
    /**
     * Status and cache flag from the response metadata; cache is nullable, so an absent flag stays
     * null rather than false.
     */
    data class Meta(val status: Int, val cache: Boolean?)

    /**
     * Declaring equals and hashCode abstract forces every subclass to supply them; each data class
     * below does so with its generated versions, which compare by constructor properties.
     */
    sealed class Widget {
        abstract val id: String
        abstract val version: String
        abstract val widgetType: Type

        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        // Whether the widget carries the data needed to show it
        abstract fun validate(): Boolean

        enum class Type(val serializedName: String) {
            @SerializedName("weather")
            WEATHER("weather"),

            @SerializedName("directions")
            DIRECTIONS("directions"),

            @SerializedName("generic")
            GENERIC("generic"),

            @SerializedName("generic_list")
            GENERIC_LIST("generic_list"),

            @SerializedName("generic_image_card")
            GENERIC_IMAGE_CARD("generic_image_card"),

            NOT_IMPLEMENTED("not_implemented")
        }

        /**
         * Weather widget; everything shown comes from data, and only Main is needed to show it.
         */
        data class Weather(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data
        ) : Widget() {
            /**
             * Requires data and its Main block; hourly, graph, title and the rest may be null. A
             * payload with only "main": {} passes, because Primary and summary are not checked.
             */
            override fun validate(): Boolean {
                return data != null && data.main != null
            }

            data class Data(
                val hourly: Hourly?,
                @SerializedName("temp_unit")
                val tempUnit: TempUnit?,
                val attribution: Attribution?,
                val title: Title?,
                val graph: Graph?,
                val main: Main
            ) {
                /**
                 * Icon codes arrive hyphenated, for example "partly-cloudy-day" becomes
                 * PARTLY_CLOUDY_DAY; the annotations hold the wire spelling and the constants the
                 * Kotlin one.
                 */
                enum class WeatherIcon {
                    @SerializedName("clear-day")
                    CLEAR_DAY,

                    @SerializedName("clear-night")
                    CLEAR_NIGHT,

                    @SerializedName("rain")
                    RAIN,

                    @SerializedName("snow")
                    SNOW,

                    @SerializedName("sleet")
                    SLEET,

                    @SerializedName("wind")
                    WIND,

                    @SerializedName("fog")
                    FOG,

                    @SerializedName("cloudy")
                    CLOUDY,

                    @SerializedName("partly-cloudy-day")
                    PARTLY_CLOUDY_DAY,

                    @SerializedName("partly-cloudy-night")
                    PARTLY_CLOUDY_NIGHT,

                    @SerializedName("thunderstorm")
                    THUNDERSTORM,
                }

                /**
                 * Hourly forecast entries in the order the server sends them.
                 */
                data class Hourly(
                    val data: List<Item>
                ) {
                    /**
                     * temp is a non-null Int while date, icon and iconText are nullable, so an
                     * entry can carry a temperature with no time or icon.
                     */
                    data class Item(
                        val date: java.util.Date?,
                        @SerializedName("icon_text")
                        val iconText: String?,
                        val temp: Int,
                        val icon: WeatherIcon?,
                    )
                }

                /**
                 * Unit in which the temperatures of this payload are given; nullable, so an absent
                 * or unrecognised value leaves it unset.
                 */
                enum class TempUnit {
                    @SerializedName("fahrenheit")
                    FAHRENHEIT,

                    @SerializedName("celsius")
                    CELSIUS
                }

                data class Attribution(
                    val url: String?,
                    val text: String?
                )

                data class Title(
                    val text: String?,
                    @SerializedName("datetime_local_postfix")
                    val datetimeLocalPostfix: java.util.Date?
                )

                /**
                 * Chart description: minY and maxY bound the vertical axis, the label lists place
                 * text at axis values, and data holds the plotted points.
                 */
                data class Graph(
                    @SerializedName("min_y")
                    val minY: Float,
                    @SerializedName("max_y")
                    val maxY: Float,
                    @SerializedName("y_labels")
                    val yLabels: List<Label>?,
                    val colors: Colors,
                    @SerializedName("x_labels")
                    val xLabels: List<Label>?,
                    val data: List<GraphPoint>?
                ) {
                    /**
                     * value is the axis position the label text is drawn at, for example value
                     * 20.0 with label "20°".
                     */
                    data class Label(
                        val value: Float,
                        val label: String?
                    )

                    /**
                     * fill stays a raw string here; unlike Title.color it goes through no color
                     * adapter.
                     */
                    data class Colors(
                        val fill: String?
                    )

                    /**
                     * One plotted sample; error is a third value carried with x and y.
                     */
                    data class GraphPoint(
                        val x: Float,
                        val y: Float,
                        val error: Float
                    )
                }

                /**
                 * Primary and summary are both optional, so a Main with neither still passes
                 * Weather.validate.
                 */
                data class Main(
                    val primary: Primary?,
                    val summary: String?
                ) {
                    data class Primary(
                        val date: java.util.Date?,
                        @SerializedName("icon_text")
                        val iconText: String?,
                        @SerializedName("temp_primary")
                        val tempPrimary: Int?,
                        @SerializedName("temp_secondary")
                        val tempSecondary: Int?,
                        val icon: WeatherIcon?
                    )
                }
            }
        }

        /**
         * Directions widget: a title, the venue to route to, and an optional nested block built
         * from GenericContent image and Venue address types.
         */
        data class Directions(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data
        ) : Widget() {
            data class Data(
                val title: Title,
                val location: Venue,
                val lyft: Lyft?
            ) {
                data class Title(
                    val primary: String,
                    val secondary: String?
                )

                /**
                 * Optional block; Directions.validate never looks at it, so its absence does not
                 * hide the widget.
                 */
                data class Lyft(
                    val token: String?,
                    @SerializedName("client_id")
                    val clientId: String?,
                    val header: String?,
                    val description: String?,
                    val location: Location?,
                    val image: GenericContent.Item.ItemImage?
                ) {
                    data class Location(
                        val name: String?,
                        val coordinates: LatLonLocation?,
                        val address: Venue.Address?
                    )
                }
            }

            /**
             * Needs data, a title with a primary text, and a location. secondary and the nested
             * optional block may be null.
             */
            override fun validate(): Boolean {
                return data != null && data.title != null && data.title.primary != null && data.location != null
            }
        }

        /**
         * List widget: a banner heading followed by rows or nested lists.
         */
        data class GenericList(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val banner: Banner,
            val items: List<Item>
        ) : Widget() {
            /**
             * All four checks must hold: a banner with a value, non-empty primary and secondary
             * title lists, and at least one item. A BannerData built with its default
             * secondaryTitle of null therefore fails validation.
             */
            override fun validate(): Boolean {
                return banner?.value != null && !banner.value.primaryTitle.isNullOrEmpty() && !banner.value.secondaryTitle.isNullOrEmpty() && !items.isNullOrEmpty()
            }

            /**
             * Wraps the banner content under a "value" key.
             */
            data class Banner(
                val value: BannerData
            ) {
                @SuppressLint("ParcelCreator")
                data class BannerData(
                    val image: ImageData? = null,
                    @SerializedName("primary_title")
                    val primaryTitle: List<Title>,
                    @SerializedName("secondary_title")
                    val secondaryTitle: List<Title>? = null
                ) : AutoParcelable {
                    data class ImageData(
                        val url: GenericContent.Item.ItemImage.Image
                    ) : AutoParcelable {

                        companion object {
                            @JvmField
                            val CREATOR: android.os.Parcelable.Creator<ImageData> = io.mironov.smuggler.AutoParcelable.Companion.creator(ImageData::class.java)
                        }
                    }
                }
            }

            @SuppressLint("ParcelCreator")
            sealed class Item : Parcelable {
                abstract val type: Type?

                @Suppress("unused")
                data class ListItem(
                    override val type: Type?,
                    val items: List<Item>
                ) : Item(), AutoParcelable

                data class RowItem(
                    override val type: Type?,
                    val value: RowItemData
                ) : Item(), AutoParcelable {
                    /**
                     * secondaryAction has no default, so Kotlin callers must pass it, even as
                     * null; the other optional fields default to null.
                     */
                    data class RowItemData(
                        val action: GenericContent.Item.ItemAction.Action? = null,
                        val image: GenericContent.Item.ItemImage.Image? = null,
                        @SerializedName("secondary_action")
                        val secondaryAction: SecondaryAction?,
                        @SerializedName("primary_title")
                        val primaryTitle: List<Title>,
                        @SerializedName("secondary_title")
                        val secondaryTitle: List<Title>? = null
                    ) : AutoParcelable {

                        companion object {
                            @JvmField
                            val CREATOR: android.os.Parcelable.Creator<RowItemData> = io.mironov.smuggler.AutoParcelable.Companion.creator(RowItemData::class.java)
                        }

                        /**
                         * Extra control on a row; only a track button is defined.
                         */
                        sealed class SecondaryAction : Parcelable {
                            abstract val type: Type?
                            abstract val action: GenericContent.Item.ItemAction.Action?

                            enum class Type {
                                @SerializedName("track_button")
                                TRACK_BUTTON
                            }

                            @Suppress("unused")
                            data class TrackAction(
                                override val type: Type?,
                                @SerializedName("value")
                                override val action: GenericContent.Item.ItemAction.Action?
                            ) : SecondaryAction(), AutoParcelable
                        }
                    }
                }

                /**
                 * Wire values "list" and "row".
                 */
                enum class Type {
                    @SerializedName("list")
                    LIST,

                    @SerializedName("row")
                    ROW
                }
            }

            /**
             * One styled text segment: any mix of color, text, money and date may be set, and all
             * default to null.
             */
            @SuppressLint("ParcelCreator")
            data class Title(
                @JsonAdapter(ColorTypeAdapter::class)
                val color: Int? = null,
                val text: String? = null,
                val money: Money? = null,
                val date: Date? = null
            ) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<Title> = io.mironov.smuggler.AutoParcelable.Companion.creator(Title::class.java)
                }

                /**
                 * BigDecimal keeps the amount's decimal digits exactly, for example 19.99 stays
                 * 19.99 with no binary rounding; currencyCode is stored as given.
                 */
                data class Money(
                    val value: BigDecimal,
                    @SerializedName("currency_code")
                    val currencyCode: String
                ) : AutoParcelable {

                    companion object {
                        @JvmField
                        val CREATOR: android.os.Parcelable.Creator<Money> = io.mironov.smuggler.AutoParcelable.Companion.creator(Money::class.java)
                    }
                }

                /**
                 * This Date shadows java.util.Date inside Title, which is why other fields in this
                 * document spell java.util.Date out in full. value is read by
                 * UtcIso8601DateTypeAdapter, and format is stored beside it.
                 */
                data class Date(
                    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
                    val value: java.util.Date,
                    val format: String
                ) : AutoParcelable {

                    companion object {
                        @JvmField
                        val CREATOR: android.os.Parcelable.Creator<Date> = io.mironov.smuggler.AutoParcelable.Companion.creator(Date::class.java)
                    }
                }
            }
        }

        /**
         * Image card widget: background, optional header, description and logo, and a list of
         * buttons.
         */
        data class GenericImageCard(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val data: Data
        ) : Widget() {
            data class Data(
                val background: Background,
                @SerializedName("header")
                val header: String?,
                val description: String?,
                val logo: GenericContent.Item.ItemImage?,
                val buttons: List<GenericContent.Item.ItemAction>
            ) {
                /**
                 * color and image are raw strings, used as given.
                 */
                data class Background(
                    val color: String,
                    val image: String
                )
            }

            /**
             * Needs data, a background and a non-null buttons list. An empty list passes, so a
             * card with no buttons is still valid.
             */
            override fun validate(): Boolean {
                return data != null && data.background != null && data.buttons != null
            }
        }

        /**
         * Generic widget whose whole content is a list of shared GenericContent items.
         */
        data class Generic(
            override val id: String,
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String,
            val items: List<GenericContent.Item>
        ) : Widget() {
            /**
             * Only checks that the list exists, so an empty items list still passes.
             */
            override fun validate(): Boolean {
                return items != null
            }
        }

        /**
         * Has no payload; id defaults to "not_implemented" when the Kotlin constructor is called
         * without one.
         */
        data class NotImplemented(
            override val id: String = "not_implemented",
            @SerializedName("widget_type")
            override val widgetType: Type,
            override val version: String
        ) : Widget() {
            /**
             * Always false, so this widget never passes validation.
             */
            override fun validate(): Boolean {
                return false
            }
        }
    }
}
