/*
 * Persists a loop in Realm; rows are unique by integer index, so the id field may repeat.
 */
package com.lanvetor.promicrophone.data.storage.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LoopDto(
    @PrimaryKey var index: Int = 0,
    var id: Int = 0,
    var path: String = "",
    var duration: Float = 0f
) : RealmObject()
