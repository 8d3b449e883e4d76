/*
 * Data binding adapters: "text_no_html" sets text passed through removeHTML, and "image_url" loads
 * an image with Glide using full disk caching, a cross-fade, a placeholder and center crop;
 * PlayerView also calls bindImageUrl directly.
 */
package com.gartetra.radiocapital.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gartetra.radiocapital.R

@BindingAdapter("text_no_html")
fun TextView.bindTextNoHtml( string: String? ) {
    // A null string clears the text instead of skipping the update.
    text = string?.removeHTML()
}

@BindingAdapter("image_url")
fun ImageView.bindImageUrl(url: String?) {
    Glide.with(this.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(R.drawable.background_placeholder_rect)
        .centerCrop()
        .into(this)
}
