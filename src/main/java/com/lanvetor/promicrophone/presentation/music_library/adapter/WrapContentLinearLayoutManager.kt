/*
 * The library list's layout manager: a vertical LinearLayoutManager that logs, instead of
 * crashing on, an inconsistent layout pass while the filtered list changes.
 */
package com.lanvetor.promicrophone.presentation.music_library.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that survives RecyclerView's "Inconsistency detected" IndexOutOfBounds
 * when the filtered list changes during a layout pass.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
