/*
 * Static helpers for reading the connection state, comparing firmware versions, computing the next
 * MAC address and normalising seven-character repeat masks.
 */
package com.valbelia.bluetooth;

/**
 * This is a util class for common use
 * 
 */
public class KCTUtils {

	public static boolean isConnected() {
		// True only when the manager's connect state equals 3.
		return KCTBluetoothManager.getInstance().getConnectState() == KCTBluetoothManager.STATE_CONNECTED;
	}


	public static boolean versionCompare(String usingVer, String serverVer) {
		// Both versions must be non-empty and start with V or v. Otherwise the result is false.
		if (usingVer != null && serverVer != null && !"".equals(usingVer) && !"".equals(serverVer) && (usingVer.substring(0, 1).equals("V") || usingVer.substring(0, 1).equals("v")) && (serverVer.substring(0, 1).equals("V") || serverVer.substring(0, 1).equals("v"))) {
			String usingNumber = usingVer.substring(1, usingVer.length());
			String serverNumber = serverVer.substring(1, serverVer.length());
			String[] usingParts = usingNumber.split("\\.");
			String[] serverParts = serverNumber.split("\\.");

			int i;
			// The parts between the dots are compared in order as integers, a missing part counting
			// as 0; for example, "V1.2.3" against "v1.3.0" compares 2 with 3 and returns true.
			int count = Math.max(usingParts.length, serverParts.length);
			for(i = 0; i < count; ++i) {
				int usingPart = i < usingParts.length ? Integer.parseInt(usingParts[i]) : 0;
				int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i]) : 0;
				if (usingPart != serverPart) {
					return usingPart < serverPart;
				}
			}
			return false;
		} else {
			return false;
		}
	}

	public static String getNewMac(String mac) {
		String macHead = mac.substring(0, mac.length() - 2);
		String macEnd = mac.substring(mac.length() - 2);
		// The last two hex digits are increased by one. A result of three digits keeps only its
		// last two, so FF wraps to 00, and a single digit is zero-padded, so 0A becomes 0B.
		String hex_macEnd = Integer.toHexString(Integer.parseInt(macEnd, 16) + 1).toUpperCase();
		if (hex_macEnd.length() == 3) {
			hex_macEnd = hex_macEnd.substring(1, 3);
		} else if (hex_macEnd.length() == 1) {
			hex_macEnd = "0" + hex_macEnd;
		}
		return macHead + hex_macEnd;
	}

	public static String repeatCorrection(final String repeat){

		// Null gives seven zeros. Shorter masks are padded with '0' on the right, so "101" becomes
		// "1010000", and longer masks are cut to their first seven characters.
		if(repeat == null)
			return "0000000";
		else if(repeat.length() < 7)
			return String.format("%-7s", repeat).replace(' ', '0');
		else
			return repeat.substring(0,7);
	}

}
