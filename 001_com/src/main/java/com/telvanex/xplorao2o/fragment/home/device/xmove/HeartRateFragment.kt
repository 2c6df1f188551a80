/*
 * Shows one day's heart-rate readings from a connected watch as a list, a summary card and a line
 * chart. Choosing a day sets currentDate and calls setUpCurrentTime, which loads that day's stored
 * rows from the local database, asks the watch for data for that day, and redraws. Watch replies
 * arrive as EventBus "heart_rate_info" events on the main thread. Each record in a reply is
 * written to the database, and those on currentDate replace the shown list before the adapter and
 * updateUi refresh. heartRateList is the shared state read by the adapter, the card, the chart
 * entries and axisMax.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveHeartRateBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.HeartRateAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.Utils
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XmoveHeartRate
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The watch is only read when a record is inserted, for its user id, so a missing watch is
 * resolved lazily at the first insert.
 */
class HeartRateFragment(watch: XPWatch? = null) : RasBaseFragment() {
    // A page the system re-creates gets no watch; it then takes its pager's.
    private val xpWatch: XPWatch by lazy { watch ?: pagerWatch() }

    val TAG: String = "HeartRateFragment"

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var adapter: HeartRateAdapter

    /**
     * The selected day: it filters incoming records and picks the database rows, and is reset to
     * the current time in onActivityCreated.
     */
    var currentDate: Date = Date(System.currentTimeMillis())
    private lateinit var binding: FragmentXmoveHeartRateBinding

    /**
     * Reassigned by fetchDataFromDB and cleared and refilled by the event handler. axisMax and
     * getLineEntries treat index 0 as the earliest reading.
     */
    private var heartRateList: ArrayList<XmoveHeartRate> = arrayListOf()
    private lateinit var dbHelper: XmoveDBHelper

    /**
     * Seconds between the first and last reading. For example, 08:00:00 to 08:30:15 gives 1815f.
     * An empty list gives 0f.
     */
    private val axisMax: Float
        get() {
            return if (heartRateList.isNotEmpty()) {
                val fromTime = heartRateList[0].dateTime.time
                val toTime = heartRateList[heartRateList.size - 1].dateTime.time
                ((toTime - fromTime) / 1000).toFloat()
            } else 0f
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentXmoveHeartRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // dbHelper must be set before setUpCurrentTime runs below, because fetchDataFromDB reads
        // it.
        dbHelper = (this.activity as MainActivity).xmoveDBHelper

        //Initialize the Side Menu Ui (Bottom menus & titled action bar)
        setActionBarOn()

        // reverseLayout is true, so the list's first item is placed at the bottom and the last at
        // the top.
        binding.recyclerView.layoutManager = LinearLayoutManager(this.activity, RecyclerView.VERTICAL, true)
        // Registration comes before setUpCurrentTime sends its first watch request, so the reply
        // can reach onServiceEventMainThread.
        EventBus.getDefault().register(this)

        //Initialize the connection status
        if (PreferencesUtils.reconnectable(this.activity as MainActivity)) {
            val connectState: Int = KCTBluetoothManager.getInstance().connectState
            onServiceEventMainThread(MessageEvent("connect_state", connectState))
        }

        //Initialize adapter
        adapter = HeartRateAdapter(requireContext(), heartRateList)
        // The adapter must exist before setUpCurrentTime, since fetchDataFromDB calls
        // adapter.setData.
        binding.recyclerView.adapter = adapter
        // The seek bar only displays the value, so touches are consumed
        binding.bmpSeekBar.setOnTouchListener { _, _ -> true }
        binding.hiddenView.visibility = View.GONE

        // The picker's callback stores the chosen day and reloads the database rows, the watch
        // request and the UI for it.
        binding.lvSelectDate.setOnClickListener {
            DatePickerDialog(requireContext(), currentDate) { time: Date ->
                currentDate = time
                setUpCurrentTime()
                Log.v(TAG, "currentDate: $time")
            }
        }

        // This label shows the time the page opened, not the selected day.
        binding.tvHeartDate.text = SimpleDateFormat("MMM. dd, yyyy · HH:mm", Locale.getDefault()).format(Date())
        // Replaces the construction-time value so the first load is for now.
        currentDate = Date()
        Log.v(TAG, "currentDate: $currentDate")
        setUpCurrentTime()

        //Animation of the expandable view
        binding.expandArrow.setOnClickListener {
            // hiddenView starts GONE, so the first tap expands it. The arrow is at 0° while
            // expanded and 180° while collapsed.
            if (binding.hiddenView.visibility == View.VISIBLE) {
                // The transition of the hiddenView is carried out
                //  by the TransitionManager class.
                // Here we use an object of the AutoTransition
                // Class to create a default transition.
                TransitionManager.beginDelayedTransition(binding.cardView2, AutoTransition())
                binding.hiddenView.visibility = View.GONE
                binding.expandArrow.rotation = 180f
            } else {
                TransitionManager.beginDelayedTransition(binding.cardView2, AutoTransition())
                binding.expandArrow.rotation = 0f
                binding.hiddenView.visibility = View.VISIBLE
            }
        }

        // This text appears whenever setUpLineChart sets the chart data to null, which happens
        // when the list is empty.
        binding.lineChart.setNoDataText("No data yet")
        binding.lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        binding.lineChart.setNoDataTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue))
    }

    /**
     * Re-applies this page's title bar when the page is selected; other notification types are
     * ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Paired with the register call in onActivityCreated, so each created view registers once and
     * unregisters once.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Builds a "menu-click" notification with the id, "_must" set to "Y", and uid and profileId
     * from the fragment's parameters, and posts it only while attached to an activity.
     */
    private fun sendMenuClick(id: String?) {
        val menuClick = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        menuClick.setParam("uid", parameter.getString("uid"))
        menuClick.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, menuClick, 0)
    }

    /**
     * Runs on the main thread, so it can touch views and heartRateList directly. "receive_data" is
     * only logged and other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        if (messageEvent?.message != null) {
            when (messageEvent.message) {
                "receive_data" -> {
                    LogHelper.logVerboseObject("RECEIVE_DATA : ", messageEvent.`object`, Log, TAG)
                }
                "heart_rate_info" -> {
                    // Each reply replaces the shown list instead of adding to it.
                    heartRateList.clear()
                    // An empty string is the payload when there are no records. Anything else is
                    // cast to a list of maps.
                    if (!(messageEvent.`object` is String && messageEvent.`object` == "")) {
                        // Each map must hold Int values under every key read below; a missing or
                        // non-Int value throws at its cast.
                        val heartRateArray: java.util.ArrayList<HashMap<String, Any>> = messageEvent.`object` as java.util.ArrayList<HashMap<String, Any>>

                        var heart: XmoveHeartRate

                        for (i in 0 until heartRateArray.size) {
                            heart = XmoveHeartRate()
                            val map = heartRateArray[i]
                            heart.year = map["year"] as Int
                            heart.month = map["month"] as Int
                            heart.day = map["day"] as Int
                            heart.hour = map["hour"] as Int
                            heart.minute = map["minute"] as Int
                            heart.second = map["second"] as Int
                            heart.heart = map["heart"] as Int

                            // Every record is stored, whatever its day, under the watch user's id.
                            insertToDB(heart)

                            // A record from another day is stored but not shown.
                            if (Utils.isSameDate(heart.dateTime, currentDate)) {
                                heartRateList.add(heart)
                            }

                            Log.v(TAG, "Heart Data " + heart.heart)
                        }
                        // The adapter shares this list, so notifyDataSetChanged makes it redraw
                        // the new contents. updateUi then refreshes the card and the chart.
                        adapter.setData(heartRateList)
                        adapter.notifyDataSetChanged()
                        updateUi()
                    }
                }
            }
        }
    }

    /**
     * Builds one red, filled data set from getLineEntries. The chart has a fixed 0–180 vertical
     * range and a horizontal range from 0 to axisMax seconds, and zooming and dragging are turned
     * off.
     */
    private fun setUpLineChart() {
        val lineDataSet = LineDataSet(getLineEntries(), "")
        lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.circle_red)
        lineDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.circle_red))
        lineDataSet.setCircleHoleColor(ContextCompat.getColor(requireContext(), R.color.circle_red))
        lineDataSet.lineWidth = 2f
        lineDataSet.circleRadius = 3f
        lineDataSet.circleHoleRadius = 1f
        lineDataSet.isHighlightEnabled = false
        lineDataSet.highLightColor = Color.RED
        lineDataSet.setDrawHighlightIndicators(true)
        lineDataSet.setDrawFilled(true)
        lineDataSet.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_graph_gradient_red)

        val lineData = LineData(lineDataSet)
        // Colour 0 is fully transparent, so the per-point value labels are not visible.
        lineData.setValueTextColor(0)

        // Null data makes the chart show its no-data text.
        if (heartRateList.size > 0) {
            binding.lineChart.data = lineData
        } else {
            binding.lineChart.data = null
        }

        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.isDragEnabled = false
        binding.lineChart.setScaleXEnabled(false)
        binding.lineChart.setScaleYEnabled(false)
        binding.lineChart.legend.isEnabled = false

        binding.lineChart.description = null
        binding.lineChart.animateXY(1000, 1000)

        binding.lineChart.axisLeft.setDrawLabels(true)
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        binding.lineChart.axisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.login_form_under_line)

        binding.lineChart.axisLeft.axisMinimum = 0f
        // The vertical range stays 0–180 whatever the readings are.
        binding.lineChart.axisLeft.axisMaximum = 180f
        binding.lineChart.axisLeft.granularity = 1f

        binding.lineChart.axisRight.setDrawLabels(false)
        binding.lineChart.axisRight.setDrawAxisLine(false)
        binding.lineChart.axisRight.setDrawGridLines(false)

        binding.lineChart.axisRight.axisMinimum = 0f
        binding.lineChart.axisRight.granularity = 1f

        // The x axis is hidden, but its minimum and maximum still set the plotted span.
        binding.lineChart.xAxis.setEnabled(false)
        binding.lineChart.xAxis.axisMinimum = 0f
        binding.lineChart.xAxis.axisMaximum = axisMax
        binding.lineChart.xAxis.isGranularityEnabled = true
    }

    /**
     * x is seconds since the first reading and y is the rate. For example, 10:00:00 at 72 and
     * 10:05:30 at 80 give (0, 72) and (330, 80).
     */
    private fun getLineEntries(): java.util.ArrayList<Entry> {
        val entries: java.util.ArrayList<Entry> = java.util.ArrayList()
        var time: Long
        if (heartRateList.isNotEmpty()) {
            val fromTime = heartRateList[0].dateTime.time
            for (heart in heartRateList) {
                time = (heart.dateTime.time - fromTime) / 1000
                entries.add(Entry(time.toFloat(), heart.heart.toFloat()))
            }
        }
        return entries
    }

    /**
     * Returns 0 in both cases and does nothing while detached.
     */
    private fun setActionBarOn(): Int {
        return if (activity == null) {
            0
        } else {
            val activity = activity as RasBaseFragmentActivity
            val uiData = AppNotifyData()
            uiData.setParam("title", getString(R.string.sports_data_heart_and_sleep_rate))
            activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", uiData)
            0
        }
    }

    /**
     * Requests watch data one day at a time. It starts at the later of the last stored heart date
     * and seven days ago, and stops before now. If the last stored date is exactly two days ago,
     * it sends requests for two days ago and one day ago; the third step equals now and stops the
     * loop. Replies arrive later as events.
     */
    private fun syncDataToDB() {
        var lastInsertedDateInDB = dbHelper.getLastInsertedHeartDate()
        val currentDate = Date()

        // Create a Calendar instance and set the current date
        val calendar = Calendar.getInstance()
        calendar.time = currentDate

        // Subtract 7 days from the current date
        calendar.add(Calendar.DAY_OF_MONTH, -7)

        // Get the date from the calendar
        val sevenDaysAgo = calendar.time

        // With nothing stored yet, the window starts seven days back.
        if (lastInsertedDateInDB == null) {
            lastInsertedDateInDB = sevenDaysAgo
        }
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()

        calendar1.time = lastInsertedDateInDB
        // Compare the date with seven days ago
        if (calendar1.before(calendar)) {
            calendar1.time = calendar.time
        }
        calendar2.time = currentDate

        while (calendar1.before(calendar2)) {
            val currentAdded = calendar1.time

            fetchDataFromWatch(currentAdded)

            // Increment the current date by one
            calendar1.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * The first insert resolves the lazy xpWatch.
     */
    private fun insertToDB(data: XmoveHeartRate) {
        dbHelper.insertHeartRate(data, xpWatch.user.userId)
    }

    private fun fetchDataFromDB() {
        // Replaces the list with a new one from the database and points the adapter at it. Later
        // events clear and fill this same list.
        heartRateList = dbHelper.getHeartRate(currentDate)
        adapter.setData(heartRateList)
    }

    /**
     * A BLE device gets a sync command carrying the date as yyyy-MM-dd-HH-mm-ss. An MTK device
     * gets a heart command without a date.
     */
    private fun fetchDataFromWatch(date: Date) {
        var data: ByteArray? = null
        if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
            val df: DateFormat =
                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
            data = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(
                2,
                df.format(date)
            )
        } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
            data = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKHeart_pack()
        }
        KCTBluetoothManager.getInstance().sendCommand_a2d(data)
    }

    /**
     * The watch's reply arrives later through onServiceEventMainThread, so updateUi first draws
     * the database rows and is run again when the reply lands.
     */
    fun setUpCurrentTime() {
        val df: DateFormat = SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault())
        val currentDateString = df.format(currentDate)
        binding.tvSelectDate.text = currentDateString

        fetchDataFromDB()
        fetchDataFromWatch(currentDate)

        updateUi()
    }

    /**
     * The card shows the last reading, not an average. The total only decides whether anything is
     * non-zero: readings 70, 75, 0 give a total of 145, and the card shows 0, the last value.
     */
    fun updateUi() {
        // Card View Display
        var heartRateTotal = 0

        for (i in 0 until heartRateList.size) {
            heartRateTotal += heartRateList[i].heart
        }

        // An empty list gives a total of 0, so the card shows "0" and is then hidden in favour of
        // the no-data text.
        if (heartRateTotal > 0) {
            binding.bmpSeekBar.progress = heartRateList.last().heart
            binding.tvAverage.text = heartRateList.last().heart.toString()
        } else {
            binding.bmpSeekBar.progress = 0
            binding.tvAverage.text = "0"
        }

        if (heartRateList.size > 0) {
            binding.tvAverage.visibility = View.VISIBLE
            binding.tvNoDataYet.visibility = View.GONE
        } else {
            binding.tvAverage.visibility = View.GONE
            binding.tvNoDataYet.visibility = View.VISIBLE
        }

        // Graph Display
        setUpLineChart()
    }
}
