/*
 * Shows a list of LooperEntity rows and sends taps on the name, more and play views to optional
 * callbacks. Each holder passes its adapter position to the adapter, which looks up the item with
 * getItem and forwards the item with the position. setCurrentPlayButtonChecked stores the playing
 * position and state, and each row's bind checks its toggle only when it is that position, so at
 * most one of them stays checked.
 */
package com.lanvetor.promicrophone.presentation.records.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.promicrophone.databinding.ItemLoopListBinding
import com.lanvetor.promicrophone.domain.entity.LooperEntity

class LoopAdapter(
    private val onItemClicked: ((entity: LooperEntity, position: Int) -> Unit)? = null,
    private val onMoreClicked: ((entity: LooperEntity) -> Unit)? = null,
    private val onPlayClicked: ((entity: LooperEntity, position: Int) -> Unit)? = null
) : ListAdapter<LooperEntity, LoopAdapter.LoopViewHolder>(LoopDiffCallback()) {

    // Playing state and adapter position of the playing row, read by every bind
    private var isPlayingTrack = false
    private var currentPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopViewHolder {
        val binding = ItemLoopListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // These lambdas turn a position into its item, so the holder deals only in positions while
        // the adapter owns the data; getItem runs at click time and reads the list as it is then.
        return LoopViewHolder(binding, { position ->
            onItemClicked?.invoke(getItem(position), position)
        }, { position ->
            onMoreClicked?.invoke(getItem(position))
        }, { position ->
            onPlayClicked?.invoke(getItem(position), position)
        })
    }

    override fun onBindViewHolder(holder: LoopViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Stores pos and isPlaying and rebinds the rows, which sets the toggle at adapter position pos
     * to isPlaying and unchecks every other one. An out-of-range pos leaves every toggle unchecked.
     */
    fun setCurrentPlayButtonChecked(isPlaying: Boolean, pos: Int) {
        if (pos != currentPosition || isPlaying != isPlayingTrack) {
            currentPosition = pos
            isPlayingTrack = isPlaying
            notifyDataSetChanged()
        }
    }

    inner class LoopViewHolder(
        private val binding: ItemLoopListBinding,
        private val onItemClicked: ((Int) -> Unit)? = null,
        private val onMoreClicked: ((Int) -> Unit)? = null,
        private val onPlayClicked: ((Int) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A row tapped while it is being removed or a new list is applied has no adapter
            // position (NO_POSITION), and the tap is ignored.
            binding.recordName.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClicked?.invoke(adapterPosition)
            }

            binding.moreButton.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onMoreClicked?.invoke(adapterPosition)
            }

            binding.togglePlayButton.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) onPlayClicked?.invoke(adapterPosition)
            }
        }

        /**
         * Sets the text, and the toggle from the state setCurrentPlayButtonChecked stored.
         */
        fun bind(looper: LooperEntity) {
            binding.recordName.text = looper.name
            binding.recordDuration.text = looper.durationT
            binding.togglePlayButton.isChecked = isPlayingTrack && currentPosition == adapterPosition
        }
    }
}
