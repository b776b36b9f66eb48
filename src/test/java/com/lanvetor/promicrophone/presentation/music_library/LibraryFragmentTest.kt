/*
 * Drives MainActivity's music library under Robolectric on music the test supplies itself. `music`
 * writes a silent WAV and appends a row that the `media` provider returns for external-volume
 * MediaStore queries. `launch` registers that provider, grants permissions and builds the
 * activity, so `music` calls must come before it. `rows` and `row` read the library's RecyclerView
 * after idling. Every wait goes through `idle`, which advances Robolectric's clock in steps of at
 * most 100 ms so that posted work and timers run in order. Before each test the diff executor is
 * swapped, and after it the premium flag is reset.
 */
package com.lanvetor.promicrophone.presentation.music_library

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixtenia.bridgestore.BridgeStore
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.Screen
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.di.SharedPrefModule
import com.lanvetor.promicrophone.di.StorageModule
import com.lanvetor.promicrophone.presentation.MainActivity
import com.lanvetor.promicrophone.presentation.music_library.adapter.LibraryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import java.util.concurrent.Executor

/** The music library as MainActivity opens it, on music the test puts into MediaStore. */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set by launch, and every view lookup goes through it, so launch must run before any helper
     * that reads views.
     */
    private lateinit var activity: MainActivity

    /**
     * ListAdapter works out each new list's diff on AsyncDifferConfig's shared background pool:
     * here it runs on the main looper, so that idling Robolectric's clock finishes it too. (The
     * search's Filter needs nothing: Robolectric's ShadowFilter filters on the calling thread.)
     */
    @Before
    fun diffOnTheMainLooper() {
        // The field is static, so set(null, …) replaces the executor for every differ built
        // afterwards; posting each diff to the main handler makes idle() complete it.
        val main = Handler(Looper.getMainLooper())
        AsyncDifferConfig.Builder::class.java.getDeclaredField("sDiffExecutor")
            .apply { isAccessible = true }.set(null, Executor { main.post(it) })
    }

    @After
    fun notPaid() {
        // The premium value is shared state that aPickedTrack… sets to true; resetting it keeps
        // later tests on the non-premium start, whose offer launch() consumes.
        BridgeStore.client.premium.value = false
    }

    @Test
    fun listsDeviceMusicUnderLetterHeadersSortsByTrackArtistAndTimeAndBackCloses() {
        music("Waterloo", "Abba", 3)
        music("Hello", "Adele", 1)
        music("Bad", "Michael", 2)
        openLibrary()
        // Titles come out in alphabetical order with a header row for each first letter, so three
        // tracks give six rows.
        assertEquals(listOf("B", "Bad", "H", "Hello", "W", "Waterloo"), rows())

        libraryView<View>(R.id.artist_button).performClick()
        // Headers now follow the artist's first letter; under A the expected order is Hello then
        // Waterloo, which matches the titles rather than the artist names.
        assertEquals(listOf("A", "Hello", "Waterloo", "M", "Bad"), rows())
        libraryView<View>(R.id.time_button).performClick()
        // Sorting by time has no headers and orders by duration: 1 s, 2 s, 3 s.
        assertEquals(listOf("Hello", "Bad", "Waterloo"), rows())
        libraryView<View>(R.id.track_button).performClick()
        assertEquals(listOf("B", "Bad", "H", "Hello", "W", "Waterloo"), rows())

        // single() fails unless the toolbar holds exactly one ImageButton, the one whose click
        // closes the library here.
        libraryView<Toolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().single().performClick()
        idle(500)
        assertNull(library())
    }

    @Test
    fun withoutThePermissionTheLibraryAsksForItAndListsOnlyAfterAGrant() {
        music("Hello", "Adele", 1)
        // Only RECORD_AUDIO is granted, so opening the library has to request READ_MEDIA_AUDIO.
        launch(Manifest.permission.RECORD_AUDIO)
        activity.showLibraryFragment()
        idle(1000)
        answerPermission(PackageManager.PERMISSION_DENIED)
        assertEquals(context.getString(R.string.permission_warning), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), rows())

        libraryView<Toolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().single().performClick()
        idle(500)
        activity.showLibraryFragment()
        idle(1000)
        // The grant is made on the shadow before the result is delivered, so a permission check
        // made after the callback also sees it granted.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        answerPermission(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("H", "Hello"), rows())
    }

    @Test
    fun searchFromTheToolbarNarrowsTheListOnEveryKeystroke() {
        music("Waterloo", "Abba", 3)
        music("Hello", "Adele", 1)
        music("Bad", "Michael", 2)
        openLibrary()
        // The SearchView is the action view of the toolbar's search menu item.
        val search = libraryView<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView

        // With submit false only the text-change path runs, so each call is one keystroke; "a"
        // matches Bad and Waterloo by title and Hello through Adele, and no headers are shown.
        search.setQuery("a", false)
        assertEquals(listOf("Bad", "Hello", "Waterloo"), rows())
        search.setQuery("ad", false)
        // "ad" keeps Bad by its title and Hello through "Adele", so matching ignores case and also
        // checks artists.
        assertEquals(listOf("Bad", "Hello"), rows())
    }

    @Test
    fun previewPlaysARowWithItsProgressAndUnchecksItWhenItEnds() {
        music("Hello", "Adele", 3)
        openLibrary()
        // Position 0 is the H header, so the track is row 1.
        val toggle = row(1).findViewById<ToggleButton>(R.id.toggle_play_button)
        val progress = row(1).findViewById<ProgressBar>(R.id.progress)

        toggle.performClick()
        idle(1500)
        assertEquals(1, progress.progress)
        toggle.performClick()
        idle(1000)
        assertEquals(1, progress.progress)
        toggle.performClick()
        idle(1000)
        assertTrue(toggle.isChecked)
        assertEquals(2, progress.progress)
        idle(1000)
        assertFalse(toggle.isChecked)
        // Progress counts whole seconds of the 3 s track: 1.5 s of play reads 1, a second paused
        // keeps 1, one more second playing gives 2, and the last second ends playback, unchecking
        // the toggle at 3.
        assertEquals(3, progress.progress)
    }

    @Test
    fun aPickedTrackJoinsTheLoopTabPlaylistAndTheRecordingTabPlaylist() {
        val hello = music("Hello", "Adele", 1)
        val bad = music("Bad", "Michael", 2)
        BridgeStore.client.premium.value = true
        launch()
        view<View>(R.id.tracks_button).performClick() // the panel's "Tracks" tab
        // The tracks view has its own tracks_button, and that one opens the library.
        view<View>(R.id.tracks_view).findViewById<View>(R.id.tracks_button).performClick()
        idle(1000)
        // Rows are 0 B, 1 Bad, 2 H, 3 Hello, so row 3 picks Hello.
        row(3).findViewById<View>(R.id.item).performClick()
        idle(1000)

        assertNull(library())
        assertEquals(listOf(hello.path), storage().getAudioList().map { it.path })
        // The loop tab's playlist now shows its add row and track number 1.
        assertEquals(listOf("Add", "1"), tabPlaylist())
        view<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.recordingFragment
        idle(1000)
        view<View>(R.id.tracks_button).performClick()
        idle(1000)
        // Row 1 is Bad in the recording tab's library.
        row(1).findViewById<View>(R.id.item).performClick()
        idle(1000)

        // Picks from both tabs land in the one stored audio list, in pick order.
        assertEquals(listOf(hello.path, bad.path), storage().getAudioList().map { it.path })
        assertEquals(listOf("Add", "1", "2"), tabPlaylist())
    }

    @Test
    fun aPlayingRowsViewsReboundToAnotherTrackShowItStopped() {
        (10..39).forEach { music("Track $it", "Abba", 3) }
        openLibrary()
        val toggle = row(1).findViewById<ToggleButton>(R.id.toggle_play_button)
        val progress = row(1).findViewById<ProgressBar>(R.id.progress)
        val title = row(1).findViewById<TextView>(R.id.audio_title)
        toggle.performClick()
        idle(1500)
        repeat(5) {
            libraryView<RecyclerView>(R.id.playlist).scrollBy(0, 100)
            idle(100)
        }

        // After five scrolls the view holder that was playing has been rebound, and the assertion
        // expects it to show Track 18.
        assertEquals("Track 18", title.text)
        assertFalse(toggle.isChecked)
        idle(1000)
        // One more second leaves the rebound progress at 0, so the earlier playback no longer
        // moves these views.
        assertEquals(0, progress.progress)
    }

    private fun openLibrary() {
        launch()
        activity.showLibraryFragment()
        idle(1000)
    }

    /**
     * singleOrNull returns null when no library fragment is attached, or when more than one is.
     */
    private fun library() = activity.supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().singleOrNull()

    /**
     * Fails through !! when the library is not open, and through requireView when it has no view.
     */
    private fun <T : View> libraryView(id: Int): T = library()!!.requireView().findViewById(id)

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so only
     * rows on screen can be read.
     */
    private fun row(position: Int) = libraryView<RecyclerView>(R.id.playlist).findViewHolderForAdapterPosition(position)!!.itemView

    /** The adapter's rows: a header shows its letter as title, a track its title. */
    private fun rows(): List<String> {
        // The 100 ms idle lets a posted diff or search result land before currentList is read.
        idle(100)
        return (libraryView<RecyclerView>(R.id.playlist).adapter as LibraryAdapter).currentList.map { it.title }
    }

    /** The texts of the current tab's playlist (its add row, then the tracks by number). */
    private fun tabPlaylist(): List<String> {
        // The nav host's primary navigation fragment is the tab shown at the moment.
        val list = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager
            .primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.playlist)
        return Screen.texts(list).filter { it != "Play" }
    }

    /** The user's answer to the library's request for READ_MEDIA_AUDIO. */
    private fun answerPermission(result: Int) {
        // The shadow keeps the last request; the test delivers the answer itself with the same
        // request code, as the system would.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle(100)
    }

    /**
     * Built afresh over the app's stored data, so it reads what the app saved during the test.
     */
    private fun storage() = StorageModule().run {
        providesStorageRepository(
            provideStorage(provideRealm(context)), provideRecordMapper(), provideLoopMapper(),
            provideAudioMapper(), SharedPrefModule().providesSharedPreferences(context)
        )
    }

    private fun launch(vararg granted: String = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)) {
        // The tutorial is marked done so that it does not start over the screens the tests drive.
        SharedPref(SharedPrefModule().providesSharedPreferences(context)).disableStartTutorial()
        shadowOf(context).grantPermissions(*granted)
        // Registered before the activity starts, so the library's MediaStore queries reach media.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media)
        Host.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).nextStartedActivity // the offer a non-premium start opens
    }

    /**
     * Shared by music and media: each map is one MediaStore row keyed by column name.
     */
    private val rows = mutableListOf<Map<String, Any>>()

    /** MediaStore's audio table of the external volume: the rows the test put there. */
    private val media = object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // Rows are returned only when the URI's first path segment is the external volume;
                // selection, arguments and sort are ignored, and a column missing from a row's map
                // reads as null.
                if (uri.pathSegments[0] == MediaStore.VOLUME_EXTERNAL) rows.forEach { row -> addRow(projection!!.map { row[it] }) }
            }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A silent WAV of that length in the app's music folder, and its MediaStore row. */
    private fun music(title: String, artist: String, seconds: Int): File {
        // Named after the title, so two tracks with one title share a file.
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "$title.wav")
        RandomAccessFile(file, "rw").use {
            // Mono 16-bit audio at 44100 samples a second takes 88200 bytes a second, so 3 s is
            // 264600 bytes.
            val data = 88200 * seconds
            // Writes v little-endian in n bytes, so le(16, 2) writes 0x10 then 0x00.
            fun le(v: Int, n: Int) = it.write(ByteArray(n) { i -> (v shr 8 * i).toByte() })
            // The RIFF size counts the 36 header bytes after it plus the data; the fmt chunk is 16
            // bytes of PCM (1), one channel.
            it.writeBytes("RIFF"); le(36 + data, 4); it.writeBytes("WAVEfmt "); le(16, 4); le(1, 2); le(1, 2)
            // setLength pads the data with zero bytes, which is silence; a 3 s file ends up 264644
            // bytes long.
            le(44100, 4); le(88200, 4); le(2, 2); le(16, 2); it.writeBytes("data"); le(data, 4); it.setLength(44L + data)
        }
        // DURATION is in milliseconds, so 3 s is stored as 3000.
        rows += mapOf(
            MediaStore.Audio.Media.TITLE to title, MediaStore.Audio.Media.ARTIST to artist,
            MediaStore.Audio.Media.ALBUM to "$artist album", MediaStore.Audio.Media.DURATION to seconds * 1000,
            MediaStore.Audio.Media.DATA to file.path, MediaStore.Audio.Media.IS_MUSIC to 1
        )
        return file
    }

    /**
     * Steps of 100 ms, rounded down: idle(1000) runs ten steps, idle(150) one step of 100 ms, and
     * idle(50) one step of 50 ms.
     */
    private fun idle(ms: Long) = repeat(maxOf(1, ms / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(ms, 100)))
    }
}
