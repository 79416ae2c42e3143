/*
 * Describes a country's billing form as data classes that Gson fills from JSON and that can be
 * passed between Android components as Parcelables. A response holds the country and its fields.
 * Each field carries a name, a label, a required flag and an input kind, plus optional choices and
 * validators. Each validator pairs a kind, its data and an error message. Every class gets
 * Parcelable support from smuggler's AutoParcelable, with a CREATOR made by its creator function.
 * Nested types are declared inside companion objects, so outside code reaches them through
 * Companion.
 */
package com.galrotro.api.model.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/** Billing information fields for a country */
@SuppressLint("ParcelCreator")
data class BillingInfoResponse(
    @JvmField val country: String,
    @JvmField val fields: List<BillingInfoField>
): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillingInfoResponse> = AutoParcelable.Companion.creator(BillingInfoResponse::class.java)

        /**
         * options and validators are nullable, so readers must handle null when the JSON leaves
         * them out.
         */
        data class BillingInfoField(
            @JvmField val required: Boolean,
            @JvmField val name: String,
            @JvmField val label: String,
            @JvmField val type: BillingInfoFieldType,
            @JvmField val options: List<BillingInfoFieldOption>? = null,
            @JvmField val validators: List<BillingInfoFieldValidator>? = null
        ): AutoParcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BillingInfoField> = AutoParcelable.Companion.creator(BillingInfoField::class.java)

                enum class BillingInfoFieldType {
                    // Gson matches these lowercase JSON strings. A string matching neither
                    // constant leaves type null despite its non-null declaration.
                    @SerializedName("options")
                    OPTIONS,

                    @SerializedName("text")
                    TEXT
                }

                /**
                 * One choice of an OPTIONS field. shortLabel is read from the JSON key
                 * short_label.
                 */
                data class BillingInfoFieldOption(
                    @JvmField val value: String,
                    @JvmField val label: String,
                    @SerializedName("short_label")
                    @JvmField val shortLabel: String
                ): AutoParcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<BillingInfoFieldOption> = AutoParcelable.Companion.creator(BillingInfoFieldOption::class.java)
                    }
                }

                data class BillingInfoFieldValidator(
                    val type: BillingInfoFieldValidatorType,
                    val data: BillingInfoFieldValidatorData,
                    @SerializedName("error_message")
                    val errorMessage: String
                ): AutoParcelable {
                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<BillingInfoFieldValidator> = AutoParcelable.Companion.creator(BillingInfoFieldValidator::class.java)

                        /**
                         * REGEXP, read from the JSON string regexp, is the only validator kind.
                         */
                        enum class BillingInfoFieldValidatorType {
                            @SerializedName("regexp")
                            REGEXP
                        }

                        /**
                         * With no SerializedName, the single property is read from the JSON key
                         * java.
                         */
                        data class BillingInfoFieldValidatorData(
                            val java: String
                        ): AutoParcelable {
                            companion object {
                                @JvmField
                                val CREATOR: Parcelable.Creator<BillingInfoFieldValidatorData> = AutoParcelable.Companion.creator(BillingInfoFieldValidatorData::class.java)
                            }
                        }
                    }
                }
            }
        }
    }
}
