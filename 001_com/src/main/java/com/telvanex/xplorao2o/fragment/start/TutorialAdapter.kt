/*
 * Provides ViewPager pages, one per XPTutorialItem, by inflating an item layout for each position
 * and adding its root to the container. That root view is also the page key: instantiateItem
 * returns it, isViewFromObject matches by equality, and destroyItem removes it. The page count
 * follows mItems, but position 3 always gets the text-only layout.
 */
package com.telvanex.xplorao2o.fragment.start

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.telvanex.xplorao2o.databinding.ItemStartTutorialBinding
import com.telvanex.xplorao2o.model.XPTutorialItem

class TutorialAdapter(
    val mContext: Context,
    val mItems: ArrayList<XPTutorialItem> = ArrayList()
) :
    PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * obj is the root view that instantiateItem returned for this position, so removing it undoes
     * the addView there.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return mItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Inflated without attaching, so the addView below adds the root exactly once.
        val binding = ItemStartTutorialBinding.inflate(layoutInflater, container, false)

        val title: String = mItems[position].title
        val description: String = mItems[position].description
        val image: Drawable? = mItems[position].imageResource

        // The last page shows the text content instead of the image
        if (position == 3) {
            binding.lvContent.visibility = View.VISIBLE
            binding.ivTutorial.visibility = View.GONE
        } else {
            binding.lvContent.visibility = View.GONE
            binding.ivTutorial.visibility = View.VISIBLE
        }

        binding.tvTitle.text = title
        binding.tvHelp.text = description
        binding.ivTutorial.setImageDrawable(image)

        container.addView(binding.root)

        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
