/*
 * Shows a list of LooperEntity rows and sends taps on the name, more and play views to optional
 * callbacks. Each holder passes its adapter position to the adapter, which looks up the item with
 * getItem and forwards the item with the position. Every holder adds its play toggle to
 * currentPlayButton when it is created. setCurrentPlayButtonChecked later unchecks all of those
 * toggles and checks one by index, so at most one of them stays checked.
 */
package com.lanvetor.promicrophone.presentation.records.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.promicrophone.databinding.ItemLoopListBinding
import com.lanvetor.promicrophone.domain.entity.LooperEntity

class LoopAdapter(
    private val onItemClicked: ((entity: LooperEntity, position: Int) -> Unit)? = null,
    private val onMoreClicked: ((entity: LooperEntity) -> Unit)? = null,
    private val onPlayClicked: ((entity: LooperEntity, position: Int) -> Unit)? = null
) : ListAdapter<LooperEntity, LoopAdapter.LoopViewHolder>(LoopDiffCallback()) {

    // Play buttons of every created view holder, in creation order
    private val currentPlayButton = mutableListOf<ToggleButton>()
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
     * Unchecks every registered toggle, then sets the one at index pos to isPlaying. The index
     * follows holder creation order, not adapter position. An out-of-range pos, such as 5 with
     * three holders, leaves every toggle unchecked.
     */
    fun setCurrentPlayButtonChecked(isPlaying: Boolean, pos: Int) {
        if (currentPlayButton.isNotEmpty()) {
            currentPlayButton.indices.forEach { index ->
                currentPlayButton[index].isChecked = false
            }

            val curBut = currentPlayButton.getOrNull(pos)

            if (curBut != null) {
                curBut.isChecked = isPlaying
            }
        }
    }

    inner class LoopViewHolder(
        private val binding: ItemLoopListBinding,
        private val onItemClicked: ((Int) -> Unit)? = null,
        private val onMoreClicked: ((Int) -> Unit)? = null,
        private val onPlayClicked: ((Int) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Runs once per holder, so the list grows with the number of holders created, not with
            // the items bound.
            currentPlayButton.add(binding.togglePlayButton)

            binding.recordName.setOnClickListener {
                onItemClicked?.invoke(adapterPosition)
            }

            binding.moreButton.setOnClickListener {
                onMoreClicked?.invoke(adapterPosition)
            }

            binding.togglePlayButton.setOnClickListener {
                onPlayClicked?.invoke(adapterPosition)
            }
        }

        /**
         * Sets only the text; the toggle's checked state is left to setCurrentPlayButtonChecked.
         */
        fun bind(looper: LooperEntity) {
            binding.recordName.text = looper.name
            binding.recordDuration.text = looper.durationT
        }
    }
}
