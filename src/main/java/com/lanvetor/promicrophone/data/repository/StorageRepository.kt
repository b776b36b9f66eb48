/*
 * Converts domain entities to storage objects for records, loopers with their loops, and audio
 * items. Each write passes the entity through its mapper before handing it to LocalDataSource, and
 * each read maps the stored result back, so the repository keeps no state of its own. Callbacks
 * given to update and delete calls are forwarded untouched and never invoked here, so when they
 * run depends on the data source.
 */
package com.lanvetor.promicrophone.data.repository

import com.lanvetor.promicrophone.data.mapper.AudioMapper
import com.lanvetor.promicrophone.data.mapper.LoopMapper
import com.lanvetor.promicrophone.data.mapper.RecordMapper
import com.lanvetor.promicrophone.data.storage.module.LocalDataSource
import com.lanvetor.promicrophone.domain.entity.AudioEntity
import com.lanvetor.promicrophone.domain.entity.LoopEntity
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import javax.inject.Inject

class StorageRepository @Inject constructor(
    private val localDataSource: LocalDataSource,
    private val recordMapper: RecordMapper,
    private val loopMapper: LoopMapper,
    private val audioMapper: AudioMapper
) {
    fun saveRecord(record: RecordEntity) {
        localDataSource
            .saveRecord(recordMapper.recordToDto(record))
    }

    fun updateRecord(record: RecordEntity, onSuccess: () -> Unit) {
        localDataSource.updateRecord(
            recordMapper.recordToDto(record), onSuccess
        )
    }

    /**
     * The returned string comes straight from the data source; nothing here reads or changes it.
     */
    fun deleteRecord(id: String, onSuccess: () -> Unit): String {
        return localDataSource.deleteRecord(id, onSuccess)
    }

    fun getRecordList(): List<RecordEntity> {
        return recordMapper
            .recordDtoListToRecordEntityList(
                localDataSource.getRecordList()
            )
    }

    /**
     * A null id goes through unchanged, and the mapper gets whatever the lookup returns, so the
     * mapper decides when the result is null.
     */
    fun getRecordById(id: String?): RecordEntity? {
        return recordMapper
            .recordToEntity(localDataSource.getRecordById(id))
    }

    fun saveLooper(looper: LooperEntity) {
        localDataSource
            .saveLoop(loopMapper.loopToDto(looper))
    }

    fun updateLooper(looper: LooperEntity, onSuccess: () -> Unit) {
        localDataSource.updateLoop(loopMapper.loopToDto(looper), onSuccess)
    }

    fun deleteLooper(id: String, onSuccess: () -> Unit): String {
        return localDataSource.deleteLooper(id, onSuccess)
    }

    fun getLooperList(): List<LooperEntity> {
        return loopMapper
            .looperDtoListToLooperEntityList(
                localDataSource.getLooperList()
            )
    }

    fun getLooperById(id: String?): LooperEntity? {
        return loopMapper
            .loopToEntity(localDataSource.getLoopById(id))
    }

    /**
     * Maps the whole list in one call and stores it with a single data source call, not item by
     * item.
     */
    fun saveListLoop(listOfLoops: List<LoopEntity>){
        localDataSource.saveListLoop(loopMapper.loopListToDto(listOfLoops))
    }

    fun getLoopList(): List<LoopEntity> {
        return loopMapper
            .loopDtoListToLoopEntityList(
                localDataSource.getLoopList()
            )
    }

    /**
     * Loops use an Int id, while records, loopers and audio items use String ids.
     */
    fun deleteLoop(id: Int) {
        localDataSource.deleteLoop(id)
    }

    /**
     * The mapper converts the entire list at once, so the data source receives one list of storage
     * objects.
     */
    fun saveAudioList(audioList: List<AudioEntity>) {
        localDataSource.saveAudioList(audioMapper.entityToDto(audioList))
    }

    fun getAudioList(): List<AudioEntity> {
        return audioMapper
            .dtoToEntity(
                localDataSource.getAudioList()
            )
    }

    fun deleteAudio(id: String) {
        localDataSource.deleteAudio(id)
    }
}
