/*
 * Lists audio entries. Entries with an empty path render as section headers, and the rest render
 * as rows with a title, artist, play toggle and progress bar. Row clicks map the holder's position
 * back to an entity through getItem before reaching the constructor callbacks. The adapter
 * remembers the toggle and bar of the row whose play button was pressed last, so setProgress moves
 * only that bar, until their holder is bound to another entry.
 */
package com.lanvetor.promicrophone.presentation.music_library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ToggleButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvetor.promicrophone.databinding.ItemHeaderBinding
import com.lanvetor.promicrophone.databinding.ItemLibraryBinding
import com.lanvetor.promicrophone.domain.entity.AudioEntity

const val SECTION_VIEW = 0
const val CONTENT_VIEW = 1

class LibraryAdapter(
    private val onItemClicked: ((AudioEntity) -> Unit)? = null,
    private val onPlayClicked: ((AudioEntity) -> Unit)? = null
) : ListAdapter<AudioEntity, RecyclerView.ViewHolder>(
    LibraryDiffCallback()
) {

    /**
     * This is the toggle of the row whose play button was pressed most recently, and it is null
     * until the first press and again once its holder is bound to another entry.
     */
    var currentPlay: ToggleButton? = null
    /**
     * This is the progress bar belonging to the same row as currentPlay, and it is the only bar
     * that setProgress updates.
     */
    private var currentProgress: ProgressBar? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLibraryBinding.inflate(inflater, parent, false)
        val headerBinding = ItemHeaderBinding.inflate(inflater, parent, false)

        return if (viewType == SECTION_VIEW) {
            SectionHeaderViewHolder(headerBinding, )
        } else {
            AudioViewHolder(binding, {
                onItemClicked?.invoke(getItem(it))
            }, {
                onPlayClicked?.invoke(getItem(it))
            })
        }
    }

    /**
     * The view type depends only on the path: an empty path gives SECTION_VIEW and any other path
     * gives CONTENT_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).path != "") {
            CONTENT_VIEW
        } else
            SECTION_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder chose the holder class from the same
        // getItemViewType result.
        if (getItemViewType(position) == SECTION_VIEW) {
            val itemHolder = holder as SectionHeaderViewHolder
            itemHolder.bind(item)
        } else {
            val itemHolder = holder as AudioViewHolder
            itemHolder.bind(item)
        }
    }

    inner class AudioViewHolder(
        private val binding: ItemLibraryBinding,
        private val onItemClicked: ((Int) -> Unit)? = null,
        private val onPlayClicked: ((Int) -> Unit)? = null
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // adapterPosition is read at click time, so the callback gets the row's position after
            // any list updates.
            // A row tapped while a new list is applied has no adapter position (NO_POSITION), and
            // the tap is ignored.
            binding.item.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onItemClicked?.invoke(adapterPosition) }

            binding.togglePlayButton.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onPlayClicked?.invoke(adapterPosition)

                // Pressing a different row's toggle unchecks the previous toggle and zeroes its
                // bar before this row becomes current; pressing the same toggle again leaves it
                // untouched.
                if (binding.togglePlayButton != currentPlay) {
                    currentPlay?.isChecked = false
                    currentProgress?.progress = 0
                }

                currentPlay = binding.togglePlayButton
                currentProgress = binding.progress
            }
        }

        fun bind(audio: AudioEntity) {
            binding.audioTitle.text = audio.title
            binding.audioArtist.text = audio.artist
            // The bar's maximum is the duration, and values from setProgress are measured against
            // it.
            binding.progress.max = audio.duration
            // The pressed row's holder, recycled for another entry, shows it unchecked at 0, and
            // setProgress no longer moves its bar.
            if (binding.togglePlayButton == currentPlay) {
                currentPlay?.isChecked = false
                currentProgress?.progress = 0
                currentPlay = null
                currentProgress = null
            }
        }
    }

    inner class SectionHeaderViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(audio: AudioEntity) {
            binding.header.text = audio.title
        }
    }

    fun setProgress(value: Int) {
        // This uses integer division by 1000, so a value of 2500 sets the bar to 2.
        currentProgress?.progress = value/1000
    }
}
