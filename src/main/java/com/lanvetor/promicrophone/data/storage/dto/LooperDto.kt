/*
 * Persists a named looper entry in Realm, unique by string id.
 */
package com.lanvetor.promicrophone.data.storage.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LooperDto(
    @PrimaryKey var id: String = "",
    var name: String = "",
    var path: String = "",
    var duration: Int = 0
) : RealmObject()
