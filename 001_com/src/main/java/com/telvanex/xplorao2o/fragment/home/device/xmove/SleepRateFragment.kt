/*
 * Shows one night of sleep from a connected watch for a date the user picks, as phase totals and a
 * step chart. Picking a date, or the default of yesterday, first loads stored records through the
 * activity's database helper and then asks the watch for that day. A later sleep_info event on the
 * EventBus clears the list, rebuilds it from the watch's reply, stores each record and redraws.
 * sleepRateList is the shared state. setUpTimeUI and setUpLineChart both read it and treat each
 * record as the start of a phase that lasts until the next record.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveSleepRateBinding
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XmoveSleepRate
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The watch is read only through xpWatch, and insertToDB uses it to tag each stored record with
 * its user id.
 */
class SleepRateFragment(watch: XPWatch? = null) : RasBaseFragment() {
    // A page the system re-creates gets no watch; it then takes its pager's.
    private val xpWatch: XPWatch by lazy { watch ?: pagerWatch() }
    private lateinit var binding: FragmentXmoveSleepRateBinding

    /**
     * Starts as now, but onActivityCreated sets it to yesterday before the first load, and the
     * date picker replaces it afterwards.
     */
    var currentDate: Date = Date(System.currentTimeMillis())
    /**
     * Records in the order they are drawn and summed. fetchDataFromDB swaps in a new list object,
     * while a sleep_info event clears this one and refills it in place.
     */
    private var sleepRateList: ArrayList<XmoveSleepRate> = arrayListOf()
    /**
     * Assigned in onActivityCreated; any load before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dbHelper: XmoveDBHelper
    val TAG = SleepRateFragment::class.java.simpleName
    val log = AppLog.getInstance()
    val mMain = AppMain.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentXmoveSleepRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before setUpCurrentTime, which reads the database through this helper.
        dbHelper = (activity as MainActivity).xmoveDBHelper
        setActionBarOn()
        // Registered before the replayed connection event and the first watch request, so replies
        // reaching onServiceEventMainThread find this fragment subscribed.
        EventBus.getDefault().register(this)

        if (PreferencesUtils.reconnectable(activity as MainActivity)) {
            onServiceEventMainThread(
                MessageEvent(
                    "connect_state",
                    KCTBluetoothManager.getInstance().connectState
                )
            )
        }
        // A picked date becomes currentDate and triggers the same database-then-watch reload as
        // the initial load.
        binding.lvSelectDate.setOnClickListener {
            DatePickerDialog(requireContext(), currentDate) {
                currentDate = it
                setUpCurrentTime()
                Log.d(TAG, "DatePickerDialog: $it")
            }
        }
        // Moves back one calendar day from now, keeping the current time of day.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, -1)
        log.v(TAG, "Date format $cal ${cal.time}")
        currentDate = cal.time
        setUpCurrentTime()
        setUpTimeUI()
        setUpLineChart()
    }

    override fun onDestroyView() {
        // Unregisters with the view, so no event can write into a binding whose view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Fills the three phase labels and the total, or shows dashes and the empty-state text when
     * the list is empty.
     */
    private fun setUpTimeUI() {
        if (sleepRateList.size > 0) {
            var lightSleepTime = 0L
            var deepSleepTime = 0L
            var awakeTime = 0L

            // The last record only closes the previous phase, so it adds no time of its own; with
            // one record every total is 00:00.
            for (i in 0 until sleepRateList.size - 1) {
                // Example: records at 23:00 (mode 1), 23:30 (mode 2) and 01:00 give 30 min light
                // and 90 min deep, and nothing is charged for the 01:00 record.
                val t = (sleepRateList[i + 1].dateTime.time) - (sleepRateList[i].dateTime.time)
                // Mode 2 counts as deep and 1 as light; any other value counts as awake.
                when (sleepRateList[i].sleepMode) {
                    2 -> deepSleepTime += t
                    1 -> lightSleepTime += t
                    else -> awakeTime += t
                }
            }

            // Hours are not reduced modulo 24, and only minutes wrap at 60; 90 min renders as "01"
            // and "30".
            binding.deepSleepTime.text =
                String.format(
                    getString(R.string.chat_label_voice_progress_time),
                    String.format("%02d", TimeUnit.MILLISECONDS.toHours(deepSleepTime)),
                    String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toMinutes(deepSleepTime) % 60
                    )
                )
            binding.lightSleepTime.text = String.format(
                getString(R.string.chat_label_voice_progress_time),
                String.format("%02d", TimeUnit.MILLISECONDS.toHours(lightSleepTime)),
                String.format(
                    "%02d",
                    TimeUnit.MILLISECONDS.toMinutes(lightSleepTime) % 60
                )
            )
            binding.awakeTime.text =
                String.format(
                    getString(R.string.chat_label_voice_progress_time),
                    String.format("%02d", TimeUnit.MILLISECONDS.toHours(awakeTime)),
                    String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toMinutes(awakeTime) % 60
                    )
                )

            // Awake time is left out, so the earlier example totals 02:00.
            val total = deepSleepTime + lightSleepTime
            binding.tvTotalSleepTime.text =
                String.format(
                    getString(R.string.chat_label_voice_progress_time),
                    String.format("%02d", TimeUnit.MILLISECONDS.toHours(total)),
                    String.format(
                        "%02d",
                        TimeUnit.MILLISECONDS.toMinutes(total) % 60
                    )
                )
            binding.tvNoDataYet.visibility = View.GONE
            binding.tvTotalSleepTime.visibility = View.VISIBLE
            binding.tvSleepDate.visibility = View.VISIBLE
            // Formatted from the current clock time, not from currentDate.
            binding.tvSleepDate.text = SimpleDateFormat("MMM. dd, yyyy \u00b7 HH:mm", Locale.getDefault()).format(Date())
        } else {
            binding.deepSleepTime.text = "--"
            binding.lightSleepTime.text = "--"
            binding.awakeTime.text = "--"
            binding.tvNoDataYet.visibility = View.VISIBLE
            binding.tvTotalSleepTime.visibility = View.GONE
            binding.tvSleepDate.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        // A null event or message is ignored, and messages other than these two fall through
        // untouched.
        if (messageEvent?.message != null) {
            when (messageEvent.message) {
                "receive_data" -> {
                    log.v(TAG, "RECEIVE_DATA : ${messageEvent.`object`}")
                }

                "sleep_info" -> {
                    // Cleared before parsing, so an empty reply leaves the list empty and the UI
                    // then shows its no-data state.
                    sleepRateList.clear()

                    log.v(TAG, "SLEEP_INFO : ${(messageEvent.`object` as ArrayList<*>)}")

                    val sleepData = messageEvent.`object` as ArrayList<*>
                    // an empty string in the first slot means the watch has no sleep data
                    if (sleepData[0] is String && sleepData[0] == "") {

                    } else {
                        // From here the reply must be a list of year, month, day and a list of
                        // detail maps; any other shape throws a ClassCastException or
                        // IndexOutOfBoundsException.
                        log.v(TAG, "SLEEP_INFO : ${sleepData[0]}")
                        log.v(TAG, "SLEEP_INFO : ${sleepData[1]}")
                        log.v(TAG, "SLEEP_INFO : ${sleepData[2]}")
                        log.v(TAG, "SLEEP_INFO : ${(sleepData[3] as ArrayList<*>)}")

                        // Each detail map becomes one record, and all of them share the same year,
                        // month and day from the first three slots.
                        val sleepData_detail = sleepData[3] as ArrayList<*>
                        for (i in sleepData_detail.indices) {
                            val mdlData = sleepData_detail[i] as HashMap<*, *>
                            val rate = XmoveSleepRate()
                            rate.year = sleepData[0] as Int
                            rate.month = sleepData[1] as Int
                            rate.day = sleepData[2] as Int
                            rate.sleepMode = mdlData["sleepMode"] as Int
                            rate.sleepHour = mdlData["sleepHour"] as Int
                            rate.sleepMinute = mdlData["sleepMinute"] as Int
                            // Each record is written to the database before it is appended, so a
                            // later fetchDataFromDB for this date can read it back.
                            insertToDB(rate)
                            sleepRateList.add(rate)
                        }
                    }
                    setUpTimeUI()
                    setUpLineChart()
                }
            }
        }
    }
    private fun fetchDataFromDB() {
        // Replaces the list with the helper's result for currentDate, then redraws both views from
        // it.
        sleepRateList = dbHelper.getSleepRate(currentDate)
        setUpTimeUI()
        setUpLineChart()
    }

    private fun fetchDataFromWatch(date: Date) {
        var byteArray: ByteArray? = null
        // BLE devices get a dated sync request of type 1; MTK devices get the burst-sleep command,
        // which carries no date.
        if (KCTBluetoothManager.getInstance().getDeviceType() == KCTBluetoothManager.DEVICE_BLE) {
            val curDate = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(date)
            byteArray = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(1, curDate)
        } else if (KCTBluetoothManager.getInstance().getDeviceType() == KCTBluetoothManager.DEVICE_MTK) {
            byteArray = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKBurstSleep_pack()
        }
        // For any other device type, byteArray is still null when passed here.
        KCTBluetoothManager.getInstance().sendCommand_a2d(byteArray)
    }

    private fun setUpCurrentTime() {
        val df: DateFormat = SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault())
        binding.tvSelectDate.text = df.format(currentDate)
        // Stored records appear at once, and any sleep_info reply to the watch request that
        // follows replaces them.
        fetchDataFromDB()
        fetchDataFromWatch(currentDate)
    }

    private fun setActionBarOn(): Int {
        // Returns early only when the fragment has no activity; the return value is 0 on both
        // paths.
        val thisActivity = activity as RasBaseFragmentActivity? ?: return 0
        // set action bar data
        val actionBarData = AppNotifyData()
        actionBarData.setParam("title", getString(R.string.sports_data_heart_and_sleep_rate))
        thisActivity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", actionBarData)
        return 0
    }

    fun getLineData(entries: List<Entry>, mode: Int): ILineDataSet {
        val dataset = LineDataSet(entries, "")
        // Line and circles use R.color.transparents, so only the filled area under each segment is
        // visible.
        dataset.setColor(ContextCompat.getColor(requireContext(), R.color.transparents))
        dataset.setCircleColor(ContextCompat.getColor(requireContext(), R.color.transparents))
        dataset.circleHoleColor = ContextCompat.getColor(requireContext(), R.color.transparents)
        dataset.isHighlightEnabled = false
        dataset.setDrawHighlightIndicators(false)
        dataset.setHighLightColor(Color.RED)
        dataset.fillAlpha = 255
        dataset.setDrawFilled(true)
        // Mode 0 fills with the awake color and 1 with the light-sleep color; any other mode uses
        // the deep-sleep color.
        dataset.fillColor = (
            ContextCompat.getColor(
                requireContext(), when (mode) {
                    0 -> R.color.awake
                    1 -> R.color.light_sleep
                    else -> R.color.deep_sleep
                }
            )
        )
        return dataset
    }

    private fun setUpLineChart() {
        if (sleepRateList.size > 0) {
            // Each phase is its own dataset, so each one can take its own fill color.
            val data = LineData(getLineEntries())
            data.setValueTextColor(Color.TRANSPARENT)
            binding.lineChart.data = data
        } else {
            // A null dataset makes the chart show the no-data text configured below.
            binding.lineChart.data = null
        }

        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDragEnabled(false)
        binding.lineChart.setScaleXEnabled(false)
        binding.lineChart.setScaleYEnabled(false)

        binding.lineChart.legend.isEnabled = false // No legend
        binding.lineChart.setDescription(null)
        binding.lineChart.animateXY(1000, 1000)

        binding.lineChart.axisLeft.setDrawLabels(false)
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        binding.lineChart.axisLeft.gridColor =
            ContextCompat.getColor(requireContext(), R.color.login_form_under_line)
        binding.lineChart.axisLeft.axisMinimum = 0F
        // Both Y axes share the longest phase as their maximum, so that phase's bar reaches the
        // top of the chart.
        binding.lineChart.axisLeft.axisMaximum = getYMax()
        binding.lineChart.axisLeft.granularity = 1F

        binding.lineChart.axisRight.setDrawLabels(false)
        binding.lineChart.axisRight.setDrawAxisLine(false)
        binding.lineChart.axisRight.setDrawGridLines(false)
        binding.lineChart.axisRight.axisMinimum = 0F
        binding.lineChart.axisRight.axisMaximum = getYMax()
        binding.lineChart.axisRight.granularity = 1F

        binding.lineChart.xAxis.setEnabled(false)

        // The X range runs from the first record's time to the last record's time, in epoch
        // seconds, matching the entry X values.
        binding.lineChart.xAxis.axisMinimum = getAxisMin()
        binding.lineChart.xAxis.axisMaximum = getAxisMax()
        binding.lineChart.xAxis.isGranularityEnabled = true

        binding.lineChart.setNoDataText("No data yet")
        binding.lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        binding.lineChart.setNoDataTextTypeface(
            ResourcesCompat.getFont(
                requireContext(),
                R.font.helvetica_neue
            )
        )
    }

    /**
     * Returns 0 for an empty list; otherwise returns the first record's time in whole epoch
     * seconds.
     */
    private fun getAxisMin(): Float {
        return  if (sleepRateList.size > 0) {
            (sleepRateList[0].dateTime.time / 1000).toFloat()
        } else {
            0F
        }
    }
    private fun getAxisMax(): Float {
        return if (sleepRateList.size > 0) { (sleepRateList[sleepRateList.size - 1].dateTime.time / 1000).toFloat() } else { 0F }
    }

    private fun getYMax(): Float {
        var yMax = 0f
        // For an empty or one-item list the range is empty and the result is 0. Example: phases of
        // 1800 s and 5400 s give 5400.
        for (i in 0 until sleepRateList.size - 1) {
            val t = ((sleepRateList[i + 1].dateTime.time / 1000).toFloat() - (sleepRateList[i].dateTime.time / 1000).toFloat()).toFloat()
            if (t > yMax)
                yMax = t
        }
        return yMax
    }

    private fun getLineEntries(): List<ILineDataSet> {
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        // Fewer than two records yield no datasets, because a phase needs a following record to
        // end it.
        if (sleepRateList.size > 1) {
            for (i in 0 until sleepRateList.size - 1) {
                val data = sleepRateList[i]
                val data2 = sleepRateList[i + 1]
                val entries: MutableList<Entry> = ArrayList()
                val t = (data.dateTime.time / 1000).toFloat()
                val t2 = (data2.dateTime.time / 1000).toFloat()
                val min = t2 - t
                // Two points at the same height draw a flat-topped block from the phase start to
                // the phase end, with a height equal to its length in seconds.
                entries.add(Entry(t, min))
                entries.add(Entry(t2, min))
                dataSets.add(getLineData(entries, data.sleepMode))
            }
        }

        return dataSets
    }

    private fun insertToDB(data: XmoveSleepRate) {
        dbHelper.insertSleepRate(
            data,
            xpWatch.user.userId
        )
    }

    private fun syncDataToDB() {
        // With nothing stored yet, the sync starts seven days back.
        var lastDate = dbHelper.getLastInsertedSleepDate()
        val toDay = Date()
        val cal = Calendar.getInstance()
        cal.time = toDay
        // Seven days before now, keeping the time of day, sets the earliest date requested.
        cal.add(Calendar.DAY_OF_MONTH, -7)
        if (lastDate == null) {
            lastDate = cal.time
        }
        val date1 = Calendar.getInstance()
        date1.time = lastDate
        // A last-inserted date older than the seven-day limit is raised to the limit. Example: ten
        // days ago becomes seven days ago, so seven daily requests follow.
        if (date1.before(cal)) {
            date1.time = cal.time
        }
        val today = Calendar.getInstance()
        today.time = toDay
        // Sends one watch request per day, stepping forward until the date is no longer before
        // now.
        while (date1.before(today)) {
            fetchDataFromWatch(date1.time)
            date1.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        data?.let {
            // Any other notification type is ignored.
            if (it.type == "page-selected") {
                setActionBarOn()
            }
        }
    }

    private fun sendMenuClick(id: String) {
        val menuClickData = AppNotifyData("menu-click")
        menuClickData.setParam("id", id)
        menuClickData.setParam("_must", "Y")
        // uid and profileId come from the fragment's parameter bundle and are sent as they are.
        menuClickData.setParam("uid", parameter.getString("uid"))
        menuClickData.setParam("profileId", parameter.getString("profileId"))
        // Posts only while attached; when the fragment is detached the message is dropped.
        if (activity != null) {
            val thisActivity = activity as RasBaseFragmentActivity
            // inform to system
            thisActivity.postMessage(
                AppDefine.NOTI_BUTTON_CLICK, menuClickData, 0
            )
        }
    }
}
