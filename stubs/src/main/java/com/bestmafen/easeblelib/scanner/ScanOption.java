// Stand-in for the SMA scan library's scan options (the vendor SDK is not served).
package com.bestmafen.easeblelib.scanner;

public class ScanOption {
}
