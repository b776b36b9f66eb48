/*
 * Mutable media record; every field has a default, so it can be built without arguments.
 */
package com.lanvetor.promicrophone.domain.entity

data class AnyEntity(
    var id: String = "",
    var name: String = "",
    var path: String = "",
    var duration: Int = 0,
    var durationT : String = "",
)
