// Stand-in for Google Play services Vision (not served): the called members only; QR codes in the camera preview frames are read with ZXing.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;
}
