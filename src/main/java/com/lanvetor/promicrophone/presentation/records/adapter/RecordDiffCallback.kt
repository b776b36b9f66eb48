/*
 * Tells RecordAdapter's list differ which saved records are the same item (by id) and which have
 * changed.
 */
package com.lanvetor.promicrophone.presentation.records.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lanvetor.promicrophone.domain.entity.RecordEntity

class RecordDiffCallback : DiffUtil.ItemCallback<RecordEntity>() {
    override fun areItemsTheSame(oldItem: RecordEntity, newItem: RecordEntity) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecordEntity, newItem: RecordEntity) = oldItem == newItem
}
