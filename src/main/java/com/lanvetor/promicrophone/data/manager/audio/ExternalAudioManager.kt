/*
 * Lists music tracks from the Android MediaStore as AudioEntity items. getListOfAudio picks a sort
 * column and runs the same query on external storage and then on internal storage. It feeds each
 * cursor to addAudioFromCursor, which adds the matching rows to the shared audioList.
 */
package com.lanvetor.promicrophone.data.manager.audio

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.lanvetor.promicrophone.domain.entity.AudioEntity

class ExternalAudioManager(private val context: Context) {

    enum class SortingType {
        ARTIST_ASC, TRACK_ASC, TIME_ASC
    }

    /**
     * This list is cleared at the start of every getListOfAudio call and returned as is. A list
     * returned by an earlier call is therefore emptied and refilled by the next call.
     */
    private var audioList = ArrayList<AudioEntity>()

    fun getListOfAudio(type: SortingType): List<AudioEntity> {
        val contentResolver = context.contentResolver
        val uriExternal = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val uriInternal = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
        // Each query is sorted on its own, so the result is external tracks first, then internal
        // ones, not one fully sorted list.
        val sortingOrder = when (type) {
            SortingType.ARTIST_ASC -> MediaStore.Audio.Media.ARTIST + " ASC"
            SortingType.TIME_ASC -> MediaStore.Audio.Media.DURATION + " ASC"
            SortingType.TRACK_ASC -> MediaStore.Audio.Media.TITLE + " ASC"
        }
        val audioColumns = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA
        )
        audioList.clear()
        // Only rows whose IS_MUSIC flag is non-zero are returned.
        addAudioFromCursor(
            contentResolver.query(
                uriExternal,
                audioColumns,
                MediaStore.Audio.Media.IS_MUSIC + "!= 0",
                null,
                sortingOrder
            )
        )

        addAudioFromCursor(
            contentResolver.query(
                uriInternal,
                audioColumns,
                MediaStore.Audio.Media.IS_MUSIC + "!= 0",
                null,
                sortingOrder,
            )
        )

        return audioList
    }

    private fun addAudioFromCursor(cursor: Cursor?) {
        if (cursor != null) {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    // Column indexes follow the order of audioColumns: 0 title, 1 artist, 2 album,
                    // 3 duration, 4 path.
                    val path = cursor.getString(4)
                    val songName = cursor.getString(0)
                    val albumName = cursor.getString(2)
                    val artistName = cursor.getString(1)
                    // MediaStore durations are in milliseconds, and integer division truncates
                    // them to whole seconds, so 215900 becomes 215.
                    val duration = cursor.getInt(3) / 1000
                    // Only all-lowercase or all-uppercase .mp3, .wav and .m4a endings pass, so a
                    // path ending in ".Mp3" is skipped.
                    if (path.endsWith(".mp3") || path.endsWith(".MP3") ||
                        path.endsWith(".wav") || path.endsWith(".WAV") ||
                        path.endsWith(".m4a") || path.endsWith(".M4A")
                    ) {
                        audioList.add(
                            AudioEntity(
                                id = "",
                                path = path,
                                title = songName,
                                album = albumName,
                                artist = artistName,
                                duration = duration
                            )
                        )
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
        }
    }
}
