/*
 * Tells LibraryAdapter's list differ which library rows (tracks and letter headers) are the same
 * item and which have changed.
 */
package com.lanvetor.promicrophone.presentation.music_library.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvetor.promicrophone.domain.entity.AudioEntity

/** Device tracks and section headers all have the id "", so an item is known by path and title. */
class LibraryDiffCallback : DiffUtil.ItemCallback<AudioEntity>() {
    override fun areItemsTheSame(oldItem: AudioEntity, newItem: AudioEntity) =
        oldItem.path == newItem.path && oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: AudioEntity, newItem: AudioEntity) = oldItem == newItem
}
