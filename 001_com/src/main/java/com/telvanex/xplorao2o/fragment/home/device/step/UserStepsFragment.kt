/*
 * Shows a user's step history as two line charts: the last seven days with weekday labels, and six
 * months with month labels. When the view is created, both charts are styled once. Then the uid is
 * read from the fragment's parameter, and the user and step objects are fetched from the hosting
 * MainActivity. After that the side menu is set and updateUI fills the charts. A "page-selected"
 * notification repeats the menu and chart refresh. The binding, mUser and mUserStep are lateinit,
 * so onCreateView and startFragment must run before updateUI or setActionBarOn touch them.
 */
package com.telvanex.xplorao2o.fragment.home.device.step

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.CustomMarkerView
import com.telvanex.xplorao2o.databinding.FragmentUserStepsBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.model.XPStepItem
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPUserStep
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Calendar

/**
 * Holds the step data for one uid and draws it into the day chart (stepChart) and the month chart
 * (stepChart1).
 */
class UserStepsFragment : RasBaseFragment() {
    val TAG = "UserStepsFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Assigned in onCreateView; every chart method reads it, so they must not run before the view
     * exists.
     */
    lateinit var binding: FragmentUserStepsBinding

    /**
     * Filled in startFragment from the "uid" key; it is also the key for both MainActivity
     * lookups.
     */
    var uid     = ""
    /**
     * Copied from mUser.file.id and sent to the side menu as "profileId".
     */
    var profileId = ""
    lateinit var mUser: XPUser
    /**
     * Supplies the daySteps and monthSteps lists that updateUI slices for the two charts.
     */
    lateinit var mUserStep: XPUserStep

    // Fragment Lifecycles >>

    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        (getActivity() as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        super.onStop()
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState previously saved state, if any
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, log, TAG)

        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, TAG)
        AppLogger.recordScreenView(activity as MainActivity, TAG, "User Steps Page")

        // With no arguments mNum becomes 1; with arguments but no "num" key it becomes 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares one value and the latest
         * newInstance or onCreate call sets it.
         */
        var mNum = 0

        /**
         * Create a new instance of UserStepsFragment, providing "num"
         * as an argument.
         */
        fun newInstance(num: Int): UserStepsFragment {
            val f = UserStepsFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Charts are styled before startFragment fills them, so data is never drawn onto an
        // unstyled chart.
        setupLayout(savedInstanceState)
        startFragment()
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("setupLayout:", savedInstanceState, log, TAG)
        setupChart()
    }

    private fun startFragment() {
        // uid must be set first, because both MainActivity lookups below are keyed by it.
        uid = parameter.getString("uid")
        mUser = (activity as MainActivity).getUIObjectUserInfo(uid)
        mUserStep = (activity as MainActivity).getUIObjectUserSteps(uid)
        // Must be set before setActionBarOn, which passes profileId to the side menu.
        profileId = mUser.file.id

        log.v(TAG, "[$uid]mUserStep=${mUserStep}")
        log.v(TAG, "[$uid]mUserStep:timeSteps=${mUserStep.timeSteps}")
        log.v(TAG, "[$uid]mUserStep:monthSteps=${mUserStep.monthSteps}")
        log.v(TAG, "[$uid]mUserStep:daySteps=${mUserStep.daySteps}")

        setActionBarOn()
        updateUI()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)
        val type = data?.type ?: ""
        // A null notification gives an empty type and is ignored; only "page-selected" triggers a
        // redraw.
        if (type == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }

    private fun sendMenuClick(id: String) {
        val msg = AppNotifyData("menu-click")
        msg.setParam("id", id)
        msg.setParam("uid", uid)
        msg.setParam("_must", "Y")

        val main = activity as RasBaseFragmentActivity
        main.postMessage(AppDefine.NOTI_BUTTON_CLICK, msg, 0)
    }

    /**
     * Builds the side menu from the config entry "pg_user_steps", with this user's profileId and
     * the step title. The returned value is always 0.
     */
    private fun setActionBarOn(): Int {
        val main = activity as RasBaseFragmentActivity

        val config = mMain.config
        val menu = config.getString("pg_user_steps")

        val msg = AppNotifyData()
        msg.setParam("profileId", profileId)
        msg.setParam("title", getString(R.string.actionbar_title_label_user_step))
        main.setSideMenu(menu, msg)

        return 0
    }

    fun prepareRequest() {}
    fun finishRequest() {}

    /**
     * Both charts get the same settings: no touch gestures, no legend, no description, and hidden
     * axes with both y axes starting at 0 and a granularity of 1. Each chart has its own
     * CustomMarkerView, which shows the value of a tapped point.
     */
    private fun setupChart() { // Day Chart

        // no touch gesture
        binding.stepChart.setScaleEnabled(false)     // scale enabled
        binding.stepChart.setPinchZoom(false)        // pinch zoom
        binding.stepChart.setDragEnabled(false)      // drag enabled
        binding.stepChart.setScaleXEnabled(false)    // x axis scale enabled
        binding.stepChart.setScaleYEnabled(false)    // y axis scale enabled

        // Legend
        binding.stepChart.legend.isEnabled = false // default true

        // Axis Style
        val rightAxis = binding.stepChart.axisRight   // y axis
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawAxisLine(false)              // draw right y axis line
        rightAxis.setDrawGridLines(false)             // horizontal grid lines
        rightAxis.axisMinimum = 0f          // start at 0

        val leftAxis = binding.stepChart.axisLeft     // y axis
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawAxisLine(false)               // draw left y axis line
        leftAxis.setDrawGridLines(false)              // horizontal grid lines
        leftAxis.axisMinimum = 0f

        val xAxis = binding.stepChart.xAxis    // x axis
        xAxis.isEnabled = false                       // default true


        binding.stepChart.description = null
        binding.stepChart.axisLeft.granularity = 1f
        binding.stepChart.axisRight.granularity = 1f

        // Marker View
        val mv = CustomMarkerView(context, R.layout.chart_custom_marker_1)
        mv.setChartView(binding.stepChart) // For displaying marker

        binding.stepChart.marker = mv

        // Month Chart

        // no touch gesture
        binding.stepChart1.setScaleEnabled(false)     // scale enabled
        binding.stepChart1.setPinchZoom(false)        // pinch zoom
        binding.stepChart1.setDragEnabled(false)      // drag enabled
        binding.stepChart1.setScaleXEnabled(false)    // x axis scale enabled
        binding.stepChart1.setScaleYEnabled(false)    // y axis scale enabled

        // Legend
        binding.stepChart1.legend.isEnabled = false // default true

        // Axis Style
        val rightAxis1 = binding.stepChart1.axisRight   // y axis
        rightAxis1.setDrawLabels(false)
        rightAxis1.setDrawAxisLine(false)              // draw right y axis line
        rightAxis1.setDrawGridLines(false)             // horizontal grid lines
        rightAxis1.axisMinimum = 0f          // start at 0

        val leftAxis1 = binding.stepChart1.axisLeft     // y axis
        leftAxis1.setDrawLabels(false)
        leftAxis1.setDrawAxisLine(false)               // draw left y axis line
        leftAxis1.setDrawGridLines(false)              // horizontal grid lines
        leftAxis1.axisMinimum = 0f

        val xAxis1 = binding.stepChart1.xAxis    // x axis
        xAxis1.isEnabled = false                       // default true


        binding.stepChart1.description = null
        binding.stepChart1.axisLeft.granularity = 1f
        binding.stepChart1.axisRight.granularity = 1f

        // Marker View
        val mv1 = CustomMarkerView(context, R.layout.chart_custom_marker_1)
        mv1.setChartView(binding.stepChart1) // For displaying marker

        binding.stepChart1.marker = mv1
    }

    /**
     * Draws one point per item, with x as the list index and y as the step count, and writes each
     * point's label into tvWeek1 to tvWeek7. More than seven items would run past weekLabels and
     * throw.
     */
    private fun setStepChartGraph(steps: ArrayList<XPStepItem>) {
        binding.stepChart.invalidate()
        // Clears the previous data so repeated updateUI calls replace the line instead of adding
        // to it.
        binding.stepChart.clear()

        val values = ArrayList<Entry>()
        val weekLabels = listOf(binding.tvWeek1, binding.tvWeek2, binding.tvWeek3, binding.tvWeek4, binding.tvWeek5, binding.tvWeek6, binding.tvWeek7)

        steps.forEachIndexed { i, stepItem ->
            val year = stepItem.key.split("-")[0].toInt()
            val month = stepItem.key.split("-")[1].toInt()
            val day = stepItem.key.split("-")[2].toInt()

            val date = Calendar.getInstance()
            date.set(Calendar.YEAR, year)
            // Calendar months are zero-based, so a key month of 3 becomes Calendar.MONTH 2.
            date.set(Calendar.MONTH, month - 1)
            date.set(Calendar.DATE, day)
            // Indices 0 to 5 show the weekday abbreviation ("EEE"), and the seventh point is
            // always labelled with the "today" string, whatever its key holds.
            if (i != 6) {
                (weekLabels[i] as TextView).text = AppUtil.getStringDate(date.timeInMillis/1000, "EEE").uppercase()
            } else {
                (weekLabels[i] as TextView).text = getString(R.string.common_today).uppercase()
            }
            values.add(Entry(i.toFloat(), stepItem.step.toFloat()))
        }

        val set1 = LineDataSet(values, "steps")
        set1.color = resources.getColor(R.color.yellow_orange, (activity as MainActivity).theme)
        set1.setCircleColor(resources.getColor(R.color.yellow_orange, (activity as MainActivity).theme))
        set1.setCircleHoleColor(resources.getColor(R.color.yellow_orange, (activity as MainActivity).theme))
        val data = LineData()
        data.addDataSet(set1)
        // Transparent value text hides the numbers above the points; step values appear only
        // through the marker.
        data.setValueTextColor(Color.TRANSPARENT)

        binding.stepChart.data = data
        binding.stepChart.invalidate()
        binding.stepChart.animateXY(1000, 1000)
    }

    /**
     * Same drawing as setStepChartGraph, but on stepChart1 with six month labels (tvMonth1 to
     * tvMonth6). Only the month part of each key is used, so every label is placed in the current
     * year.
     */
    private fun setStepChartGraph1(steps: ArrayList<XPStepItem>) {
        binding.stepChart1.invalidate()
        binding.stepChart1.clear()

        val values = ArrayList<Entry>()
        val monthLabels = listOf(binding.tvMonth1, binding.tvMonth2, binding.tvMonth3, binding.tvMonth4, binding.tvMonth5, binding.tvMonth6)
        steps.forEachIndexed { i, stepItem ->
            val month = stepItem.key.split("-")[1].toInt()
            val date = Calendar.getInstance()
            // Only the month is set, on a calendar that starts from the current date. The day is
            // moved to the 1st first, so a shorter month cannot roll over into the next month.
            date.set(Calendar.DATE, 1)
            date.set(Calendar.MONTH, month - 1)
            (monthLabels[i] as TextView).text = AppUtil.getStringDate(date.timeInMillis/1000, "MMM").uppercase()
            values.add(Entry(i.toFloat(), stepItem.step.toFloat()))
        }

        val set1 = LineDataSet(values, "steps")
        set1.color = resources.getColor(R.color.yellow_orange, (activity as MainActivity).theme)
        set1.setCircleColor(resources.getColor(R.color.yellow_orange, (activity as MainActivity).theme))
        set1.setCircleHoleColor(resources.getColor(R.color.yellow_orange, (activity as MainActivity).theme))
        val data = LineData()
        data.addDataSet(set1)
        data.setValueTextColor(Color.TRANSPARENT)

        binding.stepChart1.data = data
        binding.stepChart1.invalidate()
        binding.stepChart1.animateXY(1000, 1000)
    }

    /**
     * Slices the stored lists and redraws both charts. Any exception, such as a list shorter than
     * the indices read, is printed and ends the update. A chart already drawn by then keeps its
     * new data.
     */
    fun updateUI() {

        try {
            // Total Steps
            binding.cvWeeklyUnit.visibility = View.VISIBLE

            // Day Step - 7day
            val daySteps= mUserStep.daySteps
            val daySteps7Day = ArrayList<XPStepItem>()
            // An empty list skips the slice, so the chart below is simply cleared. A non-empty
            // list needs at least 31 items, because indices 24 to 30 are read, which are the last
            // seven of a 31-item list.
            if (daySteps.size > 0) {
                for (i in 24..30) {
                    daySteps7Day.add(daySteps.get(i))
                }
            }

            // Index 6 of this slice comes from daySteps[30], which setStepChartGraph labels as
            // today.
            setStepChartGraph(daySteps7Day)

            // Month Step - 6month
            val monthSteps6month = ArrayList<XPStepItem>()
            // Index 0 is skipped and indices 1 to 6 are read, so a non-empty monthSteps needs at
            // least seven items.
            if (mUserStep.monthSteps.size > 0) {
                for (i in 1..6) {
                    monthSteps6month.add(mUserStep.monthSteps.get(i))
                }
            }

            setStepChartGraph1(monthSteps6month)

        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
}
