/*
 * Mutable looper record with the same fields and defaults as AnyEntity.
 */
package com.lanvetor.promicrophone.domain.entity

data class LooperEntity(
    var id: String = "",
    var name: String = "",
    var path: String = "",
    var duration: Int = 0,
    var durationT: String = "",
)
