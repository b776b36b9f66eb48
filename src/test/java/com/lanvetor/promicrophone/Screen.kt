/*
 * Test helpers that read a window's visible texts and save a PNG of it. texts walks the views
 * depth first, reads the Text semantics of every Compose root it meets, and adds the text of each
 * non-empty TextView. png draws the decor view into a bitmap the size of the window.
 */
package com.lanvetor.promicrophone

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.io.FileOutputStream

/** Test helpers: the texts a window shows (views and Compose semantics) and a PNG of it. */
object Screen {
    @JvmStatic
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            // An INVISIBLE or GONE view stops the walk for its whole subtree.
            if (v.visibility != View.VISIBLE) return
            // The unmerged tree is used, so each Text node contributes its own strings; the
            // property holds a list of texts.
            if (v is RootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @JvmStatic
    fun png(activity: Activity, file: File): File {
        val root = activity.window.decorView
        // createBitmap rejects a width or height of 0, so the window must already be laid out.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
