/*
 * Tells LoopAdapter's list differ which saved loops are the same item (by id) and which have
 * changed.
 */
package com.lanvetor.promicrophone.presentation.records.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvetor.promicrophone.domain.entity.LooperEntity

class LoopDiffCallback : DiffUtil.ItemCallback<LooperEntity>() {
    override fun areItemsTheSame(oldItem: LooperEntity, newItem: LooperEntity) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LooperEntity, newItem: LooperEntity) = oldItem == newItem
}
