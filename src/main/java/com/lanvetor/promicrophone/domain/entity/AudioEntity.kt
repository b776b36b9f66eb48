/*
 * Audio track metadata that can be serialized both through kotlinx.serialization and through
 * java.io.Serializable.
 */
package com.lanvetor.promicrophone.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class AudioEntity(
    var id: String = "",
    var path: String = "",
    var title: String = "",
    var album: String = "",
    var artist: String = "",
    var duration: Int = 0,
): java.io.Serializable
