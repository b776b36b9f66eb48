/*
 * Converts dp and sp to pixels using display metrics. It also maps LooperEntity and RecordEntity
 * to the shared AnyEntity, copying id, name, path and duration and adding durationT, a mm:ss
 * string from createDurationAsString. The list versions map every element the same way and keep
 * the order; an empty list gives an empty list.
 */
package com.lanvetor.promicrophone.utils

import android.content.res.Resources
import com.lanvetor.promicrophone.domain.entity.AnyEntity
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity

/**
 * Adds 0.5 so that truncating to an int rounds to nearest; for example, 10dp at density 2.75 gives
 * 27.5 + 0.5 = 28.0.
 */
fun dp2px(resources: Resources, dp: Float): Float {
    val scale = resources.displayMetrics.density
    return dp * scale + 0.5f
}

/**
 * Uses scaledDensity, which includes the user's font scale, and adds no rounding offset.
 */
fun sp2px(resources: Resources, sp: Float): Float {
    val scale = resources.displayMetrics.scaledDensity
    return sp * scale
}

fun LooperEntity.toAny(): AnyEntity {
    return AnyEntity(
        id = this.id,
        name = this.name,
        path = this.path,
        duration = this.duration,
        durationT = this.duration.createDurationAsString()
    )
}

fun RecordEntity.toAny(): AnyEntity {
    return AnyEntity(
        id = this.id,
        name = this.name,
        path = this.path,
        duration = this.duration,
        durationT = this.duration.createDurationAsString()
    )
}

/**
 * Repeats the toAny mapping inline rather than calling it, so a change to the mapping must be made
 * in every copy.
 */
fun List<LooperEntity>.fromLooperEntityListToAnyList(): List<AnyEntity> {
    return map { looper ->
        AnyEntity(
            id = looper.id,
            name = looper.name,
            path = looper.path,
            duration = looper.duration,
            durationT = looper.duration.createDurationAsString()
        )
    }
}

fun List<RecordEntity>.fromRecordEntityListToAnyList(): List<AnyEntity> {
    return map { record ->
        AnyEntity(
            id = record.id,
            name = record.name,
            path = record.path,
            duration = record.duration,
            durationT = record.duration.createDurationAsString()
        )
    }
}
