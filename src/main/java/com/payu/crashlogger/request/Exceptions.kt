/*
 * Holds the list of exception values; toString labels it Exception.
 */
package com.payu.crashlogger.request

/**
 * Exception values
 */
data class Exceptions(
    val values: List<ExceptionValue>
) {
    override fun toString(): String = "Exception(values=$values)"
}
