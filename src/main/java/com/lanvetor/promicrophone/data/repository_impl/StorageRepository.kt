/*
 * Converts domain entities for records, loopers, loops and audio into storage objects through the
 * injected mappers, hands them to LocalDataSource, and maps results back to entities on the way
 * out. Each method is a direct pass-through with no caching or validation of its own. Update and
 * delete for records and loopers forward their onSuccess callbacks unchanged, and the deletes
 * return the data source's string as is. A separate group of methods keeps an auto-tune banner
 * flag and a click counter directly in SharedPreferences under the keys named in common.
 */
package com.lanvetor.promicrophone.data.repository_impl

import android.content.SharedPreferences

import com.lanvetor.promicrophone.common.SHARED_PREFS_AUTO_TUNE_CLICK
import com.lanvetor.promicrophone.common.SHARED_PREFS_IS_AUTO_TUNE_BANNER_SHOWED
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
    private val audioMapper: AudioMapper,
    private val sharedPreferences: SharedPreferences
) {

    fun saveRecord(record: RecordEntity) {
        val recordDto = recordMapper.recordToDto(record)
        localDataSource.saveRecord(recordDto)
    }

    fun updateRecord(record: RecordEntity, onSuccess: () -> Unit) {
        val recordDto = recordMapper.recordToDto(record)
        localDataSource.updateRecord(recordDto, onSuccess)
    }

    /**
     * Returns whatever string LocalDataSource.deleteRecord produces; this method adds no behavior
     * of its own.
     */
    fun deleteRecord(id: String, onSuccess: () -> Unit): String {
        return localDataSource.deleteRecord(id, onSuccess)
    }

    fun getRecordList(): List<RecordEntity> {
        val recordsDto = localDataSource.getRecordList()
        return recordMapper.recordDtoListToRecordEntityList(recordsDto)
    }

    /**
     * The id is nullable and passed on as is; how a null or unknown id is handled is decided by
     * LocalDataSource and RecordMapper.
     */
    fun getRecordById(id: String?): RecordEntity? {
        val recordsDto = localDataSource.getRecordById(id)
        return recordMapper.recordToEntity(recordsDto)
    }

    /**
     * A looper is mapped with loopToDto and stored through saveLoop; the looper and loop methods
     * share one mapper.
     */
    fun saveLooper(looper: LooperEntity) {
        val looperDto = loopMapper.loopToDto(looper)
        localDataSource.saveLoop(looperDto)
    }

    fun updateLooper(looper: LooperEntity, onSuccess: () -> Unit) {
        val looperDto = loopMapper.loopToDto(looper)
        localDataSource.updateLoop(looperDto, onSuccess)
    }

    fun deleteLooper(id: String, onSuccess: () -> Unit): String {
        return localDataSource.deleteLooper(id, onSuccess)
    }

    fun getLooperList(): List<LooperEntity> {
        val loopersDto = localDataSource.getLooperList()
        return loopMapper.looperDtoListToLooperEntityList(loopersDto)
    }

    fun getLooperById(id: String?): LooperEntity? {
        val looperDto = localDataSource.getLoopById(id)
        return loopMapper.loopToEntity(looperDto)
    }

    /**
     * Single loops are saved as a whole list, while deleteLoop removes one by an Int id rather
     * than the String ids used for records, loopers and audio.
     */
    fun saveListLoop(listOfLoops: List<LoopEntity>) {
        val listLooperDto = loopMapper.loopListToDto(listOfLoops)
        localDataSource.saveListLoop(listLooperDto)
    }

    fun getLoopList(): List<LoopEntity> {
        val loopersDto = localDataSource.getLoopList()
        return loopMapper.loopDtoListToLoopEntityList(loopersDto)
    }

    fun deleteLoop(id: Int) {
        localDataSource.deleteLoop(id)
    }

    /**
     * AudioMapper converts the whole list in both directions rather than one item at a time.
     */
    fun saveAudioList(audioList: List<AudioEntity>) {
        val audiosDto = audioMapper.entityToDto(audioList)
        localDataSource.saveAudioList(audiosDto)
    }

    fun getAudioList(): List<AudioEntity> {
        val audiosDto = localDataSource.getAudioList()
        return audioMapper.dtoToEntity(audiosDto)
    }

    fun deleteAudio(id: String) {
        localDataSource.deleteAudio(id)
    }

    /**
     * The flag lives under the key is_sticker_generation_banner_showed, which this getter and
     * showAutoTuneBanner must both use exactly; it reads false until set.
     */
    fun isAutoTuneBannerShowed(): Boolean {
        return sharedPreferences.getBoolean(SHARED_PREFS_IS_AUTO_TUNE_BANNER_SHOWED, false)
    }

    /**
     * Sets the flag to true; no method here sets it back to false.
     */
    fun showAutoTuneBanner() {
        sharedPreferences.edit().putBoolean(SHARED_PREFS_IS_AUTO_TUNE_BANNER_SHOWED, true).apply()
    }

    fun getAutoTuneClicksCount(): Int {
        return sharedPreferences.getInt(SHARED_PREFS_AUTO_TUNE_CLICK, 0)
    }

    /**
     * Reads the stored count, then writes it plus one, so a missing entry becomes 1 and a stored 3
     * becomes 4.
     */
    fun incrementAutoTuneClicksCount() {
        val count = getAutoTuneClicksCount()
        sharedPreferences.edit().putInt(SHARED_PREFS_AUTO_TUNE_CLICK, count + 1).apply()
    }
}
