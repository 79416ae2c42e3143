/*
 * Models server-sent content blocks as Gson-mapped, Parcelable types: GenericContent.Type and
 * Item.DataType map wire strings to constants, and the sealed Item hierarchy has one data class
 * per payload shape. Each item pairs a display Type with a DataType, a raw string and an
 * importance flag, plus a typed value such as a date, ticket metadata, line items, an image or an
 * action. Actions form their own sealed hierarchy with a shared Meta bundle. ActionItem lets
 * callers read an action from both image and action items through one property. The concrete
 * classes are data classes with val properties, so values can be compared, hashed and passed
 * between Android components as parcels.
 */
package com.galrotro.android.dayofevent.api.model.generic.content

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.CurrencyValue
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import io.mironov.smuggler.AutoParcelable
import java.util.Date

/**
 * Serves only as a namespace and holds no state.
 */
object GenericContent {

    enum class Type {
        @SerializedName("label_value")
        LABEL_VALUE,

        @SerializedName("label_value_multiline")
        LABEL_VALUE_MULTILINE,

        @SerializedName("label")
        LABEL,

        @SerializedName("headline")
        HEADLINE,

        @SerializedName("paragraph")
        PARAGRAPH,

        @SerializedName("line_items")
        LINE_ITEMS,

        @SerializedName("button")
        BUTTON,

        @SerializedName("location")
        LOCATION,

        @SerializedName("keyline")
        KEYLINE,

        @SerializedName("image")
        IMAGE;
    }

    sealed class Item : Parcelable {
        /**
         * All four shared properties are nullable, so a JSON object missing any key still maps,
         * and every consumer has to handle null on each of them.
         */
        abstract val type: Type?

        abstract val dataType: DataType?

        abstract val rawValue: String?

        abstract val important: Boolean?

        // Every concrete item has to supply value-based equality
        abstract override fun equals(other: Any?): Boolean

        /**
         * Each data-class subclass satisfies both declarations with generated versions that
         * compare every primary-constructor property, so two items built from identical JSON are
         * equal and hash alike.
         */
        abstract override fun hashCode(): Int

        /**
         * Groups the label-and-value style items so a when over Item can handle them in one
         * branch. Because it is sealed, the compiler checks when expressions over it for
         * exhaustiveness.
         */
        sealed class ItemGeneric : Item() {

            /**
             * The lint suppression silences Android's check for a CREATOR field that this class
             * body does not declare. The same applies to every class below that carries it.
             */
            @SuppressLint("ParcelCreator")
            data class ItemString(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: String?
            ) : ItemGeneric(), AutoParcelable

            /**
             * Same shape as ItemString, but value is a java.util.Date. How the JSON text becomes a
             * Date depends on the Gson configuration that parses it.
             */
            @SuppressLint("ParcelCreator")
            data class ItemDate(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: Date?
            ) : ItemGeneric(), AutoParcelable

            /**
             * Carries only the four shared properties, for items whose payload is just rawValue.
             */
            @SuppressLint("ParcelCreator")
            data class ItemDefault(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?
            ) : ItemGeneric(), AutoParcelable

            /**
             * A null value and an empty list are distinct states that consumers may need to tell
             * apart.
             */
            @SuppressLint("ParcelCreator")
            data class ItemTicketMeta(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val label: String?,
                val value: List<TicketMeta>?
            ) : ItemGeneric(), AutoParcelable

            /**
             * Holds the location as separate text lines rather than as one string.
             */
            @SuppressLint("ParcelCreator")
            data class ItemLocation(
                override val type: Type?,
                @SerializedName("data_type")
                override val dataType: DataType?,
                @SerializedName("raw_value")
                override val rawValue: String?,
                override val important: Boolean?,
                val lines: List<String>?
            ) : ItemGeneric(), AutoParcelable
        }

        /**
         * Sits directly under Item, not ItemGeneric. It implements ActionItem so the image's
         * action is reachable in the same way as an ItemAction's.
         */
        @SuppressLint("ParcelCreator")
        data class ItemImage(
            override val type: Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val value: Image?
        ) : Item(), ActionItem, AutoParcelable {
            /**
             * Derived rather than stored. It is null when value is null or when the image has no
             * action, so an image with url set and action absent yields null.
             */
            override val action: ItemAction.Action?
                get() = value?.action

            data class Image(
                @SerializedName("accessibility_text")
                val accessibilityText: String?,
                val url: String?,
                val action: ItemAction.Action?,
                val mask: Mask?
            ) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<Image> = io.mironov.smuggler.AutoParcelable.Companion.creator(Image::class.java)
                }

                /**
                 * Shape to clip the image to. A null mask means none was sent.
                 */
                enum class Mask {
                    @SerializedName("circle")
                    CIRCLE,

                    @SerializedName("rounded_rectangle")
                    ROUNDED_RECTANGLE
                }
            }
        }

        /**
         * The constructor names GenericContent.Type explicitly because the nested Type enum below
         * would otherwise shadow it here.
         */
        @SuppressLint("ParcelCreator")
        data class ItemLineItems(
            override val type: GenericContent.Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: List<LineItem>?
        ) : Item(), AutoParcelable {

            /**
             * One row of a line-item list. Its type separates an ordinary row from a total row,
             * and value holds the amount as a CurrencyValue.
             */
            data class LineItem(
                val type: ItemLineItems.Type?,
                val label: String?,
                val value: CurrencyValue?
            ) : AutoParcelable {

                companion object {
                    @JvmField
                    val CREATOR: android.os.Parcelable.Creator<LineItem> = io.mironov.smuggler.AutoParcelable.Companion.creator(LineItem::class.java)
                }
            }
            /**
             * Each constant repeats its wire string as serializedName so code can use it without
             * reading annotations. When adding a constant, keep both strings equal.
             */
            enum class Type(val serializedName: String) {
                @SerializedName("line_item")
                LINE_ITEM("line_item"),

                @SerializedName("total")
                TOTAL("total");
            }
        }

        /**
         * The kind of value an item carries. As with ItemLineItems.Type, the constructor string
         * mirrors the annotation and both must match. Nothing in these types ties a DataType to a
         * particular Item subclass.
         */
        enum class DataType(val serializedName: String) {
            @SerializedName("string")
            STRING("string"),

            @SerializedName("date")
            DATE("date"),

            @SerializedName("action")
            ACTION("action"),

            @SerializedName("location")
            LOCATION("location"),

            @SerializedName("line_items")
            LINE_ITEMS("line_items"),

            @SerializedName("ticket_meta")
            TICKET_META("ticket_meta"),

            @SerializedName("image")
            IMAGE("image");
        }

        /**
         * Holds a label and the Action attached to it. Because action simply returns value, the
         * two properties always agree.
         */
        @SuppressLint("ParcelCreator")
        data class ItemAction(
            override val type: GenericContent.Type?,
            @SerializedName("data_type")
            override val dataType: DataType?,
            @SerializedName("raw_value")
            override val rawValue: String?,
            override val important: Boolean?,
            val label: String?,
            val value: Action?
        ) : Item(), ActionItem, AutoParcelable {

            override val action: Action?
                get() = value

            /**
             * Each subclass has the same three properties and differs only by its class, so
             * dispatch on the concrete class or on type. Inside Action, an unqualified Type means
             * Action.Type, not GenericContent.Type.
             */
            @SuppressLint("ParcelCreator")
            sealed class Action : Parcelable {
                abstract val type: Type?
                abstract val text: String?
                abstract val meta: Meta?

                enum class Type {
                    // Action kinds as they appear on the wire. Each has a matching data class
                    // below.
                    @SerializedName("webview")
                    WEBVIEW,

                    @SerializedName("copy")
                    COPY,

                    @SerializedName("faq")
                    FAQ,

                    @SerializedName("route")
                    ROUTE,

                    @SerializedName("link")
                    LINK,

                    @SerializedName("track")
                    TRACK;
                }

                @SuppressLint("ParcelCreator")
                data class WebView(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), AutoParcelable

                @SuppressLint("ParcelCreator")
                data class Faq(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), AutoParcelable

                @SuppressLint("ParcelCreator")
                data class Copy(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), AutoParcelable

                @SuppressLint("ParcelCreator")
                data class Route(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), AutoParcelable

                @SuppressLint("ParcelCreator")
                data class Track(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), AutoParcelable

                @SuppressLint("ParcelCreator")
                data class Link(
                    override val text: String?,
                    override val type: Type?,
                    override val meta: Meta?
                ) : Action(), AutoParcelable

                /**
                 * Optional settings for an action. Every field is nullable, and which ones are
                 * present depends on the payload. The tracking_item key maps to item.
                 */
                data class Meta(
                    @SerializedName("button_type")
                    val buttonType: ButtonType?,
                    val color: String?,
                    val url: String?,
                    val path: String?,
                    val value: String?,
                    @SerializedName("tracking_item")
                    val item: TrackingItem?
                ) : AutoParcelable {

                    companion object {
                        @JvmField
                        val CREATOR: android.os.Parcelable.Creator<Meta> = io.mironov.smuggler.AutoParcelable.Companion.creator(Meta::class.java)
                    }

                    /**
                     * Visual style for a button action. It is null when button_type is absent.
                     */
                    enum class ButtonType {
                        @SerializedName("primary")
                        PRIMARY,

                        @SerializedName("light")
                        LIGHT,

                        @SerializedName("auxiliary")
                        AUXILIARY
                    }

                    /**
                     * Sealed, so any new tracking kind has to be added here. EventTrackingItem is
                     * the only one declared.
                     */
                    sealed class TrackingItem : Parcelable {

                        /**
                         * Unlike the rest of the model, type, id and name are non-nullable, so
                         * Kotlin code reads them without null checks.
                         */
                        abstract val type: ItemType

                        /**
                         * Identifies a tracked event by numeric id and name.
                         */
                        data class EventTrackingItem(
                            override val type: ItemType,
                            val id: Long,
                            val name: String
                        ) : TrackingItem(), AutoParcelable

                        enum class ItemType {
                            @SerializedName("event")
                            EVENT
                        }
                    }
                }
            }
        }

        /**
         * Implemented by ItemImage and ItemAction so UI code can read an action from either
         * without checking the concrete item class.
         */
        interface ActionItem {
            val action: ItemAction.Action?
        }
    }
}
