/*
 * Holds the state behind a menu that shares, renames or deletes one saved item, which is either a
 * record or a looper looked up in the storage repository by id. A load call fills a private holder
 * for the item and copies its name and duration text into public LiveData. The share, rename and
 * delete click handlers only raise boolean flags. The positive delete and rename handlers act on
 * whichever item is loaded, checking the record first, and raise closeFragment from inside the
 * lambda they pass to the repository.
 */
package com.lanvetor.promicrophone.presentation.record_menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvetor.promicrophone.data.manager.file.FileManager
import com.lanvetor.promicrophone.data.repository_impl.StorageRepository
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditRecordViewModel @Inject constructor(
    private val storageRepository: StorageRepository,
    private val fileManager: FileManager
): ViewModel() {

    /**
     * The delete and rename handlers test this record holder first, so the looper holder is used
     * only while no record has been loaded in this ViewModel.
     */
    private val _currentRecord = MutableLiveData<RecordEntity>()
    private val currentRecord: LiveData<RecordEntity>
        get() = _currentRecord
    private val _currentLooper = MutableLiveData<LooperEntity>()
    private val currentLooper: LiveData<LooperEntity>
        get() = _currentLooper

    /**
     * The menu's onSuccess and onShare callbacks, kept here so that a menu the system rebuilds
     * after a rotation still has them.
     */
    var callbacks: Pair<() -> Unit, () -> Unit> = {} to {}

    private val _name = MutableLiveData<String>()
    val name: LiveData<String>
        get() = _name
    private val _duration = MutableLiveData<String>()
    val duration: LiveData<String>
        get() = _duration

    private val _closeFragment = MutableLiveData<Boolean>()
    val closeFragment: LiveData<Boolean>
        get() = _closeFragment
    private val _shareFragment = MutableLiveData<Boolean>()
    val shareFragment: LiveData<Boolean>
        get() = _shareFragment
    private val _editFragment = MutableLiveData<Boolean>()
    val editFragment: LiveData<Boolean>
        get() = _editFragment
    private val _deleteFragment = MutableLiveData<Boolean>()
    val deleteFragment: LiveData<Boolean>
        get() = _deleteFragment

    /**
     * These handlers only ever set their flag to true, and nothing in this class sets a flag back
     * to false.
     */
    fun shareClick() {
        _shareFragment.value = true
    }

    fun renameClick() {
        _editFragment.value = true
    }

    fun deleteClick() {
        _deleteFragment.value = true
    }

    /**
     * Stores the repository result and copies its name and durationT into the public fields, so a
     * null lookup makes both of them null. Calling this after getLooperById replaces the name and
     * duration the looper set.
     */
    fun getRecordById(id: String?) {
        _currentRecord.value = storageRepository.getRecordById(id)
        _name.value = currentRecord.value?.name
        _duration.value = currentRecord.value?.durationT
    }

    /**
     * Shares the name and duration fields with getRecordById, so whichever lookup runs last
     * decides what they show.
     */
    fun getLooperById(id: String?) {
        _currentLooper.value = storageRepository.getLooperById(id)
        _name.value = currentLooper.value?.name
        _duration.value = currentLooper.value?.durationT
    }

    /**
     * Removes the audio file through the file manager, then removes the repository entry, and sets
     * closeFragment when the repository invokes the lambda.
     */
    fun onClickPositiveDelete() {
        if (currentRecord.value != null) {
            fileManager.deleteFile(currentRecord.value?.path!!)
            storageRepository.deleteRecord(currentRecord.value?.id!!) {
                _closeFragment.value = true
            }
        } else {
            // Unlike the record branch, a looper with no path skips the file deletion, but its
            // repository entry is still deleted.
            currentLooper.value?.path?.let { fileManager.deleteFile(it) }
            storageRepository.deleteLooper(currentLooper.value?.id!!) {
                _closeFragment.value = true
            }
        }
    }

    fun onClickPositiveRename(name: String) {
        if (currentRecord.value != null) {
            // Copies every field of the loaded record except name into a new entity, so only the
            // name changes. For example, a record with id "a" and name "Take 1" renamed to "Intro"
            // is saved with id "a", name "Intro" and the same path and durations.
            storageRepository.updateRecord(
                RecordEntity(
                    id = currentRecord.value!!.id,
                    name = name,
                    path = currentRecord.value!!.path,
                    duration = currentRecord.value!!.duration,
                    durationT = currentRecord.value!!.durationT
                )
            ) {
                _closeFragment.value = true
            }
        } else {
            // Builds the looper copy the same way as the record copy, keeping id, path, duration
            // and durationT and replacing only the name.
            storageRepository.updateLooper(LooperEntity(
                id = currentLooper.value!!.id,
                name = name,
                path = currentLooper.value!!.path,
                duration = currentLooper.value!!.duration,
                durationT = currentLooper.value!!.durationT
            )) {
                _closeFragment.value = true
            }
        }
    }

}
