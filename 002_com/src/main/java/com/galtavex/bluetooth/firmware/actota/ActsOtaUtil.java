/*
 * Performs an over-the-air firmware transfer through the OTA SDK, reusing the GATT connection
 * already held by the shared UteBleClient. startOTA builds a fresh BLE device and OTAManager, then
 * connects the OTA service on a background thread. It routes GATT notifications and write results
 * to that device through a callback listener. The OTA flow then runs as connect, prepare after 200
 * ms, upgrade 1 s after the prepared state, and release 200 ms after the transferred state. Every
 * SDK status, progress value and failure is sent as a Message to a main-looper Handler, which
 * passes it to the single BleOTAListener. mOTAStatus and the connector/manager pair are shared
 * state that releaseOTA resets.
 */
package com.galtavex.bluetooth.firmware.actota;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.actions.aticonsota.OTAManager;
import com.actions.aticonsota.OtaStatus;
import com.actions.ibluz.device.bluzdevice.BluzDeviceBle;
import com.actions.ibluz.factory.BluzDeviceFactory;
import com.actions.ibluz.factory.IBluzDevice;
import com.actions.ibluz.util.RemoteStatus;
import com.galtavex.bluetooth.UTEService;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.GattCallbackListener;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.HashMap;
import java.util.UUID;

public class ActsOtaUtil {
  /**
   * These are the int states handed to BleOTAListener.onOtaStatus, carried in msg.arg1. They are a
   * separate number space from the msg.what codes below, so the matching values do not clash.
   */
  public static final int OTA_STATE_UNKNOWN = 0;
  public static final int OTA_STATE_IDLE = 1;
  public static final int OTA_STATE_PREPARING = 2;
  public static final int OTA_STATE_PREPARED = 3;
  public static final int OTA_STATE_TRANSFERRING = 4;
  public static final int OTA_STATE_TRANSFERRED = 5;

  /**
   * These are msg.what codes understood only by mHandler.
   */
  private static final int ON_OTA_STATE_MSG = 3;
  private static final int ON_OTA_PROGRESS_MSG = 4;
  private static final int ON_OTA_ERROR_MSG = 5;
  private static final int PREPARE_MSG = 2;
  private static final int RELEASE_OTA_MSG = 1;
  private static final String BLE_UUID_SERVICE = "e49a25f8-f69a-11e8-8eb2-f2801f1b9fd1";
  private static final String BLE_UUID_SERVICE_READ = "e49a28e1-f69a-11e8-8eb2-f2801f1b9fd1";
  private static final String BLE_UUID_SERVICE_WRITE = "e49a25e0-f69a-11e8-8eb2-f2801f1b9fd1";
  /**
   * The first caller's context is kept for the singleton's whole life, and every later context
   * argument is ignored.
   */
  private static UUID CLIENT_CHARACTERISTIC_CONFIGURATION =
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  private static boolean isUpgrading = false;
  private static ActsOtaUtil instance;
  private UteBleClient mUteBleClient;
  private UteBleConnection mUteBleConnection;
  private IBluzDevice mBluzConnector;
  private OTAManager mOTAManager;
  private OtaStatus mOTAStatus = OtaStatus.STATE_IDLE;
  private Context mContext;
  private String TAG = "ActsOtaUtil---";
  private BleOTAListener mBleOTAListener;
  private String filePath;
  private BroadcastReceiver mReceiver;


  /**
   * Takes its BLE client and connection from UTEService, so UTEService must already hold a client
   * before the first getInstance.
   */
  private ActsOtaUtil(Context context) {
    this.mContext = context;
    LogUtils.i(TAG, "升级工具初始化");
    mUteBleClient = UTEService.getInstance().getBleClient();
    mUteBleConnection = mUteBleClient.getUteBleConnection();
  }

  /**
   * If the first call gets a null context, nothing is created and null is returned. A later call
   * with a context can still create the instance.
   */
  public synchronized static ActsOtaUtil getInstance(Context context) {
    if (instance == null) {
      if (context == null) {
        LogUtils.i("The provided context must not be null!");
      } else {
        instance = new ActsOtaUtil(context);
      }
    }
    return instance;
  }

  /**
   * The listener replaces any earlier one. Events still queued in mHandler from a previous run go
   * to the new listener.
   */
  public void startOTA(String pathname, BleOTAListener bleOTAListener) {
    mBleOTAListener = bleOTAListener;
    startOTA(pathname);
  }

  private void startOTA(String pathname) {
    LogUtils.i(TAG, "开始升级 mOTAStatus=" + mOTAStatus);
    filePath = pathname;
    // An empty path fails through onFail. The listener's onOTAError gets code 0, and the 6 is only
    // logged.
    if (TextUtils.isEmpty(filePath)) {
      LogUtils.i(TAG, "文件路径为空，返回失败");
      onFail(6, 0, "文件路径为空");
      return;
    }
    LogUtils.i(TAG, "开始升级 filePath=" + filePath);
    // The state is reset to idle because prepare() only proceeds from STATE_IDLE.
    mOTAStatus = OtaStatus.STATE_IDLE;
    //准备升级
    LogUtils.i(TAG, "开始升级");
    initBluzDevice();

    // connectService runs off the calling thread. Its results come back through
    // mOnServiceConnectListener, which hands off to the main thread by posting PREPARE_MSG.
    new Thread() {
      @Override
      public void run() {
        super.run();
        connectService();
      }
    }.start();
  }

  @SuppressLint("MissingPermission")
  private void connectService() {
    BluetoothGatt gatt = UteBleClient.getUteBleClient().getBluetoothGatt();
    LogUtils.i(TAG, "connectService mGatt=" + gatt);
    HashMap<String, UUID> uuidMap = new HashMap<>();
    // The GATT callback listener is installed before connecting so that notifications arriving
    // during service setup already reach mBluzConnector.
    mUteBleConnection.setOnGattCallbackListener(mCharacteristicChangedListener);
    uuidMap.put("keyServiceUUID", UUID.fromString(BLE_UUID_SERVICE));
    uuidMap.put("keyReadCharacteristicUUID", UUID.fromString(BLE_UUID_SERVICE_READ));
    uuidMap.put("keyWriteCharacteristicUUID", UUID.fromString(BLE_UUID_SERVICE_WRITE));
    mBluzConnector.connectServiceAndCharacteristic(uuidMap, gatt, mOnServiceConnectListener);
  }

  /**
   * Only an active transfer is cancelled. In any other state the call does nothing.
   */
  public void cancelOTA() {
    if (mOTAStatus == OtaStatus.STATE_TRANSFERRING) {
      LogUtils.i(TAG, "取消升级");
      releaseOTA();
    }
  }

  /**
   * Resets everything shared: the manager is released and nulled, the connector reference is
   * dropped, the state returns to idle, and GATT callbacks are detached. With the connector null,
   * mCharacteristicChangedListener forwards nothing more.
   */
  private void releaseOTA() {
    LogUtils.i(TAG, "releaseOTA");
    if (mOTAManager != null) {
      mOTAManager.release();
      mOTAManager = null;
    }
    if (mBluzConnector != null) {
      mBluzConnector = null;
    }
    mOTAStatus = OtaStatus.STATE_IDLE;
    isUpgrading = false;
    mUteBleConnection.setOnGattCallbackListener(null);
  }


  /**
   * Every start tears down any previous connector and manager, then builds a new pair. The new
   * OTAManager is bound to the new connector's IO and reports to mOTAListener.
   */
  private void initBluzDevice() {
    if (mBluzConnector != null) {
      mBluzConnector.release();
    }
    if (mOTAManager != null) {
      mOTAManager.cancel();
      mOTAManager.release();
    }
    mBluzConnector = BluzDeviceFactory.getDevice(mContext, "BLE");
    mBluzConnector.setAutoConnectDataChanel(false);
    mOTAManager = new OTAManager(mContext, mBluzConnector.getIO());
    mOTAManager.setOTAListener(mOTAListener);
  }

  private void prepare() {
    if (mOTAStatus == OtaStatus.STATE_IDLE) {
      LogUtils.i(TAG, "Prepare path=" + filePath);
      // A failed setOTAFile is only logged, and prepare() is still called on the manager.
      if (filePath.length() == 0) {
        LogUtils.i(TAG, "请先设置OTA文件，再开始！");
        return;
      }
      boolean readFile = mOTAManager.setOTAFile(filePath);
      LogUtils.i(TAG, "Prepare readFile=" + readFile);
      if (!readFile) {
        LogUtils.i(TAG, "无法读取OTA文件！");
      }
      mOTAManager.prepare();
    } else {
      LogUtils.i(TAG, "状态异常，请稍后！");
    }
  }

  /**
   * 主动开始升级
   */
  private void upgrade() {
    if (mOTAManager != null) {
      mOTAManager.upgrade();
    }
  }

  /**
   * The status value only appears in the log. Only errorCode and errorMsg reach the listener, and
   * they arrive on the main thread through ON_OTA_ERROR_MSG.
   */
  private void onFail(int status, int errorCode, String errorMsg) {
    LogUtils.e(TAG, "onFail " + status + "," + mBleOTAListener);
    final Message msg = new Message();
    msg.what = ON_OTA_ERROR_MSG;
    msg.arg1 = errorCode;
    msg.obj = errorMsg;
    mHandler.sendMessage(msg);
  }

  private final IBluzDevice.OnServiceConnectListener mOnServiceConnectListener = new IBluzDevice.OnServiceConnectListener() {
    @Override
    public void onServiceConnected() {
      LogUtils.i(TAG, "OTA SDK 设置通知成功 onServiceConnected. mtu=" + SPUtil.getInstance().getPhoneMtu());
      // The connector uses the phone MTU stored in SPUtil. Preparation is then deferred 200 ms
      // through the handler, so prepare() runs on the main thread.
      mBluzConnector.setMtu(SPUtil.getInstance().getPhoneMtu());

      mHandler.sendEmptyMessageDelayed(PREPARE_MSG, 200);
    }

    @Override
    public void onServiceConnectFail() {
      LogUtils.i(TAG, "OTA SDK 设置通知失败 onServiceConnectFail");
      if (mOTAManager != null) {
        mOTAManager.release();
        mOTAManager = null;
      }
      mOTAStatus = OtaStatus.STATE_IDLE;
      releaseOTA();
      onFail(3, 0, "onServiceConnectFail");
    }
  };
  public GattCallbackListener mCharacteristicChangedListener = new GattCallbackListener() {
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      if (mBluzConnector != null) {
        // Only notifications from the OTA read characteristic go to the connector. Changes on any
        // other characteristic of the shared connection are ignored.
        if (characteristic.getUuid().equals(UUID.fromString(BLE_UUID_SERVICE_READ))) {
          mBluzConnector.readIndicator(characteristic);
        }
      }
    }

    public void onConnectionStateChange(int newState) {

    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
      if (mBluzConnector != null) {
        mBluzConnector.onWrite(gatt, characteristic, status);
      }
    }
  };

  private final OTAManager.OTAListener mOTAListener = new OTAManager.OTAListener() {
    @Override
    public void onWriteBytes(int len) {
    }

    @Override
    public void onRemoteStatusReceived(RemoteStatus status) {
      LogUtils.i(TAG, "OTAListener-- onRemoteStatusReceived status" + status);
    }

    @Override
    public void onProgress(int progress, int total) {
      // For example, progress 500 of total 1000 gives 50. A ratio of 0.999 or more is forced to
      // 100, so 999 of 1000 reports 100 instead of 99.
      int percent = (int) (1.0 * progress / total * 100);
      float prof = (float) progress / total;
      if (prof >= 0.999f) {
        percent = 100;
        progress = total;
      }
      LogUtils.i(TAG, "OTAListener-- onProgress progress=" + progress + ",total=" + total + "，百分之" + percent + ",prof=" + prof);
      // A zero total still produces a computed percent, but nothing is sent to the listener.
      if (total > 0) {
        final Message msg = new Message();
        msg.what = ON_OTA_PROGRESS_MSG;
        msg.arg1 = percent;
        mHandler.sendMessage(msg);
      }
    }

    @Override
    public void onError(int errorType, String message) {
      LogUtils.i(TAG, "OTAListener-- onError errorCode" + errorType + ",errorMsg=" + message);
      // Teardown happens before the error is queued, so the listener sees the failure after the
      // state has already been reset.
      releaseOTA();
      onFail(2, errorType, message);
    }

    @Override
    public void onAudioDataReceived(int sn, int len, byte[] data) {

    }

    @Override
    public void onStatus(OtaStatus status) {
      LogUtils.i(TAG, "OTAListener-- onStatus= " + status);
      // The SDK state is stored first, so cancelOTA and prepare() see the latest state even before
      // the mapped message is delivered.
      mOTAStatus = status;
      // Any state without its own case, such as STATE_IDLE, is reported as OTA_STATE_IDLE.
      int otaState = OTA_STATE_IDLE;
      switch (status) {
        case STATE_IDLE:
          LogUtils.i(TAG, "OTA status---待机");
          break;
        case STATE_PREPARING:
          LogUtils.i(TAG, "OTA status---准备中");
          otaState = OTA_STATE_PREPARING;
          break;
        case STATE_PREPARED:
          LogUtils.i(TAG, "OTA status---已准备完成,可以升级");
          isUpgrading = true;
          otaState = OTA_STATE_PREPARED;
          // start the upgrade after a short delay once preparation completes
          mHandler.postDelayed(() -> upgrade(), 1000);
          break;
        case STATE_TRANSFERRING:
          LogUtils.i(TAG, "OTA status---升级中");
          otaState = OTA_STATE_TRANSFERRING;
          break;
        case STATE_TRANSFERRED:
          LogUtils.i(TAG, "OTA status---升级完成");
          // The release is delayed 200 ms, and the handler closes notifications before releaseOTA.
          // The TRANSFERRED state message posted below is therefore delivered before the release
          // runs.
          mHandler.sendEmptyMessageDelayed(RELEASE_OTA_MSG, 200);
          otaState = OTA_STATE_TRANSFERRED;
          break;
        case STATE_UNKNOWN:
          LogUtils.i(TAG, "OTA status---未知");
          // onFail queues the error message before the state message below. The listener gets
          // onOTAError first and then onOtaStatus(OTA_STATE_UNKNOWN).
          onFail(1, 0, "UNKNOWN");
          releaseOTA();
          otaState = OTA_STATE_UNKNOWN;
          break;
        default:
          otaState = OTA_STATE_UNKNOWN;
          break;
      }
      final Message msg = new Message();
      msg.what = ON_OTA_STATE_MSG;
      msg.arg1 = otaState;
      mHandler.sendMessage(msg);
    }
  };

  /**
   * All listener calls and the prepare/release steps run on the main thread, in the order their
   * messages are due.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper()) {
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case RELEASE_OTA_MSG:
          LogUtils.i(TAG, "升级成功，关闭通知，releaseOTA");
          if (mBluzConnector != null) {
            ((BluzDeviceBle) mBluzConnector).closeNotify();
          }
          releaseOTA();
          break;
        case PREPARE_MSG:
          prepare();
          break;
        case ON_OTA_STATE_MSG:
          if (mBleOTAListener != null) {
            mBleOTAListener.onOtaStatus(msg.arg1);
          }
          break;
        case ON_OTA_PROGRESS_MSG:
          if (mBleOTAListener != null) {
            mBleOTAListener.onOTAProgress(msg.arg1);
          }
          break;
        case ON_OTA_ERROR_MSG:
          if (mBleOTAListener != null) {
            mBleOTAListener.onOTAError(msg.arg1, (String) msg.obj);
          }
          break;
      }
    }

  };


  /**
   * 注册广播.
   */
  public void registerBroadcastReceiver() {

    LogUtils.i(TAG, "注册广播" + mReceiver);
    IntentFilter filter = new IntentFilter();

    //监听蓝牙自身
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

    // From Android 13 the receiver is registered as not exported. The system's adapter-state
    // broadcast still reaches it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      mContext.registerReceiver(mReceiver, filter);
    }
  }

  /**
   * 注销广播.
   */
  public void unregisterBroadcastReceiver() {
    LogUtils.i(TAG, "注销广播 " + mReceiver);
    // Both the success and error paths of the caller unregister, sometimes more than once. The
    // exception Android raises for a receiver that is not registered is caught and logged.
    try {
      if (mReceiver != null) {
        mContext.unregisterReceiver(mReceiver);
      }
    } catch (Exception e) {
      LogUtils.e(TAG, "注销广播 e=" + e);
    }

  }

  {
    // The instance initializer creates the receiver once per instance, so the same object is
    // registered and unregistered on every update.
    mReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.i(TAG, "action =" + action);
        if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
          int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
          LogUtils.i(TAG, "state =" + state);
          // Bluetooth turning off during an update releases the OTA state. The listener then gets
          // onOTAError(0, "Bluetooth OFF").
          if (state == BluetoothAdapter.STATE_OFF) {
            //蓝牙关闭
            releaseOTA();
            onFail(4, 0, "Bluetooth OFF");
          }
        }
      }
    };
  }


}
