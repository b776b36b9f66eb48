/*
 * Shows a list of AudioEntity items as numbered track toggles plus an add-button row, choosing the
 * row type from each item's path. All track holders share the adapter's currentPosition and
 * currentPlayButton to keep a single checked track. A click reports the item and moves that
 * selection. A long click reports the item for deletion and clears the selection. Each list change
 * forces a full rebind, so every row's checked state follows currentPosition.
 */
package com.lanvetor.promicrophone.presentation.recording.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.promicrophone.databinding.ItemAddTrackBinding
import com.lanvetor.promicrophone.databinding.ItemTrackBinding
import com.lanvetor.promicrophone.domain.entity.AudioEntity

class TrackAdapter(
    private val onItemClicked: ((AudioEntity) -> Unit)? = null,
    private val onAddClicked: (() -> Unit)? = null,
    private val onDeleteClicked: ((AudioEntity) -> Unit)? = null
) : ListAdapter<AudioEntity, RecyclerView.ViewHolder>(TrackDiffCallback()) {

    private var currentPlayButton: ToggleButton? = null
    /**
     * -1 means no track is selected, since no layoutPosition can equal it.
     */
    private var currentPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val addBinding =
            ItemAddTrackBinding.inflate(inflater, parent, false)
        val trackBinding =
            ItemTrackBinding.inflate(inflater, parent, false)

        // Null callbacks passed to the constructor become no-ops inside these lambdas, so holders
        // can always call them.
        return if (viewType == ADD_VIEW) {
            AddViewHolder(addBinding, { onAddClicked?.invoke() })
        } else {
            TrackViewHolder(trackBinding, { onItemClicked?.invoke(it) }, { onDeleteClicked?.invoke(it) })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The row type is recomputed from the item, so an add row never gets a track holder's
        // bind.
        if (getItemViewType(position) == ADD_VIEW) {
            (holder as AddViewHolder).bind()
        } else {
            (holder as TrackViewHolder).bind(item!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a path of "a.wav" gives CONTENT_VIEW (1), while an empty path gives the add
        // row (0).
        return if (getItem(position).path != "") CONTENT_VIEW else ADD_VIEW
    }

    override fun onCurrentListChanged(previousList: MutableList<AudioEntity>, currentList: MutableList<AudioEntity>) {
        super.onCurrentListChanged(previousList, currentList)

        notifyDataSetChanged() // this must always force refresh
    }

    inner class TrackViewHolder(private val binding: ItemTrackBinding,
                          private val onItemClicked: ((AudioEntity) -> Unit)? = null,
                          private val onDeleteClicked: ((AudioEntity) -> Unit)? = null
    ): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.track.setOnClickListener {
                onItemClicked?.let {
                    val audio = getItem(adapterPosition)!!
                    onItemClicked.invoke(audio)
                }


                // For example, if track 2 is checked and track 4 is tapped, notifyItemChanged(2)
                // rebinds row 2 unchecked and 4 becomes the selection. Tapping the selected row
                // again changes nothing here.
                if (currentPosition != adapterPosition) {
                    notifyItemChanged(currentPosition)
                    // notify current to update the icon
                    currentPlayButton = binding.track
                    currentPosition = adapterPosition
                }
            }

            binding.track.setOnLongClickListener {

                onDeleteClicked?.let {
                    val audio = getItem(adapterPosition)!!
                    onDeleteClicked.invoke(audio)
                }

                // Clearing both fields means that after the next rebind no track shows as checked.
                currentPlayButton = null
                currentPosition = -1

                true
            }
        }

        fun bind(audio: AudioEntity) {
            // The label is the zero-based layoutPosition, not a field of audio.
            binding.trackNumber.text = "$layoutPosition"

            // Reapplies the shared selection because recycled holders keep their previous checked
            // state.
            if (currentPosition == layoutPosition) {
                binding.track.isChecked = true
                currentPlayButton = binding.track
            } else {
                binding.track.isChecked = false
            }
        }
    }

    inner class AddViewHolder(
        binding: ItemAddTrackBinding,
        private val onAddClicked: (() -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.addTrack.setOnClickListener {
                onAddClicked?.invoke()
            }
        }

        fun bind() {
            // Nothing needed here
        }
    }

    /**
     * Ids are simply positions, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
