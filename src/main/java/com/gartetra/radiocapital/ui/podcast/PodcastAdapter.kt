/*
 * Shows a list of Podcast items either as list rows with title, description and image, or as grid
 * cells with title and image, depending on the mutable layoutType. ListAdapter diffs each
 * submitted list with PodcastDiffCallback. getItemViewType reports layoutType's ordinal,
 * onCreateViewHolder maps that number back to a holder class, and onBindViewHolder then dispatches
 * on that class. Both holders extend PodcastViewHolder, whose click handling navigates from the
 * podcast home screen to the detail screen with the clicked podcast. Changing layoutType alone
 * leaves existing rows untouched, so the caller has to make RecyclerView recreate its holders.
 */
package com.gartetra.radiocapital.ui.podcast

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gartetra.radiocapital.backend.model.podcast.Podcast
import com.gartetra.radiocapital.databinding.ItemPodcastGridBinding
import com.gartetra.radiocapital.databinding.ItemPodcastListBinding
import com.gartetra.radiocapital.utils.inflater
import com.gartetra.radiocapital.utils.loadRoundedSquare

class PodcastAdapter(
    var layoutType: LayoutType
) : ListAdapter<Podcast, RecyclerView.ViewHolder>(PodcastDiffCallback()) {

    enum class LayoutType {
        LINEAR, GRID
    }

    /**
     * The view type is the layoutType's ordinal, so holders made for one layout are never reused
     * for the other.
     */
    override fun getItemViewType(position: Int): Int = layoutType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // values()[viewType] reverses the ordinal from getItemViewType: GRID has ordinal 1, so
        // viewType 1 builds a PodcastGridViewHolder.
        return when(LayoutType.values()[viewType]) {
            LayoutType.LINEAR -> PodcastListViewHolder(ItemPodcastListBinding.inflate(parent.inflater(), parent, false))
            LayoutType.GRID -> PodcastGridViewHolder(ItemPodcastGridBinding.inflate(parent.inflater(), parent, false))
        }
    }

    /**
     * Binds by the holder's own class, whatever the layoutType is now.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val podcast = getItem(position)
        // Holders of any other class are left unbound, but onCreateViewHolder only creates these
        // two.
        when(holder) {
            is PodcastListViewHolder -> holder.bind(podcast)
            is PodcastGridViewHolder -> holder.bind(podcast)
        }
    }

    open class PodcastViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Navigation goes through the view's NavController, so the view must sit under a
         * navigation host whose current destination defines the home-to-detail action.
         */
        protected fun onItemClick(view: View, item: Podcast) {
            val direction = PodcastHomeFragmentDirections.actionPodcastHomeToPodcastDetail(item)
            view.findNavController().navigate(direction)
        }

    }

    class PodcastListViewHolder(
        private val binding: ItemPodcastListBinding
    ): PodcastViewHolder(binding.root) {

        init {
            // The listener reads the podcast from the binding at click time, so this one listener,
            // set at creation, serves every item the holder is later bound to. Before the first
            // bind, podcast is null and a click does nothing.
            binding.setClickListener {
                binding.podcast?.let { podcast -> onItemClick(it, podcast) }
            }
        }

        fun bind(item: Podcast) {
            binding.apply {
                // Storing the item on the binding is what the click listener later reads.
                podcast = item
                podcastTitle.text = item.name
                podcastDescription.text = item.description
                podcastImage.loadRoundedSquare(item.podcastImage)
                // Applies the binding's pending changes now, not at the next frame, so a recycled
                // row is updated before it is drawn.
                executePendingBindings()
            }
        }
    }

    class PodcastGridViewHolder(
        private val binding: ItemPodcastGridBinding
    ): PodcastViewHolder(binding.root) {

        init {
            binding.setClickListener {
                binding.podcast?.let { podcast -> onItemClick(it, podcast) }
            }
        }

        /**
         * Same steps as the list holder, minus the description, which the grid cell does not show.
         */
        fun bind(item: Podcast) {
            binding.apply {
                podcast = item
                podcastTitle.text = item.name
                podcastImage.loadRoundedSquare(item.podcastImage)
                executePendingBindings()
            }
        }
    }
}
