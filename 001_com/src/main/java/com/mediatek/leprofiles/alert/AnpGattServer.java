/*
 * Provides the Alert Notification Service as a single shared LeServer. The constructor wires an
 * AlertSender, an AlertController, an AlertCategoryManager and a ControlCommandChecker together.
 * getHardCodeProfileServices describes the service's characteristics and descriptors for
 * registration, and GATT requests go to its GattServerCallback. The static accessors let that
 * callback reach the private parts. setBluetoothGattServer passes the live server on to the sender
 * so notifications can go out.
 */
package com.mediatek.leprofiles.alert;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.mediatek.leprofiles.BleGattUuid;
import com.mediatek.leprofiles.LeServer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;

class AnpGattServer implements LeServer {

    private static final String TAG = "[BluetoothAns]AnpGattServer";
    private static final boolean VERBOSE_ENABLED = true;
    private static final boolean LOG_ENABLED = true;
    /**
     * Set on the first getInstance call; the context of that call is kept and contexts passed
     * later are ignored.
     */
    private static AnpGattServer instance;
    private final BluetoothGattServerCallback gattServerCallback;
    private ControlCommandChecker controlPointHandler;
    private BluetoothGattServer gattServer;
    private AlertSender alertSender;
    private AlertCategoryManager detectorManager;
    private AlertController notificationController;
    private Context mContext;

    private AnpGattServer(Context context) {

        // The callback is created before initialize and only stores this reference.
        gattServerCallback = new GattServerCallback(this);
        controlPointHandler = null;
        gattServer = null;
        alertSender = null;
        detectorManager = null;
        notificationController = null;
        mContext = context;
        initialize();
    }

    /**
     * Order matters: the controller is given the detectors' category ids before loadConfig, and
     * the category manager needs both controller and sender. Registration follows the manager's
     * creation, and the checker is built last from controller and manager.
     */
    private void initialize() {
        if (alertSender == null) {
            alertSender = new AlertSender();
        }
        ArrayList detectors = createDetectors();
        TreeSet categoryIds = collectCategoryIds(detectors);
        if (notificationController == null) {
            notificationController = new AlertController(mContext);
            notificationController.setSupportedCategories(categoryIds);
            notificationController.loadConfig();
        }
        if (detectorManager == null) {
            Log.v("[BluetoothAns]AnpGattServer", "mDetectorManager initialized");
            detectorManager = new AlertCategoryManager(notificationController, alertSender);
        }
        detectorManager.registerDetectors(detectors);
        if (controlPointHandler == null) {
            controlPointHandler = new ControlCommandChecker(notificationController, detectorManager);
        }
    }

    /**
     * Only the incoming-call detector is created, so the supported categories hold that detector's
     * single id.
     */
    private ArrayList createDetectors() {
        ArrayList detectors = new ArrayList();
        detectors.add(new IncomingCallAlertDetector(mContext));
        return detectors;
    }

    /**
     * The TreeSet sorts and removes duplicates: detectors with ids 3, 1 and 3 give {1, 3}.
     */
    private TreeSet collectCategoryIds(ArrayList detectors) {
        TreeSet categoryIds = new TreeSet();
        AlertDetector alertDetector;
        // The update clause adds each detector's id after the body has read it, so every detector
        // contributes exactly once.
        for (Iterator iterator = detectors.iterator(); iterator.hasNext(); categoryIds.add(Byte.valueOf(alertDetector.getCategoryId()))) {
            alertDetector = (AlertDetector) iterator.next();
        }
        return categoryIds;
    }

    /**
     * Turns a client configuration write into the controller's notify setting for the
     * characteristic that owns the descriptor.
     */
    private void writeDescription(BluetoothGattDescriptor descriptor, byte bytes[]) {
        UUID uuid = descriptor.getCharacteristic().getUuid();
        // little-endian descriptor value
        int value = 0;
        // Bytes {0x01, 0x00} give 1, {0x02, 0x00} give 2, and an empty array gives 0.
        for (int i = 0; i < bytes.length; i++) {
            value |= bytes[i] << (i * 8);
        }

        int type;
        // Type 1 is the new alert characteristic and type 2 the unread alert status, the same
        // numbering getNotifyConfig and alertImmediately use.
        if (AnpConstants.NEW_ALERT_UUID.equals(uuid)) {
            type = 1;
        } else if (AnpConstants.UNREAD_ALERT_STATUS.equals(uuid)) {
            type = 2;
        } else {
            // Descriptors of other characteristics leave the controller unchanged.
            Log.e("[BluetoothAns]AnpGattServer", (new StringBuilder()).append("writeDescription() error, the characUuid is not correct").
                    append(uuid).toString());
            return;
        }
        Log.v("[BluetoothAns]AnpGattServer", (new StringBuilder()).append("writeDescription()-, type:").
                append(type).append("value:").
                append(value).toString());
        notificationController.setNotifyConfig(type, value);
    }

    /**
     * Static entry point for the callback to reach the private writer.
     */
    public static void handleDescriptorWrite(AnpGattServer server, BluetoothGattDescriptor descriptor,
                                             byte bytes[]) {
        server.writeDescription(descriptor, bytes);
    }

    public static ControlCommandChecker getControlPointHandler(AnpGattServer server) {
        return server.controlPointHandler;
    }

    public static AlertSender getAlertSender(AnpGattServer server) {
        return server.alertSender;
    }

    public static AlertController getNotificationController(AnpGattServer server) {
        return server.notificationController;
    }

    public static AnpGattServer getInstance(Context context) {
        if (instance == null) {
            instance = new AnpGattServer(context);
        }
        return instance;
    }

    /**
     * Describes the service: the two supported-category characteristics are readable, and new
     * alert and unread status notify, each with its own client configuration descriptor that
     * starts disabled. The control point is write-only with no initial value. The
     * supported-category values are overwritten with the controller's categories once the service
     * is added successfully.
     */
    @Override
    public List getHardCodeProfileServices() {
        ArrayList services;
        services = new ArrayList();
        byte emptyValue[] = new byte[2];
        BluetoothGattService service = new BluetoothGattService(BleGattUuid.Service.ALERT_NOTIFICATION, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic supportedNewAlertCategory = new BluetoothGattCharacteristic(BleGattUuid.Char.SUPPORTED_NEW_ALERT_CATEGORY,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        supportedNewAlertCategory.setValue(emptyValue);
        BluetoothGattCharacteristic newAlert = new BluetoothGattCharacteristic(BleGattUuid.Char.NEW_ALERT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        newAlert.setValue(emptyValue);
        BluetoothGattCharacteristic supportedUnreadAlertCategory = new BluetoothGattCharacteristic(BleGattUuid.Char.SUPPORTED_UNREAD_ALERT_CATEGORY, BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        supportedUnreadAlertCategory.setValue(emptyValue);
        BluetoothGattCharacteristic unreadAlertStatus = new BluetoothGattCharacteristic(BleGattUuid.Char.UNREAD_ALERT_STATUS, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        unreadAlertStatus.setValue(emptyValue);
        BluetoothGattCharacteristic alertControlPoint = new BluetoothGattCharacteristic(BleGattUuid.Char.ALERT_CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattDescriptor newAlertConfig = new BluetoothGattDescriptor(BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        byte disabledValue[] = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        newAlertConfig.setValue(disabledValue);
        BluetoothGattDescriptor unreadAlertConfig = new BluetoothGattDescriptor(BleGattUuid.Desc.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        unreadAlertConfig.setValue(disabledValue);
        newAlert.addDescriptor(newAlertConfig);
        unreadAlertStatus.addDescriptor(unreadAlertConfig);
        service.addCharacteristic(supportedNewAlertCategory);
        service.addCharacteristic(newAlert);
        service.addCharacteristic(supportedUnreadAlertCategory);
        service.addCharacteristic(unreadAlertStatus);
        service.addCharacteristic(alertControlPoint);
        services.add(service);
        return services;
    }

    @Override
    public BluetoothGattServerCallback getGattServerCallback() {
        return gattServerCallback;
    }

    public static BluetoothGattServer getGattServer(AnpGattServer server) {
        return server.gattServer;
    }

    /**
     * The sender gets the same server so it can send notifications; initialize always creates
     * alertSender, so it is non-null here once construction has finished.
     */
    @Override
    public void setBluetoothGattServer(BluetoothGattServer server) {
        gattServer = server;
        if (alertSender != null) {
            alertSender.setGattServer(server);
        }
    }

}
