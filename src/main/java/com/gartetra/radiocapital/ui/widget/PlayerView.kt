/*
 * A compound view that inflates the player controls layout into itself and exposes setters through
 * which callers push in the cover, texts, seek position and one click handler per button. The
 * controlsEnabled flag is read only while a setter runs, so it must be set before the setters are
 * called, and changing it later leaves buttons already configured as they were. The seek bar is
 * driven two ways: setProgress moves it from playback timing, and bindSeekListener reports only
 * the position the user drags to, once the drag ends.
 */
package com.gartetra.radiocapital.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.gartetra.radiocapital.R
import com.gartetra.radiocapital.databinding.ViewPlayerControlsBinding
import com.gartetra.radiocapital.player.PlayerTiming
import com.gartetra.radiocapital.utils.bindImageUrl
import com.gartetra.radiocapital.utils.setTextOrHide

class PlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
    )
    : FrameLayout( context, attrs )
{
    private val binding : ViewPlayerControlsBinding
    /**
     * Gates the enabled or visible state of every action button and of the play button, but only
     * when their setters are next called.
     */
    var controlsEnabled = true

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated without a parent, so the layout root's XML layout params are dropped and
        // addView gives it FrameLayout's default params.
        binding = ViewPlayerControlsBinding.inflate( inflater )

        addView( binding.root )
    }

    fun setCover( url: String? ) {
        binding.playerCover.bindImageUrl( url )
    }

    fun setTitle( string: String? ) {
        binding.playerTitle.setTextOrHide( string )
    }

    fun setSubtitle1( string: String? ) {
        binding.playerSubtitle1.setTextOrHide( string )
    }

    fun setSubtitle2( string: String? ) {
        binding.playerSubtitle2.setTextOrHide( string )
    }

    fun showProgressBar() {
        binding.playerSeekbar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        binding.playerSeekbar.visibility = View.GONE

    }

    fun setProgress( playerTiming: PlayerTiming ) {
        // Max is set before progress because SeekBar clamps progress to the current max; both are
        // milliseconds, e.g. duration 180000 and position 45000 put the thumb at a quarter.
        binding.playerSeekbar.max = playerTiming.durationMs.toInt()
        binding.playerSeekbar.progress = playerTiming.positionMs.toInt()
    }

    fun bindSeekListener( onSeekStart: (() -> Unit)?, onSeekEnd: (Int) -> Unit ) {
        val seekBar = binding.playerSeekbar

        seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                // Starts at the bar's progress when the listener is bound and changes only on user
                // moves, so programmatic setProgress calls during a drag do not alter what
                // onSeekEnd receives; a touch that moves nothing reports the last user value or
                // this starting value.
                private var progress = seekBar.progress

                override fun onStartTrackingTouch(bar: SeekBar?) {
                    onSeekStart?.invoke()
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                    onSeekEnd( progress )
                }

                override fun onProgressChanged(bar: SeekBar?, newProgress: Int, fromUser: Boolean) {
                    if ( fromUser ) progress = newProgress
                }
            }
        )

    }

    fun setFavourite( onClickFavourite: (() -> Unit)? ) {
        // The listener is attached even when the button ends up disabled; a null handler makes a
        // click do nothing.
        binding.playerHeart.isEnabled = controlsEnabled && onClickFavourite != null
        binding.playerHeart.setOnClickListener { onClickFavourite?.invoke() }
    }

    fun setFavoriteStatus( isFavorite: Boolean ) {
        binding.playerHeart.setImageResource( if ( isFavorite ) R.drawable.ic_heart_filled else R.drawable.ic_heart )
    }

    fun setSend( onClickSend: (() -> Unit)? ) {
        // Unlike favourite and share, which are disabled, send and calendar are removed from
        // layout when unavailable.
        binding.playerSend.visibility = if ( controlsEnabled && onClickSend != null ) View.VISIBLE else View.GONE
        binding.playerSend.setOnClickListener { onClickSend?.invoke() }
    }

    fun setShare( onClickShare: (() -> Unit)? ) {
        binding.playerShare.isEnabled = controlsEnabled && onClickShare != null
        binding.playerShare.setOnClickListener { onClickShare?.invoke() }
    }

    fun setCalendar( onClickCalendar: (() -> Unit)? ) {
        binding.playerCalendar.visibility = if ( controlsEnabled && onClickCalendar != null) View.VISIBLE else View.GONE
        binding.playerCalendar.setOnClickListener { onClickCalendar?.invoke() }
    }

    fun setPlayButton(isPlaying: Boolean, onClickPause: () -> Unit, onClickPlay: () -> Unit ) {
        // With controls disabled the loading indicator and advertisement show and the play button
        // cannot be pressed; enabling hides both.
        binding.playerLoading.visibility = if ( controlsEnabled ) View.GONE else View.VISIBLE
        binding.playerAdvertisement.visibility = if ( controlsEnabled ) View.INVISIBLE else View.VISIBLE // Invisible keeps the layout space

        binding.playerPlayButton.apply {
            isEnabled = controlsEnabled
            // Each call replaces the click listener, so the button runs whichever action matches
            // the isPlaying value of the last call.
            if (isPlaying) {
                setImageResource(R.drawable.ic_pause_big)
                setOnClickListener { onClickPause() }
            } else {
                setImageResource(R.drawable.ic_play_big)
                setOnClickListener { onClickPlay() }
            }
        }
    }

    fun setFastForward(onClickForward15: (() -> Unit)?) {
        binding.playerForward15.isEnabled = controlsEnabled && onClickForward15 != null
        binding.playerForward15.setOnClickListener { onClickForward15?.invoke() }
    }

    fun setFastRewind(onClickRewind15: (() -> Unit)?) {
        binding.playerRewind15.isEnabled = controlsEnabled && onClickRewind15 != null
        binding.playerRewind15.setOnClickListener { onClickRewind15?.invoke() }
    }

    fun setNext(hasNext: Boolean, onClickNext: (() -> Unit)?) {
        // Enabled only if controls are on, a next item exists and a handler is given; the same
        // three-way rule applies to previous.
        binding.playerNext.isEnabled = controlsEnabled && hasNext && onClickNext != null
        binding.playerNext.setOnClickListener { onClickNext?.invoke() }
    }

    fun setPrevious(hasPrevious: Boolean, onClickPrev: (() -> Unit)?) {
        binding.playerPrevious.isEnabled = controlsEnabled && hasPrevious && onClickPrev != null
        binding.playerPrevious.setOnClickListener { onClickPrev?.invoke() }
    }

}
