/*
 * Resolves drawable ids by name at runtime through getIdentifier, which returns 0 when no drawable
 * matches.
 */
package com.lanvetor.promicrophone.utils

import android.content.Context
import com.lanvetor.promicrophone.R

fun String.getIdDrawable(context: Context): Int {
    return context.resources.getIdentifier(
        this,
        "drawable",
        context.packageName
    )
}

/**
 * Uses the receiver as an index into mic_graph_list and looks up that entry's name; an index
 * outside the array throws.
 */
fun Int.getIdDrawable(context: Context): Int {
    return context.resources.getIdentifier(
        context.resources.getStringArray(R.array.mic_graph_list)[this],
        "drawable",
        context.packageName
    )
}
