/*
 * Mutable record fields with empty-string and zero defaults, allowing construction with no
 * arguments.
 */
package com.lanvetor.promicrophone.domain.entity

data class RecordEntity(
    var id: String = "",
    var name: String = "",
    var path: String = "",
    var duration: Int = 0,
    var durationT: String = ""
)
