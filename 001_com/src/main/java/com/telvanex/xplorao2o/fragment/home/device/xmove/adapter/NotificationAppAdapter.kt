/*
 * Lists apps with a name, icon and notification switch per row. The switch shows telvanexEnable
 * combined with dbHelper's stored state. A user toggle writes 1 or 0 into the row's item and
 * passes it to funItemClick. setEnable changes the flag and refreshes all rows.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemXmoveNotificationBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper
import com.telvanex.xplorao2o.model.NotificationAppData
import com.telvanex.xpushapi.common.AppLog

open class NotificationAppAdapter(
    private val context: Context,
    private var adapterList: ArrayList<NotificationAppData>,
    private var telvanexEnable: Boolean,
    private var dbHelper: XmoveDBHelper,
    private val funItemClick: (NotificationAppData) -> Unit
) : RecyclerView.Adapter<NotificationAppAdapter.ViewHolder>() {
    private val TAG: String = "NotificationAppAdapter"
    private val LOG: AppLog = AppLog.getInstance()

    class ViewHolder(val binding: ItemXmoveNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = adapterList[position]

        holder.binding.appName.text = data.appName
        // A row shows as on only while telvanexEnable is true, whatever the stored state says.
        holder.binding.enableSwitch.isChecked = telvanexEnable && dbHelper.isNotificationEnabled(data)
        holder.binding.enableSwitch.isEnabled = telvanexEnable

        // This fixed package name marks a row that is not a real app, so it takes a bundled icon
        // instead of a package-manager lookup.
        if (data.packageName.equals("com.telvanex.other.apps.packages")) {
            holder.binding.appIcon.setImageResource(R.drawable.other_apps_icon)
        } else {
            try {
                val pm: PackageManager = context.packageManager
                // packageName must be non-null here, as !! throws otherwise; a package the system
                // does not know lands in the catch and gets the default activity icon.
                val icon: Drawable = pm.getApplicationIcon(data.packageName!!)
                holder.binding.appIcon.setImageDrawable(icon)
            } catch (e: NameNotFoundException) {
                holder.binding.appIcon.setImageDrawable(context.packageManager.defaultActivityIcon)
                e.printStackTrace()
            }
        }

        // Set after isChecked is assigned, so the change made above does not reach this row's
        // listener. On a recycled view the previous listener can still fire, and the isPressed
        // check filters that out.
        holder.binding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onEnableSwitchChecked(data, buttonView, isChecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemXmoveNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return adapterList.size
    }

    private fun onEnableSwitchChecked(data: NotificationAppData, buttonView: CompoundButton?, isChecked: Boolean) {
        // Only user toggles count, not changes made while binding
        if (buttonView!!.isPressed) {
            // Mutates the list item itself. The adapter writes nothing to dbHelper, and the next
            // bind reads dbHelper again, so the new state shows only if something updates it
            // there.
            data.enable = if (isChecked) 1 else 0
            funItemClick(data)
        }
    }

    fun setData(newItems: ArrayList<NotificationAppData>) {
        // Replaces the list reference without notifying RecyclerView, so the caller must trigger a
        // refresh.
        adapterList = newItems
    }

    fun setEnable(telvanexEnable: Boolean) {
        this.telvanexEnable = telvanexEnable
        notifyDataSetChanged()
    }

}
