/*
 * Wraps a UUID, generating a random one when none is given, and prints it without dashes; equality
 * and hashing go by the wrapped UUID.
 */
package com.payu.crashlogger.request

import java.util.UUID

/**
 * Dashless UUID; a null uuid is replaced by a random one
 */
internal class DashlessUuid(
    uuid: UUID? = null,
) {
    private val uuid: UUID = uuid ?: UUID.randomUUID()

    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other == null || javaClass != other.javaClass -> false
            else -> uuid.compareTo((other as DashlessUuid).uuid) == 0
        }

    override fun hashCode(): Int = uuid.hashCode()

    /**
     * The 36-character UUID text loses its four dashes, leaving 32 hex characters.
     */
    override fun toString(): String = uuid.toString().replace("-", "")

    companion object {
        init {
            UUID(0, 0)?.run {}
        }
    }
}
