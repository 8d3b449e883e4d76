/*
 * Lets DiffUtil match web radio entries across list updates by their webradio id and decide which
 * matched rows need rebinding.
 */
package com.gartetra.radiocapital.ui.webradio

import androidx.recyclerview.widget.DiffUtil
import com.gartetra.radiocapital.backend.model.webradio.WebRadioContent

class WebRadioDiffCallback : DiffUtil.ItemCallback<WebRadioContent>() {
    override fun areItemsTheSame(oldItem: WebRadioContent, newItem: WebRadioContent): Boolean =
        oldItem.webradio.id == newItem.webradio.id

    /**
     * Uses equals, so a change in any field that equality covers makes the row rebind.
     */
    override fun areContentsTheSame(oldItem: WebRadioContent, newItem: WebRadioContent): Boolean =
        oldItem == newItem
}
