package wifi;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import app.wifi.WifiNetwork;

/**
 * One Wi-Fi network as the lists and detail pages show it: a scan result (or the current
 * connection) plus whether it is saved, connected, and how a connect attempt is going.
 * The SSID is kept in the system's quoted form ("\"Home\""); name() gives it without quotes, and
 * that unquoted name is the key of the security check everywhere.
 */
public class WifiInfo2 {
    public static final String UNKNOWN_SSID = "<unknown ssid>";

    /** Security codes of app.wifi.WifiNetwork: 0 open, 1 WEP, 2 PSK, 3 EAP. */
    private int security;
    private String ssid;
    private int rssi;
    private int frequency;
    private int ipAddress;
    private boolean connected;
    private boolean saved;
    private int networkId = -1;
    private String statusText;
    private NetworkInfo.DetailedState detailedState;
    private String errorMessage;
    private int errorCode;
    /** The scan entry this item merges duplicates with; null for an item made from the connection. */
    private WifiNetwork network;
    private ScanResult scanResult;

    public WifiInfo2() {
    }

    /**
     * Builds an item from a scan result. configurations are the saved networks, connectedSsid the
     * quoted SSID of the current connection and connectedIp its address. Hidden networks (empty
     * SSID) give null.
     */
    public static WifiInfo2 fromScanResult(ScanResult result, List<WifiConfiguration> configurations,
                                           String connectedSsid, int connectedIp) {
        if (result == null || TextUtils.isEmpty(result.SSID)) {
            return null;
        }
        WifiInfo2 item = new WifiInfo2();
        item.network = new WifiNetwork(result);
        item.scanResult = result;
        item.ssid = quote(result.SSID);
        item.rssi = result.level;
        item.frequency = result.frequency;
        item.security = item.network.getSecurity();
        if (configurations != null) {
            for (WifiConfiguration configuration : configurations) {
                if (configuration != null && TextUtils.equals(configuration.SSID, item.ssid)) {
                    item.saved = true;
                    item.networkId = configuration.networkId;
                    break;
                }
            }
        }
        if (TextUtils.equals(item.ssid, connectedSsid)) {
            item.connected = true;
            item.saved = true;
            item.ipAddress = connectedIp;
            item.detailedState = NetworkInfo.DetailedState.CONNECTED;
        }
        return item;
    }

    /** The network the device is connected to, when the scan list does not hold it. */
    public static WifiInfo2 fromConnection(WifiInfo info) {
        WifiInfo2 item = new WifiInfo2();
        item.ssid = info.getSSID();
        item.rssi = info.getRssi();
        item.frequency = info.getFrequency();
        item.ipAddress = info.getIpAddress();
        item.networkId = info.getNetworkId();
        item.connected = true;
        item.saved = true;
        item.detailedState = NetworkInfo.DetailedState.CONNECTED;
        return item;
    }

    private static String quote(String s) {
        return "\"" + s + "\"";
    }

    /** Takes the fresh values of a new scan of the same network. */
    public void updateFrom(WifiInfo2 other) {
        if (other == null) {
            return;
        }
        ssid = other.ssid;
        rssi = other.rssi;
        frequency = other.frequency;
        security = other.security;
        ipAddress = other.ipAddress;
        connected = other.connected;
        saved = other.saved;
        networkId = other.networkId;
        network = other.network;
        scanResult = other.scanResult;
        if (other.connected || detailedState == NetworkInfo.DetailedState.CONNECTED) {
            detailedState = other.detailedState;
            statusText = other.statusText;
        }
    }

    /**
     * Folds a duplicate scan entry (same SSID and security, another access point) into this one,
     * keeping the stronger signal. Returns false when the entry is another network.
     */
    public boolean merge(WifiInfo2 other) {
        if (other == null || !equals(other)) {
            return false;
        }
        if (network != null && other.scanResult != null && network.update(other.scanResult)) {
            rssi = network.rssi;
        } else {
            rssi = Math.max(rssi, other.rssi);
        }
        connected = connected || other.connected;
        saved = saved || other.saved;
        if (other.ipAddress != 0) {
            ipAddress = other.ipAddress;
        }
        return true;
    }

    public String getSsid() {
        return ssid;
    }

    /** The SSID without the system's quotes; "<unknown ssid>" when the system hides it. */
    public String name() {
        if (ssid == null) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public String subtitle() {
        return name();
    }

    public int getRssi() {
        return rssi;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getSecurity() {
        return security;
    }

    public int getNetworkId() {
        return networkId;
    }

    /** Signal level 1 (weak) to 4 (strong), from the RSSI in dBm between -100 and -55. */
    public int level() {
        if (rssi <= -100) {
            return 1;
        }
        if (rssi >= -55) {
            return 4;
        }
        return 1 + (rssi + 100) * 3 / 45;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isSaved() {
        return saved;
    }

    public boolean isLocked() {
        return security != 0;
    }

    /** A locked network that is not saved asks for a password. */
    public boolean getNeedPassword() {
        return isLocked() && !saved;
    }

    public String getEncryptionType() {
        switch (security) {
            case 1:
                return "WEP";
            case 2:
                return "WPA/WPA2 PSK";
            case 3:
                return "802.1x EAP";
            default:
                return "";
        }
    }

    /** Dotted address of the connected network, or "" when there is none. */
    public String getIpAddress() {
        if (!connected || ipAddress == 0) {
            return "";
        }
        return String.format(Locale.US, "%d.%d.%d.%d", ipAddress & 0xff, (ipAddress >> 8) & 0xff,
                (ipAddress >> 16) & 0xff, (ipAddress >> 24) & 0xff);
    }

    public String getStatus() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return detailedState;
    }

    public void setDetailedState(NetworkInfo.DetailedState detailedState) {
        this.detailedState = detailedState;
        if (detailedState == null) {
            statusText = null;
        }
    }

    public String errorMessage() {
        return errorMessage;
    }

    public int errorCode() {
        return errorCode;
    }

    public void setError(String message, int code) {
        this.errorMessage = message;
        this.errorCode = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WifiInfo2)) {
            return false;
        }
        WifiInfo2 other = (WifiInfo2) o;
        return security == other.security && TextUtils.equals(ssid, other.ssid);
    }

    @Override
    public int hashCode() {
        return (ssid == null ? 0 : ssid.hashCode()) * 31 + security;
    }

    @Override
    public String toString() {
        return "WifiInfo2{" + ssid + ", level=" + level() + ", connected=" + connected + ", saved=" + saved + "}";
    }
}
