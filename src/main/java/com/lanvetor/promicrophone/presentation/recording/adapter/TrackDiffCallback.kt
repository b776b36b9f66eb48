/*
 * Tells TrackAdapter's list differ which backing tracks are the same item (by id) and which have
 * changed.
 */
package com.lanvetor.promicrophone.presentation.recording.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvetor.promicrophone.domain.entity.AudioEntity

class TrackDiffCallback : DiffUtil.ItemCallback<AudioEntity>() {
    override fun areItemsTheSame(oldItem: AudioEntity, newItem: AudioEntity) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AudioEntity, newItem: AudioEntity) = oldItem == newItem
}
