package com.gartetra.radiocapital.backend.model.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.gartetra.radiocapital.backend.adapters.GoogleAnalyticsJsonDeserializer
import com.gartetra.radiocapital.backend.adapters.ImagesJsonDeserializer
import com.gartetra.radiocapital.backend.adapters.SeasonRefDeserializer
import com.gartetra.radiocapital.backend.model.analytics.GoogleAnalyticsParams

/**
 * Modelo general del audio. Engloba los audios del podcast y los audios de programas en vivo.
 *
 * @property id Id del audio.
 * @property images Imágenes del audio.
 * @property datePublished Fecha de publicación.
 * @property name El título del audio.
 * @property image URL de la imagen del podcast.
 * @property mp3URL URL del podcast en MP3.
 * @property hlsURL URL del podcast en M3U8.
 * @property speakers Lista de conductores y/o potenciales interlocutores o entrevistados.
 * @property seriesReference Caso tal sea un podcast de una serie, contiene la referencia a la serie.
 * @property seriesSeasons Caso tal sea un podcast de una temporada de una serie, exponer la temporada.
 * @property programReference Caso tal sea un podcast de un programa en vivo.
 * @property programSeasons Caso tal sea un podcast de una temporada de un programa, exponer la temporada.
 * @property duration Duración como texto separado por dos puntos.
 * @property triton Datos de Triton.
 * @property url URL del podcast en el portal.
 * @property ga Parámetros de Google Analytics.
 */
@Suppress("unused")
data class Audio(
        @SerializedName("id")
        val id: Int,
        @SerializedName("images")
        @JsonAdapter(ImagesJsonDeserializer::class)
        val images: Images?,
        @SerializedName("datePublished")
        val datePublished: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        var image: String?,
        @SerializedName("mp3_url")
        val mp3URL: String?,
        @SerializedName("hls_url")
        val hlsURL: String?,
        @SerializedName("speakers")
        val speakers: List<Speaker>?,
        @SerializedName("serie")
        val seriesReference: ShowRef?,
        @SerializedName("serie_season")
        @JsonAdapter(SeasonRefDeserializer::class)
        val seriesSeasons: SeasonRef?,
        @SerializedName("program")
        val programReference: ShowRef?,
        @SerializedName("program_seasons")
        @JsonAdapter(SeasonRefDeserializer::class)
        val programSeasons: SeasonRef?,
        @SerializedName("duration")
        val duration: String?,
        @SerializedName("triton")
        val triton: Triton?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("ga")
        @JsonAdapter(GoogleAnalyticsJsonDeserializer::class)
        val ga: GoogleAnalyticsParams?
) : Parcelable {

    /**
     * Retorna una imagen con la fuente para utilizar con el widget de imágenes.
     */
    val audioImage: String?
        get() = this.image?.takeIf {
            // Blank strings count as missing. The fallback order is image, then the large square
            // image, then the small square image. The result is null only when all three are null
            // or blank.
            it.isNotBlank()
        } ?: this.images?.largeSquareImage?.takeIf {
            it.isNotBlank()
        } ?: this.images?.smallSquareImage?.takeIf {
            it.isNotBlank()
        }

    /**
     * Parsea la duración en segundos.
     */
    val durationSeconds: Int?
        get() = this.duration?.split(":")?.let {
            // The parts are hours, minutes and seconds, the last one seconds. "01:05:30" gives
            // 1*3600 + 5*60 + 30 = 3930 and "45:00" gives 2700. A non-numeric part throws
            // instead of returning null.
            it.fold(0) { seconds, part -> seconds * 60 + part.toInt() }
        }

    /**
     * The HLS URL is preferred only when it ends with ".m3u8". Otherwise the MP3 URL is used only
     * when it ends with ".mp3". If neither matches, the result is null.
     */
    fun audioLink(): String? {
        return hlsURL?.takeIf { it.endsWith(".m3u8") } ?: mp3URL?.takeIf { it.endsWith(".mp3") }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout and must match createFromParcel step by step. Adding
     * or moving a field means changing both. Each nullable nested object is preceded by an int
     * flag: 0 for null, 1 for present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }
        dest.writeString(this.datePublished)
        dest.writeString(this.name)
        dest.writeString(this.image)
        dest.writeString(this.mp3URL)
        dest.writeString(this.hlsURL)
        if (this.speakers == null) {
            dest.writeInt(0)
        } else {
            // The layout is flag, element count, then each speaker, so an empty list stays
            // distinct from null.
            dest.writeInt(1)
            dest.writeInt(this.speakers.size)
            this.speakers.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (this.seriesReference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.seriesReference.writeToParcel(dest, flags)
        }
        if (this.seriesSeasons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.seriesSeasons.writeToParcel(dest, flags)
        }
        if (this.programReference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.programReference.writeToParcel(dest, flags)
        }
        if (this.programSeasons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.programSeasons.writeToParcel(dest, flags)
        }
        dest.writeString(this.duration)
        if (this.triton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.triton.writeToParcel(dest, flags)
        }
        dest.writeString(this.url)
        if (this.ga == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.ga.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Audio> {

            // Reads mirror writeToParcel one to one. Skipping or reordering a read shifts every
            // later field.
            override fun createFromParcel(parcel: Parcel): Audio {
                val id = parcel.readInt()
                // Any nonzero flag is treated as present, and the nested object's fields are read
                // right after it.
                val images = if (parcel.readInt() == 0) {
                    null
                } else Images.CREATOR.createFromParcel(parcel)
                val datePublished = parcel.readString()
                val name = parcel.readString()
                val image = parcel.readString()
                val mp3URL = parcel.readString()
                val hlsURL = parcel.readString()
                val speakers = if (parcel.readInt() == 0) {
                    null
                } else List(parcel.readInt()) { Speaker.CREATOR.createFromParcel(parcel) }
                val seriesReference = if (parcel.readInt() == 0) {
                    null
                } else ShowRef.CREATOR.createFromParcel(parcel)
                val seriesSeasons = if (parcel.readInt() == 0) {
                    null
                } else SeasonRef.CREATOR.createFromParcel(parcel)
                val programReference = if (parcel.readInt() == 0) {
                    null
                } else ShowRef.CREATOR.createFromParcel(parcel)
                val programSeasons = if (parcel.readInt() == 0) {
                    null
                } else SeasonRef.CREATOR.createFromParcel(parcel)
                val duration = parcel.readString()
                val triton = if (parcel.readInt() == 0) {
                    null
                } else Triton.CREATOR.createFromParcel(parcel)
                val url = parcel.readString()
                val ga = if (parcel.readInt() == 0) null else GoogleAnalyticsParams.CREATOR.createFromParcel(parcel)
                return Audio(
                        id, images, datePublished, name, image, mp3URL, hlsURL, speakers,
                        seriesReference, seriesSeasons, programReference, programSeasons,
                        duration, triton, url, ga)
            }

            override fun newArray(size: Int): Array<Audio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
