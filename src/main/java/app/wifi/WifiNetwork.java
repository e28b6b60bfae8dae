/*
 * Holds one Wi-Fi network assembled from scan results and the current connection info. The
 * constructor takes ssid, security type and signal from a first scan. update(ScanResult) merges
 * further scans that have the same ssid and security, keeping the strongest signal.
 * update(WifiInfo, …) attaches connection info only when networkId is set and matches.
 */
package app.wifi;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiNetwork {
    public String ssid;
    public int security;
    public WifiInfo wifiInfo;
    public int rssi;
    public int networkId;

    public WifiNetwork(ScanResult scanResult) {
        this.ssid = scanResult.SSID;
        this.security = detectSecurity(scanResult);
        // -1 marks no known network id, which makes update(WifiInfo, …) ignore connection info.
        this.networkId = -1;
        this.rssi = scanResult.level;
    }

    public boolean update(ScanResult scanResult) {
        if (ssid.equals(scanResult.SSID) && security == detectSecurity(scanResult)) {
            int level = scanResult.level;
            // compareSignalLevel is positive when the new level is stronger, so rssi only ever
            // rises here.
            if (WifiManager.compareSignalLevel(level, rssi) > 0) {
                rssi = level;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks the capabilities string in a fixed order. Example: "[WPA2-EAP-CCMP]" yields 3. A
     * string containing both PSK and EAP yields 2 because PSK is tested first.
     */
    public final int detectSecurity(ScanResult scanResult) {
        if (scanResult.capabilities.contains("WEP")) {
            return 1;
        }
        if (scanResult.capabilities.contains("PSK")) {
            return 2;
        }
        if (scanResult.capabilities.contains("EAP")) {
            return 3;
        }
        return 0;
    }


    public int getSecurity() {
        return security;
    }

    public void update(WifiInfo wifiInfo,NetworkInfo.DetailedState state) {
        if (wifiInfo != null && networkId != -1 && networkId == wifiInfo.getNetworkId()) {
             rssi = wifiInfo.getRssi();
             this.wifiInfo = wifiInfo;
            return;
        }
        // Any non-matching or null info drops earlier connection info.
        if (this.wifiInfo != null) {
            this.wifiInfo = null;
        }
    }


}
