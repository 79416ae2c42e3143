package com.galrotro.api.model.error

/**
 * Interface that standarizes [ApiErrorResponse] getters.
 *
 * @param T a class that extends [ApiErrorClass]
 */
interface ApiErrorProvider<T> {

    /**
     * Gives callers one list form whether the response held a single error or many.
     */
    fun getErrors(): List<T>
}
