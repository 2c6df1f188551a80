package com.telvanex.xplorao2o.esim.ble

import android.app.Application
import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.qihoo.lpa.core.network.EventEntry
import com.telvanex.xpushapi.common.AppLog

/**
 * The Bluetooth link to the watch's eUICC for the eSIM pages. The LPA's command chunks are written
 * to the watch's eSIM characteristic and the chip's replies come back as notifications, which the
 * pages hand to LpaManager.processResponse.
 *
 * Flow: scan (pages pick the watch whose name holds its Bluetooth address) -> connect -> MTU request
 * -> notifyBle -> write. The enrollment state (QR codes, activation code, SM-DS events) is kept
 * here so it carries over from page to page.
 */
object BleFastManager {
    const val TAG = "BleFastManager"

    /** The watch's eSIM channel: the LPA writes to UUID_WRITE and reads replies from UUID_NOTIFY. */
    const val UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb"
    const val UUID_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb"
    const val UUID_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb"

    private const val REQUEST_MTU = 247
    /** ATT header bytes taken from each packet. */
    private const val ATT_HEADER = 3

    private val Log = AppLog.getInstance()

    /** Bytes one packet carries: 20 until a larger MTU is granted. */
    var packageSize = 20

    var qrCode: String? = null
    /** The watch's Bluetooth address from its QR code; the watch's advertised name contains it. */
    var macAddress: String? = null
    var activationCode: String? = null
    var eventEntry: List<EventEntry>? = null
    var eventEntryIndex = 0

    var bleDevice: BleDevice? = null
    var gatt: BluetoothGatt? = null
    private var connected = false

    var mBleScanListener: BleScanListener? = null
    var mBleConnectListener: BleConnectListener? = null
    var mBleMTUListener: BleMTUListener? = null
    var mBleNotifyListener: BleNotifyListener? = null
    /** The listener the notifications were last turned on for: a page asking again on the same link is answered once. */
    private var notifyingFor: BleNotifyListener? = null

    interface BleScanListener {
        fun onScanStarted(success: Boolean)
        fun onScaning(bleDevice: BleDevice?)
    }

    interface BleConnectListener {
        fun onStartConnect()
        fun onConnectFail(bleDevice: BleDevice?, exception: BleException?)
        fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int)
        fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int)
    }

    interface BleMTUListener {
        fun onSuccess(mtu: Int)
        fun onFail()
    }

    interface BleNotifyListener {
        fun onNotifySuccess()
        fun onNotifyFailure(exception: BleException?)
        fun onCharacteristicChanged(data: ByteArray)
    }

    /** [isDebug] turns the library's log on. */
    fun initBle(application: Application, isDebug: Boolean) {
        BleManager.getInstance().init(application)
        BleManager.getInstance().enableLog(isDebug)
    }

    fun scan() {
        Log.v(TAG, "scan()")
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                mBleScanListener?.onScanStarted(success)
            }

            override fun onScanning(bleDevice: BleDevice?) {
                mBleScanListener?.onScaning(bleDevice)
            }
        })
    }

    fun stopScan() {
        if (isScaning()) BleManager.getInstance().cancelScan()
    }

    fun isScaning(): Boolean = BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING

    /** Connects to [bleDevice]; once connected, a larger MTU is asked for. */
    fun connect() {
        val device = bleDevice ?: return
        BleManager.getInstance().connect(device, object : BleGattCallback() {
            override fun onStartConnect() {
                mBleConnectListener?.onStartConnect()
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.e(TAG, "onConnectFail: $exception")
                connected = false
                mBleConnectListener?.onConnectFail(bleDevice, exception)
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                this@BleFastManager.gatt = gatt
                connected = true
                mBleConnectListener?.onConnectSuccess(bleDevice, gatt, status)
                setMtu(device)
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                connected = false
                notifyingFor = null
                this@BleFastManager.gatt = null
                mBleConnectListener?.onDisConnected(isActiveDisConnected, device, gatt, status)
            }
        })
    }

    private fun setMtu(device: BleDevice) {
        BleManager.getInstance().setMtu(device, REQUEST_MTU, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                Log.e(TAG, "onSetMTUFailure: $exception")
                packageSize = 20
                mBleMTUListener?.onFail()
            }

            override fun onMtuChanged(mtu: Int) {
                packageSize = mtu - ATT_HEADER
                mBleMTUListener?.onSuccess(packageSize)
            }
        })
    }

    fun disConnect() {
        bleDevice?.let { BleManager.getInstance().disconnect(it) }
    }

    /** Whether the library holds a link to [bleDevice]. */
    fun isConnect(): Boolean = BleManager.getInstance().isConnected(bleDevice)

    /** Whether the last connect succeeded and no drop was reported since. */
    fun isBleConnect(): Boolean = connected

    /** Turns on the notifications that carry the eUICC's replies. */
    fun notifyBle() {
        val device = bleDevice ?: return
        if (notifyingFor != null && notifyingFor === mBleNotifyListener && isConnect()) return
        notifyingFor = mBleNotifyListener
        BleManager.getInstance().notify(device, UUID_SERVICE, UUID_NOTIFY, object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                mBleNotifyListener?.onNotifySuccess()
            }

            override fun onNotifyFailure(exception: BleException?) {
                notifyingFor = null
                mBleNotifyListener?.onNotifyFailure(exception)
            }

            override fun onCharacteristicChanged(data: ByteArray) {
                mBleNotifyListener?.onCharacteristicChanged(data)
            }
        })
    }

    /** Writes one LPA chunk as one packet (the LPA sizes its chunks to [packageSize]). */
    fun write(data: ByteArray?) {
        val device = bleDevice ?: return
        if (data == null) return
        BleManager.getInstance().write(device, UUID_SERVICE, UUID_WRITE, data, false, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            }

            override fun onWriteFailure(exception: BleException?) {
                Log.e(TAG, "onWriteFailure: $exception")
            }
        })
    }
}
