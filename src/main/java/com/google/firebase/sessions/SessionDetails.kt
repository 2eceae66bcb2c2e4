/*
 * Holds one session's ids, index and start time in microseconds. Equality and hashing cover all
 * four fields, so two instances that describe the same session compare and hash alike.
 */
package com.google.firebase.sessions

/**
 * Contains details for each separate user session.
 */

class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val sessionStartTimestampUs: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false

        if (sessionId != other.sessionId) return false
        if (firstSessionId != other.firstSessionId) return false
        if (sessionIndex != other.sessionIndex) return false

        if (sessionStartTimestampUs != other.sessionStartTimestampUs) return false

        return true
    }

    /**
     * Int arithmetic wraps on overflow, and the result is still a usable hash. The timestamp is
     * folded to 32 bits by xoring its high half into its low half. For example, 0x1_00000005 gives
     * 5 xor 1 = 4.
     */
    override fun hashCode(): Int {
        val result = (31*sessionId.hashCode() +
                firstSessionId.hashCode())*31
        val intermediate = 31*(sessionIndex + result)
        return intermediate +
                (sessionStartTimestampUs xor (sessionStartTimestampUs ushr 32)).toInt()
    }

    override fun toString(): String {
        return StringBuilder("SessionDetails(")
            .append("sessionId=").append(sessionId)
            .append(", firstSessionId=").append(firstSessionId)
            .append(", sessionIndex=").append(sessionIndex)
            .append(", sessionStartTimestampUs=").append(sessionStartTimestampUs)
            .append(')').toString()
    }

}
