/*
 * Supplies ViewPager pages, one per list string, each an inflated item_microphone layout whose
 * image comes from getIdDrawable on that string.
 */
package com.lanvetor.promicrophone.presentation.main_menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.lanvetor.promicrophone.R
import com.lanvetor.promicrophone.utils.getIdDrawable

class MicrophoneViewPagerAdapter(
    private val microphoneList: List<String>
) : PagerAdapter() {
    /**
     * Inflates with attachToRoot false, adds the view to the container itself, and returns the
     * view as the page key.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_microphone, container, false)
        val microphoneImage = view.findViewById<ImageView>(R.id.microphone_image)
        val microphoneName = microphoneList[position]
        microphoneImage.setImageResource(microphoneName.getIdDrawable(container.context))

        container.addView(view)
        return view
    }

    /**
     * Positions run from 0 until this size and index the list directly.
     */
    override fun getCount(): Int {
        return microphoneList.size
    }

    /**
     * A direct comparison works because instantiateItem returns the page view as its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

    }
}
