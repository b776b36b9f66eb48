/*
 * Drives MainActivity's records tab under Robolectric against silent WAV takes saved as loop or
 * record entries, then checks the playlist rows, the player's toggle, seek bar and labels, the
 * echo effect's switch, share intents and the stored lists. Each test first saves its takes and
 * then calls openRecordsTab, which builds the activity, so no view helper may run before it. Time
 * moves only through idle, in 100 ms steps, so playback, fades and dialog dismissals settle
 * between a tap and its checks. rotate rebuilds the activity while a dialog is open, and
 * confirmations made afterwards must still act.
 */
package com.lanvetor.promicrophone.presentation.records

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.example.superpoweredengine.di.SuperpoweredDependencyFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvetor.promicrophone.Host
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.data.preferences.SharedPref
import com.lanvetor.promicrophone.di.SharedPrefModule
import com.lanvetor.promicrophone.di.StorageModule
import com.lanvetor.promicrophone.domain.entity.LooperEntity
import com.lanvetor.promicrophone.domain.entity.RecordEntity
import com.lanvetor.promicrophone.presentation.MainActivity
import com.lanvetor.promicrophone.presentation.record_menu.EditRecordDialog
import com.lanvetor.promicrophone.presentation.record_menu.delete.DeleteDialog
import com.lanvetor.promicrophone.presentation.record_menu.rename.EditDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** The records tab as MainActivity hosts it, on loops and records saved through StorageRepository. */
@RunWith(RobolectricTestRunner::class)
class RecordsFragmentTest {
    /**
     * The application context: preferences, storage and filesDir all resolve through it, so the
     * takes saved here are the ones the activity lists.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set only by openRecordsTab; rotate's recreate changes the activity it holds.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter rather than a stored value, so after rotate every lookup reaches the recreated
     * activity and not the destroyed one.
     */
    private val activity get() = controller.get()

    @Test
    fun tabsListNewestFirstAndSwitchingStopsPlaybackAndSelectsTheFirst() {
        save("Looper", "01-05-2025_10-00-00", 2)
        save("Looper", "03-05-2025_10-00-00", 1)
        save("Record", "02-05-2025_10-00-00", 3)
        save("Record", "04-05-2025_10-00-00", 2)
        openRecordsTab()
        // The tab opens on loops, newest name first, each row showing its length as mm:ss, so 1 s
        // reads 00:01.
        assertEquals(listOf("Looper_03-05-2025_10-00-00 00:01", "Looper_01-05-2025_10-00-00 00:02"), rows())
        mainToggle().performClick()
        assertTrue(mainToggle().isChecked)

        // Switching to records while a loop plays stops it and loads the newest record into the
        // player.
        view<View>(R.id.records_button).performClick()
        idle(1000)

        assertEquals(listOf("Record_04-05-2025_10-00-00 00:02", "Record_02-05-2025_10-00-00 00:03"), rows())
        assertEquals("Record_04-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
        assertFalse(mainToggle().isChecked)
        // Half a second more, and the seek bar of the newly selected record reads 0.
        idle(500)
        assertEquals(0, seekBar().progress)
    }

    @Test
    fun playPauseFromToggleAndRowsFollowsAndSeeksWithEffectsOffWhilePlaying() {
        // Stored before the activity is built.
        SharedPref(SharedPrefModule().providesSharedPreferences(context)).saveDelayValue(20)
        save("Record", "01-05-2025_10-00-00", 1)
        save("Record", "02-05-2025_10-00-00", 3)
        openRecordsTab()
        view<View>(R.id.records_button).performClick()
        idle(1000)

        mainToggle().performClick()
        idle(1500)
        // The seek bar counts milliseconds: the 3 s record gives max 3000, and after 1500 ms of
        // play progress is 1500 within 60 ms, labelled 00:01.
        assertEquals(3000, seekBar().max)
        assertEquals(1500.0, seekBar().progress.toDouble(), 60.0)
        assertEquals("00:01", view<TextView>(R.id.passed_record_duration).text)
        assertFalse(echoEnabled())
        // Calls the listener as a user drag (fromUser true) to 2600 ms, which the passed-time
        // label shows as 00:02.
        shadowOf(seekBar()).onSeekBarChangeListener.onProgressChanged(seekBar(), 2600, true)
        idle(200)
        assertEquals("00:02", view<TextView>(R.id.passed_record_duration).text)

        // Row 1 is the older 1 s record; its own toggle loads it (max 1000) and starts it,
        // checking the row and the main toggle together.
        row(1).findViewById<View>(R.id.toggle_play_button).performClick()
        idle(100)
        assertEquals(1000, seekBar().max)
        assertTrue(mainToggle().isChecked)
        assertTrue(row(1).findViewById<ToggleButton>(R.id.toggle_play_button).isChecked)
        row(1).findViewById<View>(R.id.toggle_play_button).performClick()
        idle(100)
        assertFalse(mainToggle().isChecked)
        assertTrue(echoEnabled())
        // Echo goes off within the click itself; 1000 ms later the record has played out, stopping
        // at progress 1000 with echo back on.
        mainToggle().performClick()
        assertFalse(echoEnabled())
        idle(1000)
        assertFalse("stops at the end", mainToggle().isChecked)
        assertEquals(1000, seekBar().progress)
        assertTrue(echoEnabled())
    }

    @Test
    fun previousAndNextWrapRoundKeepPlayingAndStepFromATappedRow() {
        save("Record", "01-05-2025_10-00-00", 1)
        save("Record", "02-05-2025_10-00-00", 2)
        save("Record", "03-05-2025_10-00-00", 3)
        openRecordsTab()
        view<View>(R.id.records_button).performClick()
        idle(1000)
        mainToggle().performClick()

        // The player starts on row 0; previous wraps to the last row, the 1 s record, hence max
        // 1000, and playback carries on.
        view<View>(R.id.previous).performClick()
        idle(100)
        assertEquals("Record_01-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
        assertEquals(1000, seekBar().max)
        assertTrue(mainToggle().isChecked)
        // From the last row, next wraps round to row 0.
        view<View>(R.id.next).performClick()
        idle(100)
        assertEquals("Record_03-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
        assertTrue(mainToggle().isChecked)

        // Tapping row 1's name makes it the current row, so next steps to row 2, the oldest
        // record.
        row(1).findViewById<View>(R.id.record_name).performClick()
        view<View>(R.id.next).performClick()
        idle(100)
        assertEquals("Record_01-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
        assertTrue(mainToggle().isChecked)
    }

    @Test
    fun shareOpensAChooserWithTheProviderUriFromTheTabAndFromTheEditMenu() {
        val first = save("Record", "01-05-2025_10-00-00", 1)
        val second = save("Record", "02-05-2025_10-00-00", 1)
        openRecordsTab()
        view<View>(R.id.records_button).performClick()
        idle(1000)

        // The tab's share button shares the current record, the newest; the edit menu of row 1
        // shares that row's file and then closes.
        view<View>(R.id.share).performClick()
        assertEquals(providerUri(second), sharedUri())
        editMenuAction(1, R.id.share)
        idle(1000)

        assertEquals(providerUri(first), sharedUri())
        assertNull(editMenu())
    }

    @Test
    fun renameInTheEditMenuUpdatesTheStoredEntryAndTheList() {
        save("Record", "01-05-2025_10-00-00", 1)
        save("Looper", "02-05-2025_10-00-00", 2)
        openRecordsTab()
        // The loops list holds only the one loop; its menu header shows the loop's name and
        // length.
        row(0).findViewById<View>(R.id.more_button).performClick()
        idle(1000)
        val menu = editMenu()!!.requireView()
        assertEquals("Looper_02-05-2025_10-00-00", menu.findViewById<TextView>(R.id.record_name).text)
        assertEquals("00:02", menu.findViewById<TextView>(R.id.record_duration).text)

        menu.findViewById<View>(R.id.rename).performClick()
        idle(100)
        val dialog = dialog<EditDialog>().dialog!!
        dialog.findViewById<EditText>(R.id.enterNewNameEditText).setText("Chorus")
        dialog.findViewById<View>(R.id.ok_button).performClick()
        idle(1000)

        // Both the list row and the stored loop carry the new name.
        assertEquals(listOf("Chorus 00:02"), rows())
        assertEquals("Chorus", storage().getLooperList().single().name)
        assertNull(editMenu())
    }

    @Test
    fun deleteInTheEditMenuRemovesTheFileTheStoredEntryAndTheRow() {
        val kept = save("Record", "01-05-2025_10-00-00", 1)
        // The newer take, so row 0 once the records list is showing.
        val deleted = save("Record", "02-05-2025_10-00-00", 1)
        openRecordsTab()
        view<View>(R.id.records_button).performClick()
        idle(1000)
        row(0).findViewById<View>(R.id.more_button).performClick()
        idle(1000)

        editMenu()!!.requireView().findViewById<View>(R.id.delete).performClick()
        idle(100)
        dialog<DeleteDialog>().dialog!!.findViewById<View>(R.id.ok_button).performClick()
        idle(1000)

        // Only the deleted take's file leaves the disk; the stored list keeps the other path, and
        // the menu has closed.
        assertFalse(deleted.exists())
        assertTrue(kept.exists())
        assertEquals(listOf(kept.path), storage().getRecordList().map { it.path })
        assertEquals(listOf("Record_01-05-2025_10-00-00 00:01"), rows())
        assertNull(editMenu())
    }

    @Test
    fun aRowTappedWhileItIsRemovedIsIgnored() {
        save("Looper", "01-05-2025_10-00-00", 1)
        save("Record", "01-05-2025_10-00-00", 1)
        openRecordsTab()
        for (tab in listOf(R.id.loop_button, R.id.records_button)) {
            view<View>(tab).performClick()
            idle(1000)
            // Held before the delete, so the tap below lands on the view of a row no longer in the
            // list.
            val play = row(0).findViewById<View>(R.id.toggle_play_button)
            editMenuAction(0, R.id.delete)
            dialog<DeleteDialog>().dialog!!.findViewById<View>(R.id.ok_button).performClick()
            // idle(0) runs one step of 0 ms: due tasks run but the clock does not move, so the
            // row's removal is given no time to finish before the tap.
            idle(0)

            play.performClick()
            idle(1000)
            assertFalse(mainToggle().isChecked)
        }
    }

    @Test
    fun onlyThePlayingLoopRowIsCheckedAfterTheTabsAreSwitched() {
        save("Looper", "01-05-2025_10-00-00", 2)
        save("Looper", "02-05-2025_10-00-00", 2)
        openRecordsTab()
        row(1).findViewById<View>(R.id.toggle_play_button).performClick()
        idle(100)
        row(1).findViewById<View>(R.id.toggle_play_button).performClick()
        idle(100)
        view<View>(R.id.records_button).performClick()
        idle(100)
        view<View>(R.id.loop_button).performClick()
        idle(100)

        // Leaving the tab and coming back selects row 0, the newer loop, so the main toggle plays
        // it and row 1, played and paused earlier, shows unchecked.
        mainToggle().performClick()
        idle(100)
        assertEquals("Looper_02-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
        assertEquals(listOf(true, false), (0..1).map { row(it).findViewById<ToggleButton>(R.id.toggle_play_button).isChecked })
    }

    @Test
    fun afterADeleteNextStepsOnlyThroughTheLoopsLeft() {
        save("Looper", "01-05-2025_10-00-00", 1)
        save("Looper", "02-05-2025_10-00-00", 2)
        save("Looper", "03-05-2025_10-00-00", 3)
        openRecordsTab()
        editMenuAction(1, R.id.delete)
        dialog<DeleteDialog>().dialog!!.findViewById<View>(R.id.ok_button).performClick()
        idle(1000)

        // Rows were newest, middle, oldest; with the middle gone next goes from the newest to the
        // oldest, then wraps back to the newest.
        view<View>(R.id.next).performClick()
        assertEquals("Looper_01-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
        view<View>(R.id.next).performClick()
        assertEquals("Looper_03-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
    }

    @Test
    fun aDeleteConfirmedAfterARotationDeletesAndRefreshesThePlayer() {
        // Saved newer first, so it is row 0, the one whose delete is opened before the rotation.
        val deleted = save("Looper", "02-05-2025_10-00-00", 1)
        save("Looper", "01-05-2025_10-00-00", 1)
        openRecordsTab()
        editMenuAction(0, R.id.delete)
        rotate()

        dialog<DeleteDialog>().dialog!!.findViewById<View>(R.id.ok_button).performClick()
        idle(1000)
        assertFalse(deleted.exists())
        assertEquals("Looper_01-05-2025_10-00-00", view<TextView>(R.id.records_name).text)
    }

    @Test
    fun aRenameConfirmedAfterARotationRenames() {
        save("Looper", "02-05-2025_10-00-00", 2)
        openRecordsTab()
        editMenuAction(0, R.id.rename)
        rotate()

        val dialog = dialog<EditDialog>().dialog!!
        dialog.findViewById<EditText>(R.id.enterNewNameEditText).setText("Chorus")
        dialog.findViewById<View>(R.id.ok_button).performClick()
        idle(1000)
        assertEquals("Chorus", storage().getLooperList().single().name)
    }

    private fun openRecordsTab() {
        // Both are set before the activity is built.
        SharedPref(SharedPrefModule().providesSharedPreferences(context)).disableStartTutorial()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Host.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Reading the intent takes it off the queue, so sharedUri later finds the chooser as the
        // next started activity.
        shadowOf(activity).nextStartedActivity // the offer a non-premium start opens
        // Selecting the navigation item opens the records tab; the second of idle lets its list
        // load.
        view<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.recordsFragment
        idle(1000)
    }

    /**
     * The activity rebuilt as a rotation rebuilds it. Robolectric's recreate stops at the new
     * window's focus (it finds no view root), after the new activity is resumed with its fragments.
     */
    private fun rotate() {
        // Any other exception fails the check with its own text as the message.
        val error = runCatching { controller.recreate() }.exceptionOrNull()
        assertTrue("$error", error == null || error.stackTrace.any { it.methodName == "windowFocusChanged" })
        idle(1000)
    }

    /** Opens a row's edit menu and taps one of its actions. */
    private fun editMenuAction(position: Int, action: Int) {
        // The more button opens the EditRecordDialog; editMenu()!! fails at once if no menu
        // appeared.
        row(position).findViewById<View>(R.id.more_button).performClick()
        idle(1000)
        editMenu()!!.requireView().findViewById<View>(action).performClick()
        idle(100)
    }

    /**
     * The cast to T is unchecked here; a wrong type fails only where the result is used.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** The player's own views (the rows hold views with the same ids). */
    private fun mainToggle() = (view<View>(R.id.playlist).parent as ViewGroup).children.first { it.id == R.id.toggle_play_button } as ToggleButton

    private fun seekBar() = view<SeekBar>(R.id.progress)

    /**
     * Null, and so an NPE, for a position with no laid-out holder; tests only reach rows on
     * screen.
     */
    private fun row(position: Int) = view<RecyclerView>(R.id.playlist).findViewHolderForAdapterPosition(position)!!.itemView

    private fun rows(): List<String> {
        // Idles first so adapter updates from the last action reach the layout before the rows are
        // read.
        idle(100)
        // Each entry is the row's name and duration joined by one space.
        return (0 until view<RecyclerView>(R.id.playlist).adapter!!.itemCount).map {
            "${row(it).findViewById<TextView>(R.id.record_name).text} ${row(it).findViewById<TextView>(R.id.record_duration).text}"
        }
    }

    /**
     * Null once the menu is dismissed, which the tests assert after each action.
     */
    private fun editMenu() = activity.supportFragmentManager.fragments.filterIsInstance<EditRecordDialog>().firstOrNull()

    /**
     * single() fails on none and on more than one, so a dialog duplicated by a rotation fails too.
     */
    private inline fun <reified T> dialog() = activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Reads the enabled field of the shadow behind the echo effect that
     * SuperpoweredDependencyFactory().madEchoEffect returns.
     */
    private fun echoEnabled(): Boolean =
        ReflectionHelpers.getField(Shadow.extract(SuperpoweredDependencyFactory().madEchoEffect), "enabled")

    private fun providerUri(file: File) = Uri.parse("content://${context.packageName}.provider/files/${file.name}")

    private fun sharedUri(): Uri? {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("audio/*", send.type)
        return send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    }

    /**
     * Builds a fresh repository on each call from the modules the app provides, over the test's
     * context.
     */
    private fun storage() = StorageModule().run {
        providesStorageRepository(
            provideStorage(provideRealm(context)), provideRecordMapper(), provideLoopMapper(),
            provideAudioMapper(), SharedPrefModule().providesSharedPreferences(context)
        )
    }

    /** A silent WAV of that length named as the app names its takes, stored as the app stores them. */
    private fun save(kind: String, date: String, seconds: Int): File {
        // Named kind_date.wav in filesDir.
        val file = File(context.filesDir, "${kind}_$date.wav")
        RandomAccessFile(file, "rw").use {
            // 88200 bytes per second: 44100 samples of 2 bytes in one channel, per the header
            // below; 3 s gives 264600 bytes.
            val data = 88200 * seconds
            // Writes v little-endian in n bytes, byte i being v shifted right by 8*i, so le(16, 2)
            // writes 0x10 then 0x00.
            fun le(v: Int, n: Int) = it.write(ByteArray(n) { i -> (v shr 8 * i).toByte() })
            // The RIFF size is 36 + data, the 44-byte header less the 8 bytes of the RIFF id and
            // size fields; the format chunk follows, PCM (1) with 1 channel.
            it.writeBytes("RIFF"); le(36 + data, 4); it.writeBytes("WAVEfmt "); le(16, 4); le(1, 2); le(1, 2)
            // setLength sizes the file to the header plus the data without writing samples one by
            // one.
            le(44100, 4); le(88200, 4); le(2, 2); le(16, 2); it.writeBytes("data"); le(data, 4); it.setLength(44L + data)
        }
        val name = file.nameWithoutExtension
        // The kind picks the list the take is stored in; its name is the file name without .wav,
        // its length the given seconds.
        if (kind == "Record") storage().saveRecord(RecordEntity("", name, file.path, seconds))
        else storage().saveLooper(LooperEntity("", name, file.path, seconds))
        // Runs tasks already due after the save, without moving the clock.
        idle(0)
        return file
    }

    /** In 100 ms steps: a single long step leaves a fade that starts within it unfinished. */
    private fun idle(ms: Long) = repeat(maxOf(1, ms / 100).toInt()) {
        // ms / 100 steps, at least one, each of min(ms, 100): 250 gives two steps of 100 ms, so
        // 200 ms in all, and 0 gives one step of 0 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(ms, 100)))
    }
}
