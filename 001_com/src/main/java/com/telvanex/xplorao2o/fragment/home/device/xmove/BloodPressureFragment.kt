/*
 * Shows a watch user's blood pressure readings for one selected date. Each reload asks the
 * activity's database helper for that date's list and stores it in adapterList. The list fills the
 * recycler, its last entry fills the summary text and the two display-only seek bars, and the
 * whole list is drawn as a high line and a low line on the chart. A "blood_pressure" EventBus
 * message is shown at once, saved with the current clock time under the watch user's id, and then
 * the selected date is reloaded and redrawn. The view binding must be inflated in onCreateView
 * before onActivityCreated runs, and EventBus registration there is paired with unregistration in
 * onDestroyView.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveBloodPressureBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.BloodPressureAdapter
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XmoveBloodPressure
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodPressureFragment(watch: XPWatch? = null) : RasBaseFragment() {
    // A page the system re-creates gets no watch; it then takes its pager's.
    private val xpWatch: XPWatch by lazy { watch ?: pagerWatch() }
    val TAG = "BloodPressureFragment"

    val log: AppLog = AppLog.getInstance()
    private lateinit var binding: FragmentXmoveBloodPressureBinding

    private lateinit var adapter: BloodPressureAdapter
    private lateinit var dbHelper: XmoveDBHelper

    val mMain: AppMain = AppMain.getInstance()

    private var adapterList: ArrayList<XmoveBloodPressure> = ArrayList()
    var currentDate = Date(System.currentTimeMillis());

    /**
     * Gives the X-axis length in whole seconds from the first to the last entry of adapterList, in
     * list order, or 0 when the list is empty; for readings at 08:00:00 and 08:30:00 it returns
     * 1800f, matching the X values built by the entry methods.
     */
    private fun getAxisMax(): Float {
        return if (adapterList.size > 0) {
            ((adapterList[adapterList.size - 1].dateTime.time - adapterList[0].dateTime.time) / 1000).toFloat()

        } else {
            0f
        }

    }

    /**
     * Posts a "menu-click" notification to the host activity, carrying the given id, the "_must"
     * flag "Y", and the uid and profileId copied from parameter; the info card uses it with
     * XmoveBPInfoFragment.TAG.
     */
    private fun sendMenuClick(id: String) {
        val param = AppNotifyData()
        param.setType("menu-click")
        param.setParam("id", id)
        param.setParam("_must", "Y")
        param.setParam("uid", parameter.getString("uid"))
        param.setParam("profileId", parameter.getString("profileId"))


        (activity as RasBaseFragmentActivity?)?.postMessage(
            AppDefine.NOTI_BUTTON_CLICK,
            param,
            0
        )
    }

    /**
     * When the pager reports "page-selected", the action bar is set again so that it shows this
     * page's title.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        if (data?.getType() == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Casts the host to MainActivity, so this fragment only works inside that activity; any
        // other host throws ClassCastException here.
        dbHelper = (activity as MainActivity).xmoveDBHelper

        setActionBarOn()

        // reverseLayout is true, so item 0 sits at the bottom and later items stack above it.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true))
        // EventBus throws if the same subscriber registers twice, so this call is paired with
        // unregister in onDestroyView; a re-created view then registers again without error.
        EventBus.getDefault().register(this)

        if (PreferencesUtils.reconnectable(activity as MainActivity)) {
            val state = KCTBluetoothManager.getInstance().connectState
            onServiceEventMainThread(MessageEvent("connect_state", state));
        }
        // The adapter must exist before setUpCurrentTime runs below, because that path calls
        // adapter.setData; a lateinit adapter read earlier would throw.
        adapter = BloodPressureAdapter(requireContext(), adapterList)
        binding.recyclerView.setAdapter(adapter)
        // The seek bars only display values; touches are consumed
        binding.highSeekBar.setOnTouchListener { _, _ -> true }
        binding.lowSeekBar.setOnTouchListener { _, _ -> true }

        // The picker's callback replaces currentDate and reloads that day through
        // setUpCurrentTime.
        binding.lvSelectDate.setOnClickListener {
            DatePickerDialog(requireContext(), currentDate) {
                currentDate = it
                setUpCurrentTime()
                log.v(TAG, "currentDate: " + it)
            }
        }

        binding.cvBPInfo.setOnClickListener { sendMenuClick(XmoveBPInfoFragment.TAG) }


        // This label shows the time the screen opened, not the time of a reading.
        binding.tvHeartDate.text = SimpleDateFormat("MMM. dd, yyyy · HH:mm", Locale.getDefault()).format(Date())
        currentDate = Date()
        log.v(TAG, "currentDate: " + currentDate)
        setUpCurrentTime()
        adapterList = dbHelper.getBloodPressure(currentDate)
        // These first-entry values are overwritten by the fetchDataFromDB call at the end of this
        // method, which shows the last entry instead.
        if (adapterList.isNotEmpty()) {
            adapter.setData(adapterList)
            adapter.notifyDataSetChanged()
            binding.highSeekBar.progress = adapterList[0].high
            binding.lowSeekBar.progress = adapterList[0].low
            binding.tvBloodPressureData.text = "${adapterList[0].high}/${adapterList[0].low}"
            setUpLineChart()
        }
        // The chart shows this text whenever setUpLineChart gives it null data for an empty list.
        // It is set after the first draw, and the fetchDataFromDB call that follows redraws with
        // it.
        binding.lineChart.setNoDataText("No data yet")
        binding.lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        binding.lineChart.setNoDataTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue))
        fetchDataFromDB()
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers on the main thread, so this handler can update the
     * views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        if (messageEvent?.getMessage() != null) {
            when (messageEvent.getMessage()) {
                "receive_data" -> {
                    LogHelper.logVerboseObject("RECEIVE_DATA : ", messageEvent.getObject(), log, TAG)
                }
                "blood_pressure" -> {
                    // The payload is a list: an empty String first means there is no data;
                    // otherwise items 0 and 1 must be Ints (high, low), or the casts throw. For
                    // [130, 85] the bars show 130 and 85 and the text reads "130/85".
                    val intent = messageEvent.getObject() as ArrayList<*>
                    if (intent[0] is String && intent[0] == "") {
                        log.v(TAG, (activity as MainActivity).getString(R.string.data_empty))
                    } else {
                        // The bars are set before updateData because updateData reads its values
                        // back from them. ProgressBar clamps progress to its range, so a reading
                        // above a bar's max is saved as that max.
                        binding.highSeekBar.progress = intent[0] as Int
                        binding.lowSeekBar.progress = intent[1] as Int
                        binding.tvBloodPressureData.text = "${intent[0] as Int}/${intent[1] as Int}"
                        Log.e(TAG, "Blood Pressure ${intent[0]} ${intent[1]}")
                        // The reading is stored as of now; fetchDataFromDB then shows the last
                        // stored reading of the selected date.
                        updateData()
                        fetchDataFromDB()
                        setUpLineChart()
                    }
                }
            }
        }
    }

    /**
     * Inflates without attaching to the container; the fragment manager attaches the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentXmoveBloodPressureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Reloads adapterList for currentDate and hands it to the adapter. With data it shows the
     * summary views and fills the text and bars from the last entry. With none it shows the
     * no-data label and puts "--" and zero bars. The chart is redrawn from the new list in both
     * cases.
     */
    private fun fetchDataFromDB() {
        adapterList = dbHelper.getBloodPressure(currentDate)
        adapter.setData(adapterList)
        if (adapterList.size > 0) {
            binding.tvNoDataYet.visibility = View.GONE
            binding.tvHeartDate.visibility = View.VISIBLE
            binding.tvBloodPressureData.visibility = View.VISIBLE
            binding.lvHighLowLabel.visibility = View.VISIBLE
            binding.lvBpRecordLabel.visibility = View.VISIBLE
            binding.tvHypertension.text = adapterList.last().high.toString()
            binding.tvHypotension.text = adapterList.last().low.toString()
            binding.highSeekBar.progress = adapterList.last().high
            binding.lowSeekBar.progress = adapterList.last().low
            binding.tvBloodPressureData.text = "${adapterList.last().high}/${adapterList.last().low}"
        } else {
            binding.tvNoDataYet.visibility = View.VISIBLE
            binding.tvHeartDate.visibility = View.GONE
            binding.tvBloodPressureData.visibility = View.GONE
            binding.lvHighLowLabel.visibility = View.GONE
            binding.lvBpRecordLabel.visibility = View.GONE
            binding.tvHypertension.text = "--"
            binding.tvHypotension.text = "--"
            binding.highSeekBar.progress = 0
            binding.lowSeekBar.progress = 0
        }
        setUpLineChart()
    }

    /**
     * Each point's X is whole seconds after the first entry, and its Y is the high value. Readings
     * at 08:00:00 (130) and 08:05:00 (125) give (0, 130) and (300, 125); Long division drops
     * milliseconds, so 1500 ms counts as 1.
     */
    private fun getHighLineEntries(): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        if (adapterList.size > 0) {
            val first = adapterList[0]
            var calId: Long
            for (i in adapterList.indices) {
                val data = (adapterList[i]).dateTime
                calId = (data.time - first.dateTime.time) / 1000
                entries.add(Entry(calId.toFloat(), adapterList[i].high.toFloat()))
            }
        }
        return entries
    }

    /**
     * Uses the same X values as the high line, so low points line up with high points taken at the
     * same time.
     */
    private fun getLowLineEntries(): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        if (adapterList.size > 0) {
            val first = adapterList[0]
            var calId: Long
            for (i in adapterList.indices) {
                val data = (adapterList[i]).dateTime
                calId = (data.time - first.dateTime.time) / 1000
                entries.add(Entry(calId.toFloat(), adapterList[i].low.toFloat()))
            }
        }
        return entries
    }

    /**
     * Returns 0 with no change when the fragment has no activity. Otherwise it asks the host for
     * the titled action bar, using the blood pressure title string.
     */
    private fun setActionBarOn(): Int {
        val main = (getActivity() as RasBaseFragmentActivity?) ?: return 0

        val param: AppNotifyData = AppNotifyData()
        param.setParam("title", getString(R.string.blood_pressure_and_oxygen))

        main.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", param)
        return 0
    }

    /**
     * Builds the orange high series and the blue low series, each with a gradient fill, from the
     * current adapterList. It then sets the chart's data, turns off zooming and dragging, and fits
     * the axes to the data.
     */
    private fun setUpLineChart() {
        val highSet = LineDataSet(getHighLineEntries(), "")
        highSet.color = ContextCompat.getColor((activity as MainActivity), R.color.circle_orange)
        highSet.setCircleColor(ContextCompat.getColor((activity as MainActivity), R.color.circle_orange))
        highSet.circleHoleColor = ContextCompat.getColor((activity as MainActivity), R.color.circle_orange)
        highSet.lineWidth = 2.0f
        highSet.circleRadius = 3f
        highSet.circleHoleRadius = 1f
        highSet.isHighlightEnabled = false
        highSet.highLightColor = Color.RED
        highSet.setDrawHighlightIndicators(true)
        highSet.setDrawFilled(true)
        highSet.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_graph_gradient_yellow)

        val lowSet = LineDataSet(getLowLineEntries(), "")
        lowSet.color = ContextCompat.getColor(requireContext(), R.color.blue_text_color)
        lowSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.blue_text_color))
        lowSet.circleHoleColor = ContextCompat.getColor(requireContext(), R.color.blue_text_color)
        lowSet.lineWidth = 2.0f
        lowSet.circleRadius = 3f
        lowSet.circleHoleRadius = 1f
        lowSet.isHighlightEnabled = false
        lowSet.highLightColor = Color.RED
        lowSet.setDrawHighlightIndicators(true)
        lowSet.setDrawFilled(true)
        lowSet.fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.line_graph_gradient_blue)

        val lineData = LineData(highSet, lowSet)
        lineData.setValueTextColor(0)


        // For an empty list the data is set to null, so the chart shows its no-data text instead
        // of empty series.
        if (adapterList.size > 0) {
            binding.lineChart.setData(lineData)
        } else {
            binding.lineChart.setData(null)
        }

        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDragEnabled(false)
        binding.lineChart.setScaleXEnabled(false)
        binding.lineChart.setScaleYEnabled(false)
        binding.lineChart.getLegend().setEnabled(false)
        binding.lineChart.setDescription(null)

        // Each redraw animates both axes over 1000 ms; every reload and every incoming reading
        // runs this again.
        binding.lineChart.animateXY(1000, 1000)
        binding.lineChart.getAxisLeft().setDrawLabels(true)
        binding.lineChart.getAxisLeft().setDrawAxisLine(false)
        binding.lineChart.getAxisLeft().setGridColor(
            ContextCompat.getColor(requireContext(), R.color.login_form_under_line)
        )
        // Both Y axes run from 0 to 120, or up to the highest reading when that is above 120.
        binding.lineChart.getAxisLeft().axisMinimum = 0f
        binding.lineChart.getAxisLeft().axisMaximum = maxOf(120f, lineData.yMax)
        binding.lineChart.getAxisLeft().granularity = 1f
        binding.lineChart.getAxisRight().setDrawLabels(false)
        binding.lineChart.getAxisRight().setDrawAxisLine(false)
        binding.lineChart.getAxisRight().setDrawGridLines(false)
        binding.lineChart.getAxisRight().axisMinimum = 0f
        binding.lineChart.getAxisRight().axisMaximum = maxOf(120f, lineData.yMax)
        binding.lineChart.getAxisRight().granularity = 1f


        // The X axis is hidden and spans 0 to getAxisMax, so the first reading is at the left edge
        // and the last at the right. A single reading gives a range of 0 to 0.
        binding.lineChart.getXAxis().setEnabled(false)
        binding.lineChart.getXAxis().axisMinimum = 0f
        binding.lineChart.getXAxis().axisMaximum = getAxisMax()
        binding.lineChart.getXAxis().setGranularityEnabled(true)
    }

    /**
     * Shows only the date part of currentDate, then reloads that day's readings. The date picker
     * and onActivityCreated both call it.
     */
    fun setUpCurrentTime() {
        val simpleDateFormat = SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault())
        binding.tvSelectDate.text = simpleDateFormat.format(currentDate)
        fetchDataFromDB()
    }

    /**
     * Builds a record stamped with the device clock's current time, not with currentDate.
     * Calendar.MONTH counts from 0, so 1 is added. The high and low values are taken from the seek
     * bars.
     */
    private fun updateData() {
        val data = XmoveBloodPressure()
        val cal = Calendar.getInstance()
        data.year = cal[Calendar.YEAR]
        data.month = cal[Calendar.MONTH] + 1
        data.day = cal[Calendar.DAY_OF_MONTH]
        data.hour = cal[Calendar.HOUR_OF_DAY]
        data.minute = cal[Calendar.MINUTE]
        data.second = cal[Calendar.SECOND]
        data.high = binding.highSeekBar.progress
        data.low = binding.lowSeekBar.progress
        // Reading xpWatch here resolves the lazy watch on first use, so a page without a passed
        // watch needs its pager's watch by this point.
        dbHelper.insertBloodPressure(data, xpWatch.user.userId)
        // Reloads the selected date after the insert, so a reading stored for today only appears
        // when currentDate is today.
        adapterList = dbHelper.getBloodPressure(currentDate)
        adapter.setData(adapterList)
        adapter.notifyDataSetChanged()
    }
}
