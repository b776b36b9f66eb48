/*
 * Persists a named record in Realm, unique by string id.
 */
package com.lanvetor.promicrophone.data.storage.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Kept open with every field defaulted, since Realm subclasses models and needs a no-argument
 * constructor.
 */
open class RecordDto(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var path: String = "",
    var duration: Int = 0
) : RealmObject()
