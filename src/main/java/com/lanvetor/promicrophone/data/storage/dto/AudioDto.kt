/*
 * Persists one audio track in Realm, unique by string id, with its file path, tags and integer
 * duration.
 */
package com.lanvetor.promicrophone.data.storage.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioDto (
    @PrimaryKey var id: String = "",
    var path: String = "",
    var title: String = "",
    var album: String = "",
    var artist: String = "",
    var duration: Int = 0,
) : RealmObject()
