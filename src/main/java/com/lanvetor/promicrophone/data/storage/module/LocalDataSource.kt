/*
 * Wraps one Realm instance with lookups, saves and deletes for records, loopers, loops and audio
 * entries. Reads run synchronously on the calling thread. Every write goes through
 * executeTransactionAsync, so the change lands later on a background thread, and callers that need
 * to know when it is done pass an onSuccess callback. A failed transaction only prints its stack
 * trace, and onSuccess is not called.
 */
package com.lanvetor.promicrophone.data.storage.module

import com.lanvetor.promicrophone.data.storage.dto.AudioDto
import com.lanvetor.promicrophone.data.storage.dto.LoopDto
import com.lanvetor.promicrophone.data.storage.dto.LooperDto
import com.lanvetor.promicrophone.data.storage.dto.RecordDto
import io.realm.Realm
import java.util.UUID

class LocalDataSource(private val realm: Realm) {
    fun getRecordById(id: String?) = realm.where(RecordDto::class.java).equalTo("id", id).findFirst()
    fun saveRecord(record: RecordDto) {
        realm.executeTransactionAsync({
            // Overwrites any id the caller set with a fresh random UUID, so saving the same object
            // twice stores it under two different ids.
            record.id = generateRecordId()
            it.insertOrUpdate(record)
        }, {
        }) {
            it.printStackTrace()
        }
    }
    fun updateRecord(record: RecordDto, onSuccess: () -> Unit) {
        realm.executeTransactionAsync({
            // Keeps the id the caller supplies, unlike saveRecord, so this is the path for
            // changing an already stored record.
            it.copyToRealmOrUpdate(record)
        }, {
            onSuccess()
        }) {
            it.printStackTrace()
        }
    }

    fun deleteRecord(id: String, onSuccess: () -> Unit): String {
        val dto = realm.where(RecordDto::class.java).equalTo("id", id).findFirst()
        // The name is read synchronously before the async delete starts, so it can still be
        // returned. The delete finishes later, and onSuccess runs after this method has already
        // returned.
        val name = dto?.name
        realm.executeTransactionAsync({
            it.where(RecordDto::class.java).equalTo("id", id).findAll()
                .deleteAllFromRealm()
        }, {
            onSuccess()
        }) {
            it.printStackTrace()
        }
        // An unknown id returns an empty string, and the delete then matches nothing.
        return name ?: ""
    }


    /**
     * Unlike the other list getters, this query loads asynchronously, so the returned results can
     * still be empty when first read and fill in once the query completes.
     */
    fun getRecordList(): List<RecordDto> =
        realm.where(RecordDto::class.java).findAllAsync()


    fun getLoopById(id: String?) = realm.where(LooperDto::class.java).equalTo("id", id).findFirst()

    fun saveLoop(looper: LooperDto) {
        realm.executeTransactionAsync({
            looper.id = generateRecordId()
            it.insertOrUpdate(looper)
        }, {
        }) {
            it.printStackTrace()
        }
    }

    fun updateLoop(looper: LooperDto, onSuccess: () -> Unit) {
        realm.executeTransactionAsync({
            it.copyToRealmOrUpdate(looper)
        }, {
            onSuccess()
        }) {
            it.printStackTrace()
        }
    }

    fun deleteLooper(id: String, onSuccess: () -> Unit): String {
        // Unlike deleteRecord, this requires a looper with the id to exist: a null from findFirst
        // makes the !! throw before any delete is started.
        val name = realm.where(LooperDto::class.java).equalTo("id", id).findFirst()!!.name
        realm.executeTransactionAsync({
            it.where(LooperDto::class.java).equalTo("id", id).findAll()
                .deleteAllFromRealm()
        }, {
            onSuccess()
        }) {
            it.printStackTrace()
        }
        return name
    }

    fun getLooperList(): List<LooperDto> = realm.where(LooperDto::class.java).findAll()

    fun saveListLoop(listOfLoops: List<LoopDto>) {
        realm.executeTransactionAsync({
            it.insertOrUpdate(listOfLoops)
        }, {
        }) {
            it.printStackTrace()
        }
    }

    fun getLoopList(): List<LoopDto> = realm.where(LoopDto::class.java).findAll()

    fun deleteLoop(id: Int) {
        realm.executeTransactionAsync({
            it.where(LoopDto::class.java).equalTo("id", id).findAll()
                .deleteAllFromRealm()
        }, {
        }) {
            it.printStackTrace()
        }
    }

    fun saveAudioList(audioList: List<AudioDto>) {
        realm.executeTransactionAsync({
            it.insertOrUpdate(audioList)
        }, {
        }) {
            it.printStackTrace()
        }
    }

    fun getAudioList(): List<AudioDto> = realm.where(AudioDto::class.java).findAll()


    fun deleteAudio(id: String) {
        realm.executeTransactionAsync({
            it.where(AudioDto::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
        }, {
        }) {
            it.printStackTrace()
        }
    }

    /**
     * Used by saveRecord and saveLoop; each call returns a new random 36-character UUID string.
     */
    private fun generateRecordId(): String {
        return UUID.randomUUID().toString()
    }


}
