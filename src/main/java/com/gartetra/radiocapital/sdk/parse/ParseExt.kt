package com.gartetra.radiocapital.sdk.parse

import com.parse.ParseInstallation
import com.parse.ParseSession
import com.parse.ParseUser
import java.util.Date
import org.joda.time.DateTime

fun ParseSession.getUser(): ParseUser? {
    return getParseUser("user")
}

fun ParseSession.getExpiresAt(): Date? {
    return getDate("expiresAt")
}

// Remaining time until the session expires, -1 when no expiry date is set
fun ParseSession.getTimeDiff(): Long {
    val expiresAt = getExpiresAt() ?: return -1L
    return DateTime(expiresAt).millis - System.currentTimeMillis()
}

// The session counts as expired once the remaining time drops to the re-login interval
fun ParseSession.isExpired(): Boolean {
    return getTimeDiff() <= autoReLoginInterval()
}

fun ParseSession.thereIsAValidUser(): Boolean {
    return getUser() != null && !isExpired()
}

fun ParseInstallation.getUser(): ParseUser? {
    return getParseUser("user")
}

fun ParseSession.autoReLoginInterval(): Long {
    return 86400L
}
