// Stand-in for the SMA scan library's scanner factory (the vendor SDK is not served).
package com.bestmafen.easeblelib.scanner;

public class ScannerFactory {
    public static EaseScanner createScanner() {
        return new EaseScanner();
    }
}
