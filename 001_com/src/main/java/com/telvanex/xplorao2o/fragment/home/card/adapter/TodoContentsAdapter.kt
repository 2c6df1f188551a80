package com.telvanex.xplorao2o.fragment.home.card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.sample.TodoContents
import com.telvanex.xpushapi.common.AppLog

/**
 * To-do 아이템 adapter
 *
 */
class TodoContentsAdapter(context: Context, itemList: ArrayList<TodoContents>, private val verticalPosition: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "TodoContentsAdapter"
        private val Log = AppLog.getInstance()
    }

    /**
     * ProfileViewHolder inflated view
     *
     * @param v inflated view
     */
    class ProfileViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivProfile: ImageView = v.findViewById(R.id.ivProfile)
    }

    /**
     * ViewHolder inflated view
     *
     * @property ivPoster 포스터
     * @property tvTitle 제목
     * @property tvTag1 태그1
     * @property tvTag2 태그2
     *
     * @param v inflated view
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPoster = v.findViewById<View>(R.id.ivPoster) as ImageView
        var tvTitle = v.findViewById<View>(R.id.tvTitle) as TextView
        var tvTag1 = v.findViewById<View>(R.id.tvTag1) as TextView
        var tvTag2 = v.findViewById<View>(R.id.tvTag2) as TextView
        val baseMarginEnd = (v.layoutParams as RecyclerView.LayoutParams).marginEnd
    }

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    /**
     * When this is null, no click callback is set.
     */
    var itemClick: ItemClick? = null
    private var mContext: Context = context
    private var mItems: ArrayList<TodoContents> = itemList

    /**
     * 뷰 타입 가져오기
     *
     * @param position 가져오기 할 뷰의 위치
     * @return 0 : profile 아이템, 그 외 : 컨텐츠 이미지 아이템
     */
    override fun getItemViewType(position: Int): Int {
        // The item's own viewType picks the layout. 0 gives the profile holder and any other value
        // gives the card holder, as set in onCreateViewHolder.
        return mItems[position].viewType
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * 뷰 홀더에 값을 설정하기 위해 사용된다.
     *
     * @param vh 레이아웃과 연결 된 클래스
     * @param position 현재 리사이클러뷰의 위치
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when (vh) {
            is ProfileViewHolder -> {
                // Profile images are cropped to a circle. Poster images are loaded without
                // cropping.
                Glide.with(vh.itemView)
                    .load(mItems[position].url)
                    .circleCrop()
                    .into(vh.ivProfile)
            }
            is ViewHolder -> {
                // 가장 마지막 데이터일 때
                if (position == mItems.lastIndex) {
                    vh.let {
                        it.itemView.layoutParams =
                            (it.itemView.layoutParams as RecyclerView.LayoutParams).also { params ->
                                params.marginEnd = 25
                            }
                    }
                } else {
                    vh.let {
                        it.itemView.layoutParams =
                            (it.itemView.layoutParams as RecyclerView.LayoutParams).also { params ->
                                params.marginEnd = it.baseMarginEnd
                            }
                    }
                }
                Glide.with(vh.itemView)
                    .load(mItems[position].url)
                    .into(vh.ivPoster)
                vh.tvTitle.text = mItems[position].title
                // Holders are recycled, so the tag is hidden first. Otherwise a tag from the item
                // bound earlier would stay visible when this item's tag is empty.
                vh.tvTag1.visibility = View.GONE
                // Each item's tags must hold at least two entries, because index 0 and index 1 are
                // read without a size check. An empty string means no tag.
                if (mItems[position].tags[0].isNotEmpty()) {
                    vh.tvTag1.visibility = View.VISIBLE
                    vh.tvTag1.text = "#${mItems[position].tags[0]}"
                }
                vh.tvTag2.visibility = View.GONE
                if (mItems[position].tags[1].isNotEmpty()) {
                    vh.tvTag2.visibility = View.VISIBLE
                    vh.tvTag2.text = "#${mItems[position].tags[1]}"
                }
            }
        }
    }

    /**
     * 뷰 홀더를 최초로 생성할 때 사용한다.
     *
     * @param parent View를 붙여줄 부모 ViewGroup
     * @param viewType 다른 View를 붙이기 위한 type
     * @return viewType에 따른 View를 붙여 만든 아이템 뷰
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val vh: RecyclerView.ViewHolder?
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        when (viewType) {
            // Unknown view types fall back to the card layout, so they never produce a null
            // holder.
            0 -> {
                view = inflater.inflate(R.layout.item_todo_profile, parent, false)
                vh = ProfileViewHolder(view)
            }
            1 -> {
                view = inflater.inflate(R.layout.item_card_218x260, parent, false)
                vh = ViewHolder(view)
            }
            else -> {
                view = inflater.inflate(R.layout.item_card_218x260, parent, false)
                vh = ViewHolder(view)
            }
        }
        return vh
    }
}
