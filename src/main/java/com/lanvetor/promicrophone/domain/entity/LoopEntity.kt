/*
 * Realm-persisted loop record with a unique index as its key; the class is open and every field
 * has a default because Realm subclasses its models and needs a no-argument constructor.
 */
package com.lanvetor.promicrophone.domain.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LoopEntity(
    @PrimaryKey
    var index: Int = 0,
    var id: Int = 0,
    var path: String = "",
    var duration: Float = 0f,
) : RealmObject()
