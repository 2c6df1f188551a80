/*
 * RecyclerView adapter that lists coin history entries. Each row shows the formatted running
 * total, a date label, and a title picked from the entry's history type. It also shows a signed
 * amount, colored by whether coins came in or went out. Rows are built from mItems by position,
 * and a tap hands that entry to funItemClick. setData only swaps the list reference and sends no
 * change notification from here.
 */
package com.telvanex.xplorao2o.fragment.home.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.type.CoinHistoryType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import java.util.Calendar

class XCoinUsageListAdapter(private val mContext: Context, private var mItems: ArrayList<XPHistoryCoin>,
                            private val funItemClick: (XPHistoryCoin) -> Unit) : RecyclerView.Adapter<XCoinUsageListAdapter.ViewHolder>() {
    private val Log = AppLog.getInstance()
    private val TAG = "XCoinUsageListAdapter"

    /**
     * Computed once when the adapter is built, not on each bind, so every row is compared against
     * the day before construction time.
     */
    private val mYesterday: Calendar = Calendar.getInstance().apply {
        add(Calendar.DATE, -1)
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        val tvDate: TextView = v.findViewById(R.id.tvDate)
        val tvChange: TextView = v.findViewById(R.id.tvChange)
        val tvTotal: TextView = v.findViewById(R.id.tvTotal)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vi = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View = vi.inflate(R.layout.item_xcoin, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // The lambda captures the position passed to this bind, so the click reports the item that
        // was at that index when the row was bound.
        vh.itemView.setOnClickListener {
            funItemClick(mItems[position])
        }

        val xpHistoryCoin = mItems[position]
        // Formatted once here and reused below, both for the amount text and for the zero check.
        val coin = AppUtil.getNumberWithCommas(xpHistoryCoin.coin)
        val type = xpHistoryCoin.type
        val destUser = xpHistoryCoin.destUser
        val srcUser = xpHistoryCoin.srcUser
        val totalCoin = xpHistoryCoin.totalCoin
        val create = xpHistoryCoin.create
        val strDate = "dd MMM yyyy"
        val strTime = "HH:mm"

        vh.tvTotal.text =  AppUtil.getNumberWithCommas(totalCoin)

        var date = "-"
        // A create value of 0 means no timestamp and leaves the date as "-". Other values are
        // treated as seconds, so create = 1700000000 becomes 1700000000000 ms.
        if (0L != create) {
            val xCalDate = Calendar.getInstance().apply {
                timeInMillis = create * 1000L
            }

            // All three fields must match. A timestamp with yesterday's day of month but a
            // different month or year fails and takes the full-date branch.
            if ((mYesterday.get(Calendar.YEAR) == xCalDate.get(Calendar.YEAR)) &&
                    (mYesterday.get(Calendar.MONTH) == xCalDate.get(Calendar.MONTH)) &&
                    (mYesterday.get(Calendar.DATE) == xCalDate.get(Calendar.DATE))) {
                val strYesterday =  mContext.getString(R.string.xcoin_history_label_yesterday_date)
                // An entry from yesterday shows only its HH:mm time, inserted into the localized
                // yesterday label.
                date = String.format(strYesterday, AppUtil.getStringDate(create, strTime))

            } else {
                // Every other date, including today's, is shown as day, abbreviated month and
                // year, uppercased, for example "05 MAR 2024".
                date = AppUtil.getStringDate(create, strDate)
                date = date.uppercase()
            }
        }
        vh.tvDate.text = date


        var changeTxt = ""
        // The type string is matched against each CoinHistoryType's toString(). If no case
        // matches, this bind sets neither the title nor the color, and changeTxt stays empty.
        when (type) {
            // Incoming types (step conversion, received coins, voucher redeem, campaign reward)
            // use the blue-purple color with "+". Outgoing types use colorAccent with "-".
            CoinHistoryType.CONV_STEP_TO_COIN.toString() -> {
                vh.tvTitle.text = mContext.getString(R.string.xcoin_history_label_convert_step_to_coin)
                vh.tvChange.setTextColor(mContext.getColor(R.color.blue_with_a_hint_of_purple))
                changeTxt = "+"
            }
            CoinHistoryType.EXEC_CAMPAIGN.toString() -> {
                vh.tvTitle.text = mContext.getString(R.string.xcoin_history_label_exec_campaign)
                vh.tvChange.setTextColor(mContext.getColor(R.color.colorAccent))
                changeTxt = "-"
            }
            CoinHistoryType.USE_COIN_IN_CAMPAIGN.toString() -> {
                vh.tvTitle.text = mContext.getString(R.string.actionbar_title_label_joined_campaign)
                vh.tvChange.setTextColor(mContext.getColor(R.color.colorAccent))
                changeTxt = "-"
            }
            CoinHistoryType.ORDER_PRODUCT.toString() -> {
                vh.tvTitle.text = mContext.getString(R.string.xcoin_history_label_order_product)
                vh.tvChange.setTextColor(mContext.getColor(R.color.colorAccent))
                changeTxt = "-"
            }
            CoinHistoryType.COIN_SEND.toString() -> {
                // The recipient's name is passed as the format argument of the send label. The
                // receive case below does the same with the sender's name.
                var strCoinSend =  mContext.getString(R.string.xcoin_history_label_coin_send, destUser.name)
                strCoinSend = String.format("%s", strCoinSend)
                vh.tvTitle.text = strCoinSend
                vh.tvChange.setTextColor(mContext.getColor(R.color.colorAccent))
                changeTxt = "-"
            }
            CoinHistoryType.COIN_RECV.toString() -> {
                var strCoinRecv = mContext.getString(R.string.xcoin_history_label_coin_receive, srcUser.name)
                strCoinRecv = String.format("%s", strCoinRecv)
                vh.tvTitle.text = strCoinRecv
                vh.tvChange.setTextColor(mContext.getColor(R.color.blue_with_a_hint_of_purple))
                changeTxt = "+"
            }
            CoinHistoryType.USED_VOUCHER_REDEEM.toString() -> {
                vh.tvTitle.text = mContext.getString(R.string.xcoin_history_label_used_voucher_redeem)
                vh.tvChange.setTextColor(mContext.getColor(R.color.blue_with_a_hint_of_purple))
                changeTxt = "+"
            }
            CoinHistoryType.CAMPAIGN_REWARD.toString() -> {
                vh.tvTitle.text = mContext.getString(R.string.campaign_reward)
                vh.tvChange.setTextColor(mContext.getColor(R.color.blue_with_a_hint_of_purple))
                changeTxt = "+"
            }
        }

        // A zero amount shows a bare "0" with no sign. Otherwise the sign is prefixed, so "+" and
        // "1,500" give "+1,500".
        if("0" != coin) {
            changeTxt += coin
        }else{
            changeTxt = "0"
        }
        vh.tvChange.text = changeTxt
    }

    /**
     * Replaces the backing list. Counts and binds read the new list from the next layout pass on.
     */
    fun setData(newItems: ArrayList<XPHistoryCoin>) {
        this.mItems = newItems
    }
}
