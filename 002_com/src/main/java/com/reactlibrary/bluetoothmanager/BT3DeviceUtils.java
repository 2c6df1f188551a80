/*
 * Connects, disconnects, bonds and checks paired Bluetooth audio devices through the headset and
 * A2DP profile proxies. Each public connect or disconnect asks the adapter for a profile proxy and
 * returns at once. The listener then casts the proxy, runs a private overload that calls a hidden
 * framework method by reflection, reports through BT3Callback and closes the proxy. The check
 * methods instead block the calling thread on a CountDownLatch until the listener reports. One
 * shared instance keeps the Context used for every proxy request.
 */
package com.reactlibrary.bluetoothmanager;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.reactlibrary.Shared;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public class BT3DeviceUtils {

    /**
     * Created lazily by getInstance with no synchronization; the Context from the first call is
     * kept for all later calls.
     */
    private static BT3DeviceUtils instance = null;

    private Context mContext;

    /**
     * The Context argument is used only when the instance is first created; later calls ignore it.
     */
    public static BT3DeviceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new BT3DeviceUtils(context);
        }
        return instance;
    }

    private BT3DeviceUtils(Context context) {
        mContext = context;
    }

    /**
     * Looks up createBond(int) on the device's runtime class and passes transport through
     * unchanged. A null Boolean result counts as false, and any reflection or invocation failure
     * is thrown to the caller.
     */
    public boolean createBond(BluetoothDevice device, int transport) throws Exception {
        Method method = device.getClass().getMethod("createBond",int.class);
        Boolean returnValue = (Boolean) method.invoke(device, transport);
        return returnValue != null && returnValue;
    }

    /**
     * Same reflective pattern as createBond, with no arguments; failures are thrown and a null
     * result gives false.
     */
    public boolean removeBond(BluetoothDevice device) throws Exception {
        Method method = device.getClass().getMethod("removeBond");
        Boolean returnValue = (Boolean) method.invoke(device);
        return returnValue != null && returnValue;
    }

    /**
     * 连接已绑定设备的蓝牙耳机
     *
     * @param device BluetoothDevice
     */
    public void connectBondDeviceHeadset(BluetoothDevice device, BluetoothAdapter bluetoothAdapter, BT3Callback callback) {
        // The result arrives later on the listener, not as a return value. onServiceDisconnected
        // is empty, so the callback runs only if the proxy actually connects.
        bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                // Resolves to the private overload taking a BluetoothHeadset, chosen by parameter
                // types.
                boolean ret = connectBondDeviceHeadset(device, bluetoothHeadset);
                if (ret) {
                    callback.onSuccess();
                }else{
                    callback.onFailed();
                }

                // Closed after the callback, so each call binds and releases its own proxy.
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {

            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * 连接已绑定设备的蓝牙耳机
     *
     * @param device   BluetoothDevice
     * @param bluetoothHeadset BluetoothHeadset
     */
    private boolean connectBondDeviceHeadset(BluetoothDevice device, BluetoothHeadset bluetoothHeadset) {
        // Priority 100 is set first; setPriority swallows its own errors, so connect is still
        // tried if that step fails.
        setPriority(bluetoothHeadset, device, 100);
        try {
            // The boolean returned by connect is not read, so true means only that the reflective
            // call did not throw; any exception gives false.
            Method method = bluetoothHeadset.getClass().getMethod("connect", BluetoothDevice.class);
            method.invoke(bluetoothHeadset, device);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 断开已绑定设备的蓝牙耳机
     *
     * @param device BluetoothDevice
     */
    public void disconnectBondDeviceHeadset(BluetoothDevice device, BluetoothAdapter bluetoothAdapter, BT3Callback callback) {
        bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                // The helper rethrows reflection failures, which are reported as onFailed.
                try {
                    disconnectBondDeviceHeadset(device, bluetoothHeadset);
                    callback.onSuccess();
                } catch (RuntimeException e) {
                    callback.onFailed();
                }

                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {

            }
        }, BluetoothProfile.HEADSET);
    }

    /**
     * 断开已绑定设备的蓝牙耳机
     *
     * @param device   BluetoothDevice
     * @param bluetoothHeadset BluetoothHeadset
     */
    private void disconnectBondDeviceHeadset(BluetoothDevice device, BluetoothHeadset bluetoothHeadset) {
        try {
            Method method = bluetoothHeadset.getClass().getMethod("disconnect", BluetoothDevice.class);
            method.invoke(bluetoothHeadset, device);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 连接已绑定设备的蓝牙音箱
     *
     * @param device BluetoothDevice
     */
    public void connectBondDeviceA2dp(BluetoothDevice device, BluetoothAdapter bluetoothAdapter, BT3Callback callback) {
        // Same flow as the headset version but on the A2DP proxy, closed under
        // BluetoothProfile.A2DP.
        bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) proxy;
                boolean ret = connectBondDeviceA2dp(device, bluetoothA2dp);
                if (ret) {
                    callback.onSuccess();
                }else{
                    callback.onFailed();
                }
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {

            }
        }, BluetoothA2dp.A2DP);
    }

    /**
     * 连接已绑定设备的蓝牙音箱
     *
     * @param device    BluetoothDevice
     * @param bluetoothA2dp BluetoothA2dp
     */
    private boolean connectBondDeviceA2dp(BluetoothDevice device, BluetoothA2dp bluetoothA2dp) {
        setPriority(bluetoothA2dp, device, 100);
        try {
            Method method = bluetoothA2dp.getClass().getMethod("connect", BluetoothDevice.class);
            method.invoke(bluetoothA2dp, device);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 断开已绑定设备的蓝牙音箱
     *
     * @param device BluetoothDevice
     */
    public void disconnectBondDeviceA2dp(BluetoothDevice device, BluetoothAdapter bluetoothAdapter, BT3Callback callback) {
        // Like the headset disconnect, this reports onFailed when the reflective call fails.
        bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) proxy;
                try {
                    disconnectBondDeviceA2dp(device, bluetoothA2dp);
                    callback.onSuccess();
                } catch (RuntimeException e) {
                    callback.onFailed();
                }

                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {

            }
        }, BluetoothA2dp.A2DP);

    }

    /**
     * 断开已绑定设备的蓝牙音箱
     *
     * @param device    BluetoothDevice
     * @param bluetoothA2dp BluetoothA2dp
     */
    private void disconnectBondDeviceA2dp(BluetoothDevice device, BluetoothA2dp bluetoothA2dp) {
        // Also sets priority 100 before disconnecting, the same step the connect path takes.
        setPriority(bluetoothA2dp, device, 100);
        try {
            Method method = bluetoothA2dp.getClass().getMethod("disconnect", BluetoothDevice.class);
            method.invoke(bluetoothA2dp, device);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
    /**
     * Resolves setPriority on the BluetoothA2dp class itself rather than on the proxy's runtime
     * class. A null service returns quietly, and errors are printed and swallowed.
     */
    private void setPriority(BluetoothA2dp a2dpService, BluetoothDevice device,int priority) {
        if (a2dpService == null) return;
        try {
            Method setPriorityMethod = BluetoothA2dp.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            setPriorityMethod.setAccessible(true);
            setPriorityMethod.invoke(a2dpService, device,priority);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Headset counterpart of the A2DP overload, with the same null return and error swallowing.
     */
    private void setPriority(BluetoothHeadset headsetService, BluetoothDevice device,int priority) {
        if (headsetService == null) return;
        try {
            Method setPriorityMethod = BluetoothHeadset.class.getMethod("setPriority", BluetoothDevice.class, int.class);
            setPriorityMethod.setAccessible(true);
            setPriorityMethod.invoke(headsetService, device,priority);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below Android S the BLUETOOTH_CONNECT runtime permission does not exist, so this returns
     * true. Otherwise it checks the permission against Shared.context, not mContext.
     */
    public static boolean hasBluetoothPermissions() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(Shared.context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查已绑定设备的蓝牙音箱是否已连接
     *
     * @param device BluetoothDevice
     */
    public boolean checkBondDeviceA2dp(BluetoothDevice device, BluetoothAdapter bluetoothAdapter) {
        // A latch of count 1 lets the caller wait for a single listener event. The one-element
        // array lets the anonymous listener write a result, since it cannot assign a captured
        // local.
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isConnected = {false};

        bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) proxy;
                // Any state other than STATE_CONNECTED, including connecting, leaves the result
                // false.
                if(bluetoothA2dp.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED){
                    isConnected[0] = true;
                }
                latch.countDown();
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                // A disconnect also releases the latch, so the method returns false.
                latch.countDown();
            }
        }, BluetoothA2dp.A2DP);
        try {
            // Waits with no time limit until a listener method runs. On interrupt it logs and
            // returns whatever value is set so far.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return isConnected[0];
    }

    /**
     * 检查已绑定设备的蓝牙耳机是否已连接
     *
     * @param device BluetoothDevice
     */
    public boolean checkBondDeviceHeadset(BluetoothDevice device, BluetoothAdapter bluetoothAdapter) {
        final CountDownLatch latch = new CountDownLatch(1);
        final boolean[] isConnected = {false};

        // Releases the latch after a timeout in case the proxy never connects
        new Thread(() -> {
            try {
                Thread.sleep(600);
                latch.countDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        bluetoothAdapter.getProfileProxy(mContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                BluetoothHeadset bluetoothHeadset = (BluetoothHeadset) proxy;
                if(bluetoothHeadset.getConnectionState(device) == BluetoothProfile.STATE_CONNECTED){
                    isConnected[0] = true;
                }
                latch.countDown();
                // Released before the proxy is closed, so the waiting caller may resume while the
                // close is still running.
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
            }

            @Override
            public void onServiceDisconnected(int profile) {
                latch.countDown();
            }
        }, BluetoothProfile.HEADSET);
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return isConnected[0];
    }
}
