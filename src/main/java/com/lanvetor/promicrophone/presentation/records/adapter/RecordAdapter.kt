/*
 * Shows a list of RecordEntity rows and sends taps on the name, more and play views, with the
 * tapped item and its position, to optional callbacks. Instead of keeping button references, it
 * stores the playing position and play state in two fields. When either changes, it redraws every
 * row, and each row's bind works out its play toggle from those fields.
 */
package com.lanvetor.promicrophone.presentation.records.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.promicrophone.databinding.ItemRecordListBinding
import com.lanvetor.promicrophone.domain.entity.RecordEntity

class RecordAdapter(
    private val onItemClicked: ((entity: RecordEntity, position: Int) -> Unit)? = null,
    private val onMoreClicked: ((entity: RecordEntity) -> Unit)? = null,
    private val onPlayClicked: ((entity: RecordEntity, position: Int) -> Unit)? = null
) : ListAdapter<RecordEntity, RecordAdapter.RecordViewHolder>(RecordDiffCallback()) {

    /**
     * Together with currentTrackPosition, this is the playback state that every bind reads; -1
     * matches no row.
     */
    private var isPlayingTrack = false
    private var currentTrackPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = ItemRecordListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RecordViewHolder(binding, { position ->
            onItemClicked?.invoke(getItem(position), position)
        }, { position ->
            onMoreClicked?.invoke(getItem(position))
        }, { position ->
            onPlayClicked?.invoke(getItem(position), position)
        })
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Skips the full rebind when neither value changed, so reporting pos 2 as playing twice
     * redraws only once. Any change rebinds all rows, which updates both the old and the new row.
     */
    fun setCurrentPlayButtonChecked(isPlaying: Boolean, pos: Int) {
        if (pos != currentTrackPosition || isPlaying != isPlayingTrack) {
            currentTrackPosition = pos
            isPlayingTrack = isPlaying
            notifyDataSetChanged()
        }
    }

    inner class RecordViewHolder(
        private val binding: ItemRecordListBinding,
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

        fun bind(record: RecordEntity) {
            binding.recordName.text = record.name
            binding.recordDuration.text = record.durationT
            // Checked only for the playing row. With isPlayingTrack true and currentTrackPosition
            // 2, the holder at position 2 is checked and every other row is cleared, which also
            // resets toggles on reused holders.
            binding.togglePlayButton.isChecked = isPlayingTrack && currentTrackPosition == adapterPosition
        }
    }
}
