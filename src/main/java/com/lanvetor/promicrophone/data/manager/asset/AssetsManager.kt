/*
 * Loads the arrangement loop definitions bundled as a JSON asset and parses them with Gson into a
 * list of Loops.
 */
package com.lanvetor.promicrophone.data.manager.asset

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanvetor.promicrophone.data.manager.asset.model.Loops
import java.io.IOException
import kotlin.text.Charsets

class AssetsManager(private val assetManager: AssetManager) {
    fun getArrangementLoopsList(): List<Loops> {
        val jsonFile = getJsonFromAssets(assetManager)
        // The TypeToken keeps the generic List<Loops> type at runtime, so Gson builds Loops
        // objects.
        val type = object : TypeToken<List<Loops>>() {}.type
        return Gson().fromJson(jsonFile, type)
    }

    private fun getJsonFromAssets(assetManager: AssetManager): String {
        var json: String
        try {
            val inputStream = assetManager.open("arrangement_loops_list.json")
            // The buffer is sized by available() and filled in one read, then decoded as UTF-8.
            // Any IOException returns an empty string instead.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (exception: IOException) {
            return ""
        }
        return json
    }
}
