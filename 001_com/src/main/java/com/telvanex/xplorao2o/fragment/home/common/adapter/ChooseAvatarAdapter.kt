/*
 * Shows a list of XPAvatar items as circle-cropped images, each with a radio button that mirrors
 * the item's isSelected flag. A tap on a row passes its position and item to funItemClick. The
 * adapter never changes a selection itself, so the caller updates the flags and refreshes the
 * list.
 */
package com.telvanex.xplorao2o.fragment.home.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPAvatar
import com.telvanex.xpushapi.common.AppLog

class ChooseAvatarAdapter(private val mContext: Context, private var mItems: ArrayList<XPAvatar>, private val funItemClick: (Int, XPAvatar)->Unit) : RecyclerView.Adapter<ChooseAvatarAdapter.ViewHolder>() {

    val TAG = "ChooseAvatarAdapter"
    val Log = AppLog.getInstance()

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivImage: ImageView = v.findViewById(R.id.ivImage)
        var rbImage: AppCompatRadioButton = v.findViewById(R.id.rbImage)
    }

    /**
     * The image URL is IMAGE_URL_FORMAT with PROFILE_ID_KEY replaced by the avatar's file id. The
     * placeholder drawable shows until Glide finishes loading.
     */
    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        vh.rbImage.isChecked = mItems[position].isSelected
        vh.itemView.setOnClickListener { funItemClick(position, mItems[position]) }
        Glide.with(vh.itemView)
            .load(MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, mItems[position].file.id))
            .placeholder(R.drawable.ic_default_profile1)
            .circleCrop()
            .into(vh.ivImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_avatar, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Only swaps the backing list. Nothing here notifies the RecyclerView, so the caller triggers
     * the redraw.
     */
    fun setData(newItems: ArrayList<XPAvatar>) {
        mItems = newItems
    }
}
