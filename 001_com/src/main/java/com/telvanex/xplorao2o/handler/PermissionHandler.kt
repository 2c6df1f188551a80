/*
 * Wraps Android runtime permission requests and checks for an Activity in one stateless object.
 * Each request method passes a fixed set of permissions and the caller's request code to
 * ActivityCompat.requestPermissions, so the user's answer comes back through that Activity's
 * permission result callback under the same code. The check methods only read the current grant
 * state and never prompt, so callers check first and request when the check returns false. Camera,
 * voice and storage handling depends on the API level: below Android Q the write-storage
 * permission is added, and from Q on it is left out or treated as granted.
 */
package com.telvanex.xplorao2o.handler

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 런타임 퍼미션 요청/확인
 */
object PermissionHandler {
    /**
     * Log tag for the Log.v calls made by the storage, camera and voice methods.
     */
    val TAG = "PermissionHandler"

    /**
     * Requests write-storage on every API level, unlike requestCamera and requestRecordVoice,
     * which drop it from Q on; checkStorage reports true on Q and later no matter what this
     * request returned.
     */
    fun requestStorage(act: Activity, code: Int) {
        Log.v(TAG, "requestStorage")
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), code)
    }

    /**
     * Requests camera plus write-storage below Q and camera alone from Q on, which matches the
     * permissions checkCamera requires at each level.
     */
    fun requestCamera(act: Activity, code: Int) {
        Log.v(TAG, "requestCamera")
        // Android Q 버전부터는 WRITE_EXTERNAL_STORAGE 퍼미션을 함께 요청하지 않음.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), code)
        } else {
            ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.CAMERA), code)
        }

    }

    /**
     * Requests camera only, at every API level; pair it with checkOnlyCamera rather than
     * checkCamera, because checkCamera also needs write-storage below Q.
     */
    fun requestOnlyCamera(act: Activity, code: Int) {

        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.CAMERA), code)

    }

    fun requestFindLocation(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), code)
    }

    fun requestCoarseLocation(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), code)
    }

    /**
     * Both location permissions go out in one request, so the result callback reports them
     * together; checkLocation is true only when both are granted.
     */
    fun requestLocation(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), code)
    }

    fun requestReadSMS(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.READ_SMS), code)
    }

    fun requestSendSMS(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.SEND_SMS), code)
    }

    fun requestReadContact(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.READ_CONTACTS), code)
    }

    fun requestCalendar(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.READ_CALENDAR), code)
    }

    fun requestRecordAudio(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.RECORD_AUDIO), code)
    }

    /**
     * Adds write-storage below Q; checkRecordAudio looks at RECORD_AUDIO alone, so a true result
     * from it does not show that storage was granted.
     */
    fun requestRecordVoice(act: Activity, code: Int) {
        Log.v(TAG, "requestRecordVoice")
        // Android Q 버전부터는 WRITE_EXTERNAL_STORAGE 퍼미션을 함께 요청하지 않음.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), code)
        } else {
            ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.RECORD_AUDIO), code)
        }
    }

    fun requestPhoneCall(act: Activity, code: Int) {
        ActivityCompat.requestPermissions(act, arrayOf(Manifest.permission.CALL_PHONE), code)
    }

    /// 신체 활동 (ACTIVITY_RECOGNITION)
    fun requestSensor(act:Activity, code:Int) {
        // Below Q nothing is requested, so the Activity gets no result callback for this code;
        // checkSensor reports true on those levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat. requestPermissions(act, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), code)
        }
    }

    /// Read external storage (READ_EXTERNAL_STORAGE)
    fun requestReadStorage(act:Activity, code:Int) {
        ActivityCompat. requestPermissions(act, arrayOf (Manifest.permission.READ_EXTERNAL_STORAGE), code)
    }

    /**
     * Each check compares the current state with PERMISSION_GRANTED, so a denied permission and
     * any other value both give false.
     */
    fun checkPhoneCall(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The order of the two conditions matters: the version test runs first, so checkSelfPermission
     * is called only below Q.
     */
    fun checkStorage(act: Activity): Boolean {
        Log.v(TAG, "checkStorage")
        // Android Q 버전부터는 WRITE_EXTERNAL_STORAGE 퍼미션을 확인하지 않음.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun checkOnlyCamera(act: Activity) : Boolean {

        return ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Below Q both permissions must be granted, so camera granted with write-storage denied gives
     * false; from Q on only the camera state counts.
     */
    fun checkCamera(act: Activity) : Boolean {
        Log.v(TAG, "checkCamera")
        val cameraPermission = ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val storagePermission = ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED)
        }
        return cameraPermission == PackageManager.PERMISSION_GRANTED
    }

    fun checkFineLocation(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun checkCoarseLocation(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only when both are granted, so fine location granted with coarse location denied gives
     * false.
     */
    fun checkLocation(act: Activity) : Boolean{
        return (ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    fun checkReadSMS(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
    }

    fun checkSendSMS(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
    }

    fun checkReadContacts(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    fun checkReadCalendar(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
    }

    fun checkRecordAudio(act: Activity) : Boolean{
        return ContextCompat.checkSelfPermission(act, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Activity recognition is a runtime permission only from Q on, so below Q this returns true
     * without a lookup, matching requestSensor, which asks for nothing there.
     */
    fun checkSensor(act: Activity) : Boolean {

        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(act, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED)
    }
}
