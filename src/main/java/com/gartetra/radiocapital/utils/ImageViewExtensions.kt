package com.gartetra.radiocapital.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.RadioCapitalApp
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * Removes any image that has been previously loaded into this [ImageView]
 * by glide [load] extension functions.
 *
 * @see load
 */
fun ImageView.removeImage() {
    // Only the shown drawable is cleared; no placeholder is set, so the view stays empty.
    setImageDrawable(null)
}

/**
 * Loads a url into the [ImageView] crossfading the result on it.
 *
 * @param url The url of the image to be loaded.
 * @param cache Enable url image caching. Default is true.
 * @param placeholder The image (drawable id) to be displayed during the loading or if the url is null.
 */
fun ImageView.load(
    url: String?, 
    cache: Boolean = true, 
    @DrawableRes placeholder: Int = R.drawable.background_placeholder_square
) : ViewTarget<ImageView, Drawable> {    
    // The request is bound to the lifecycle of the screen hosting this view. No error drawable is
    // set, so a failed load keeps showing the placeholder.
    return Glide.with(this)
            .load(url)  
            .diskCacheStrategy(if (cache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
            .transform(CenterCrop())
            .placeholder(placeholder)
            .fallback(placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
}

/**
 * Loads a url into the [ImageView] crossfading the result on it.
 *
 * @param url The url of the image to be loaded.
 * @param cache Enable url image caching. Default is true.
 * @param radius The radius used to round the corners.
 * @param placeholder The placeholder image (drawable id).
 */
fun ImageView.loadRoundedSquare(
    url: String?,
    cache: Boolean = true,
    radius: Int = 8.px,
    @DrawableRes placeholder: Int = R.drawable.background_placeholder_square
) : ViewTarget<ImageView, Drawable> {
    // CenterCrop must come before RoundedCorners; reversed, the crop would cut the rounded corners
    // away. The default radius of 8.px is 16 pixels at density 2.0.
    return Glide.with(this)
        .load(url)  
        .diskCacheStrategy(if (cache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .transform(CenterCrop(), RoundedCorners(radius))
        .placeholder(placeholder)
        .fallback(placeholder)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Loads a url into the [ImageView] crossfading the result on it applying
 * a blur effect using the [BlurTransformation] transform function.
 *
 * @param url The url of the image to be loaded.
 * @param cache Enable url image caching. Default is true.
 * @param radius The radius of the blur effect. Default is 200.
 * @param color The color applied to blurred image for color overlay effect.
 * @param onLoad Called when the image loading finishes or it fails, wrapping
 * a boolean indicating the result. This callback is used when you need to know
 * if a image has been loaded succesfully or not.
 */
fun ImageView.loadBlurred(
    url: String, 
    cache: Boolean = true, 
    radius: Int = 200,
    @ColorInt color: Int = Color.parseColor("#70000000"),
    onLoad: ((Boolean) -> Unit)? = null
) : ViewTarget<ImageView, Drawable> {    
    // The application context means this request is not tied to a screen and is not cleared when
    // that screen stops.
    return Glide.with(RadioCapitalApp.instance)
        .load(url)
        .diskCacheStrategy(if (cache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    BlurTransformation(radius),
                    ColorFilterTransformation(color)
                )
            )
        )
        .listener(object : RequestListener<Drawable> {

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean): Boolean {

                onLoad?.invoke(false)
                // Returning false lets Glide carry on with its own failure handling in the view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: com.bumptech.glide.load.DataSource?,
                isFirstResource: Boolean): Boolean {

                // Runs before the drawable is set and crossfaded into the view.
                onLoad?.invoke(true)
                // Returning false lets Glide set the resource and run the transition.
                return false
            }
        })
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}
