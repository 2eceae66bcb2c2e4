/*
 * Wraps session data and application info as an event whose type is always m.SESSION_START.
 * Equality and hashing cover the type and both wrapped values.
 */
package com.google.firebase.sessions

class SessionEvent(sessionData: f0, applicationInfo: b) {

    /**
     * The type is not a constructor argument, so every instance carries this same value, and the
     * equals check on it never differs.
     */
    val eventType: m = m.SESSION_START
    val sessionData: f0 = sessionData
    val applicationInfo: b = applicationInfo


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false

        if (eventType != other.eventType) return false
        if (sessionData != other.sessionData) return false
        if (applicationInfo != other.applicationInfo) return false

        return true
    }

    override fun hashCode(): Int {
        val result = (31*eventType.hashCode() +
                sessionData.hashCode())*31
        return result + applicationInfo.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("SessionEvent(")
            .append("eventType=").append(eventType)
            .append(", sessionData=").append(sessionData)
            .append(", applicationInfo=").append(applicationInfo)
            .append(')').toString()
    }
}
