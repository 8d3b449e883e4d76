package com.gartetra.radiocapital.backend.model.common

import com.google.gson.annotations.SerializedName

/**
 * Bodies of the Omny consumption analytics API (POST api/consumption/events).
 */
class TritonAnalytics {

    data class Request(
        @SerializedName("Source")
        val source: String,
        @SerializedName("Events")
        val events: List<Event>,
        @SerializedName("Completed")
        val completed: Boolean
    )

    /**
     * One listening event; the organisation and clip ids come from the audio's Triton data.
     */
    data class Event(
        @SerializedName("Type")
        val type: Type,
        @SerializedName("SessionId")
        val sessionId: String,
        @SerializedName("Position")
        val positionSec: Float,
        @SerializedName("SeqNumber")
        val seqNumber: Int,
        @Transient
        val triton: Triton,
        @SerializedName("Timestamp")
        val timestamp: Long = System.currentTimeMillis() / 1000
    ) {
        @SerializedName("OrganizationId")
        val organizationId: String? = triton.organizationId

        @SerializedName("ClipId")
        val clipId: String? = triton.clipId

        enum class Type { Start, Stop }
    }

    class Response
}
