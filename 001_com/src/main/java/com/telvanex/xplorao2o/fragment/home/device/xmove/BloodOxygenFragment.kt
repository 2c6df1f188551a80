/*
 * Shows one day's blood-oxygen readings for a watch as a list, a latest-value label and seek bar,
 * and a line chart, and asks the connected watch to sync that day. Setup registers with EventBus,
 * creates the adapter, loads today's rows and sends the sync command. A "blood_oxygen" bus event
 * updates the value and calls fetchDataFromDB, which re-reads the database, toggles the
 * empty-state views and rebuilds the chart. adapterList is the shared state: each database read
 * replaces it, and the chart getters work out their points and axis range from it.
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
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveBloodOxygenBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.BloodOxygenAdapter
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xplorao2o.model.XmoveBloodOxygen
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BloodOxygenFragment(private val xpWatch: XPWatch = XPWatch()) : RasBaseFragment() {
    /**
     * Replaced, not changed in place, on every database read. The chart treats element 0 as the
     * start of the day's series and the last element as the latest reading.
     */
    private var adapterList = ArrayList<XmoveBloodOxygen>()
    /**
     * The day whose readings are listed and requested from the watch. The date picker changes it.
     */
    var currentDate = Date(System.currentTimeMillis())

    private lateinit var dbHelper: XmoveDBHelper
    private lateinit var binding: FragmentXmoveBloodOxygenBinding
    private lateinit var adapter: BloodOxygenAdapter

    val TAG : String = "BloodOxygenFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentXmoveBloodOxygenBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarOn()

        // With reverseLayout set to true, adapter position 0 is drawn at the bottom. The last
        // reading in adapterList therefore appears at the top.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,true)
        // Casts the host to MainActivity, so the fragment can only be hosted there. Any other host
        // throws here.
        dbHelper = (activity as MainActivity).xmoveDBHelper

        //register eventbus
        EventBus.getDefault().register(this)
        // The current connection state is delivered through the same handler that bus events use.
        if (PreferencesUtils.reconnectable(activity as MainActivity)) {
            val connectState = KCTBluetoothManager.getInstance().connectState
            onServiceEventMainThread(MessageEvent("connect_state", connectState))
        }


        // The adapter must be assigned before setUpCurrentTime runs below. fetchDataFromDB uses
        // the lateinit adapter, which would throw if it were still unset.
        adapter = BloodOxygenAdapter(requireContext(),adapterList)
        binding.recyclerView.adapter = adapter

        // the seek bar only displays the value, so touches are swallowed
        binding.bmpSeekBar.setOnTouchListener { _, _ -> true }

        binding.lvSelectDate.setOnClickListener{

            // The picker starts at currentDate. Picking a date reloads the list and sends a new
            // sync request for that day.
            DatePickerDialog(requireContext(),currentDate){
                currentDate = it
                setUpCurrentTime()
                log.v(TAG,"currentDate: $currentDate")
            }
        }

        // Shows the time the screen was opened, not the time of any reading.
        binding. tvHeartDate.text = SimpleDateFormat("MMM. dd, yyyy · HH:mm", Locale.getDefault()).format(Date())
        //load date
        currentDate = Date()
        log.v(TAG,"currentDate: $currentDate")
        // Fills the date label, loads the stored rows and asks the watch for fresh data.
        setUpCurrentTime()


        binding.cvBOInfo.setOnClickListener{
            sendMenuClick(XmoveBOInfoFragment.TAG)
        }

        adapterList = dbHelper.getBloodOxygen(currentDate)
        if (adapterList.isNotEmpty()){
            adapter.setData(adapterList)
            adapter.notifyDataSetChanged()

            // The last element is taken as the latest reading, for both the label and the seek bar
            // position.
            binding.tvBloodOxygen.text = adapterList.last().blood.toString()
            binding.bmpSeekBar.progress = adapterList.last().blood
            setUpLineChart()
        }

        // This text is shown whenever setUpLineChart sets the chart data to null.
        binding.lineChart.setNoDataText("No data yet")
        binding.lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(),R.color.gray))
        binding.lineChart.setNoDataTextTypeface(ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue))

    }

    /**
     * Posts a "menu-click" notification carrying the target screen id and this fragment's uid and
     * profileId parameters. Nothing is posted if the fragment is detached.
     */
    private fun sendMenuClick(id: String){
        val notiData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        notiData.setParam("uid", parameter.getString("uid"))
        notiData.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) {
            (this.activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notiData, 0)
        }
    }

    override fun onDestroyView() {
        // Balances the register call in onActivityCreated. Otherwise bus events could arrive after
        // the binding's views are gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Updates the label and the list first, then sends the sync command. BLE devices get sync type
     * 2 plus the day formatted as "MMM. dd, yyyy". MTK devices get the heart pack. For any other
     * device type, value stays null and null is passed on.
     */
    fun setUpCurrentTime() {
        val dateFormat = SimpleDateFormat("MMM. dd, yyyy", Locale.getDefault())
        binding.tvSelectDate.text = dateFormat.format(currentDate)

        fetchDataFromDB()

        var value: ByteArray? = null
        if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
            value = BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(
                2, dateFormat.format(
                    currentDate
                ))
        } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
            value = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKHeart_pack()
        }
        KCTBluetoothManager.getInstance().sendCommand_a2d(value)
    }

    /**
     * Creates a single dataset from lineEntries with value labels hidden. When adapterList is
     * empty, the data is set to null so the no-data text shows. The Y axis is fixed at 0 to 100,
     * and zoom, drag and scaling are all turned off.
     */
    private fun setUpLineChart(){
        // create a dataset
        val set1 = LineDataSet(lineEntries, "")
        set1.color = ContextCompat.getColor(requireContext(),R.color.blue_text_color)
        set1.setCircleColor(ContextCompat.getColor(requireContext(),R.color.blue_text_color))
        set1.setCircleHoleColor(ContextCompat.getColor(requireContext(),R.color.blue_text_color))
        set1.lineWidth = 2f
        set1.circleRadius = 3f
        set1.circleHoleRadius = 1f
        set1.isHighlightEnabled = false
        set1.highLightColor = Color.RED
        set1.setDrawHighlightIndicators(true)
        set1.setDrawFilled(true)
        set1.fillDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.line_graph_gradient_blue)
        val data = LineData(set1)
        data.setValueTextColor(Color.TRANSPARENT)
        // The chart is filled only when there are rows. Otherwise clearing the data lets the "No
        // data yet" text appear.
        if (adapterList.size > 0){
            binding.lineChart.data = data

        } else {
            binding.lineChart.data = null

        }


        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.isDragEnabled=false
        binding.lineChart.setScaleXEnabled(false)
        binding.lineChart.setScaleYEnabled(false)
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.description = null
        binding.lineChart.animateXY(1000, 1000)


        //Left axis settings
        binding.lineChart.axisLeft.setDrawLabels(true)
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        binding.lineChart.axisLeft.gridColor = ContextCompat.getColor(requireContext(),R.color.login_form_under_line)
        binding.lineChart.axisLeft.axisMinimum = 0f
        binding.lineChart.axisLeft.axisMaximum = 100f
        binding.lineChart.axisLeft.granularity = 1f


        //Right axis settings
        binding.lineChart.axisRight.setDrawLabels(false)
        binding.lineChart.axisRight.setDrawAxisLine(false)
        binding.lineChart.axisRight.setDrawGridLines(false)
        binding.lineChart.axisRight.axisMinimum = 0f
        binding.lineChart.axisRight.granularity = 1f

        //X Axis settings

        binding.lineChart.xAxis.isEnabled = false
        binding.lineChart.xAxis.axisMinimum = 0f
        // The X range runs from 0 to the span of the readings in seconds, as computed by axisMax.
        binding.lineChart.xAxis.axisMaximum = axisMax
        binding.lineChart.xAxis.isGranularityEnabled = true

    }

    /**
     * X is the number of seconds since the first reading in adapterList, and Y is the blood value.
     * For example, readings at 08:00:00 of 97 and at 08:05:30 of 95 give the points (0, 97) and
     * (330, 95). An empty list gives no entries.
     */
    private val lineEntries: ArrayList<Entry>
        get() {
            val entries = ArrayList<Entry>()
            if (adapterList.isNotEmpty()){
                val firstEntry = adapterList[0]
                for (data in adapterList){
                    val timeStamp = (data.dateTime.time - firstEntry.dateTime.time) / 1000
                    entries.add(Entry(timeStamp.toFloat(),data.blood.toFloat()))
                }
            }

            return entries
        }

    /**
     * The number of seconds between the first and last reading. A single reading gives 0, and an
     * empty list also gives 0.
     */
    private val axisMax: Float
        get() {
            return if (adapterList.isNotEmpty()){
                val dataTime = (adapterList[adapterList.size - 1].dateTime.time - adapterList[0].dateTime.time) / 1000
                dataTime.toFloat()
            } else 0f

        }

    /**
     * Sets the action-bar title through the host's side menu. It returns 0 both when the host is
     * missing and after setting the title.
     */
    private fun setActionBarOn():Int {
        val rfa = activity as RasBaseFragmentActivity? ?: return 0
        val notiData = AppNotifyData()
        notiData.setParam("title", getString(R.string.blood_pressure_and_oxygen))
        rfa.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", notiData)
        return 0
    }

    /**
     * Re-applies the title on "page-selected" so that the bar shows this screen's title again.
     * Every other event type is ignored.
     */
    override fun notifyEvent(notiData: AppNotifyData?) {
        when (notiData?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
            else -> {}
        }
    }

    /**
     * Runs on the main thread, so it can update views directly. Messages with a null text are
     * dropped, and message types without a branch do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(messageEvent: MessageEvent?) {
        if (messageEvent?.message == null) return
        when (messageEvent.message) {
            "receive_data" -> {
                LogHelper.logVerboseObject("RECEIVE_DATA : ",messageEvent.`object`,log,TAG)
            }
            "blood_oxygen" -> if (messageEvent.`object` is String && messageEvent.`object` == "") {
                log.v(
                    TAG,
                    (activity as MainActivity).getString(R.string.data_empty)
                )
            } else {
                // Any payload other than the empty string must be an Int. Any other type makes
                // this cast throw.
                val blood = messageEvent.`object` as Int
                binding.tvBloodOxygen.text = blood.toString()
                binding.bmpSeekBar.progress = blood
                Log.e(TAG, "Blood oxygen " + messageEvent.`object`)
                //Reload data from db
                fetchDataFromDB()
            }
        }
    }


    /**
     * Reloads the rows for currentDate, pushes them to the adapter, switches between the data
     * views and the "no data" text, and then rebuilds the chart.
     */
    private fun fetchDataFromDB(){
        adapterList = dbHelper.getBloodOxygen(currentDate)
        adapter.setData(adapterList)
        adapter.notifyDataSetChanged()
        if (adapterList.isNotEmpty()){
            binding.tvBloodOxygen.text = adapterList.last().blood.toString()
            binding.bmpSeekBar.progress = adapterList.last().blood
            binding.tvNoDataYet.visibility = View.GONE
            binding.tvHeartDate.visibility = View.VISIBLE
            binding.tvBloodOxygen.visibility = View.VISIBLE
            binding.tvOxygenLabel.visibility = View.VISIBLE
            binding.lvBoRecordLabel.visibility = View.VISIBLE
            binding.bloodOxygenCurve.visibility = View.VISIBLE
        } else {
            // The seek bar is reset to 0 because no reading exists for this day.
            binding.bmpSeekBar.progress = 0
            binding.tvNoDataYet.visibility = View.VISIBLE
            binding.tvHeartDate.visibility = View.GONE
            binding.tvBloodOxygen.visibility = View.GONE
            binding.tvOxygenLabel.visibility =View.GONE
            binding.lvBoRecordLabel.visibility = View.GONE
            binding.bloodOxygenCurve.visibility = View.GONE
        }
        setUpLineChart()
    }
}
