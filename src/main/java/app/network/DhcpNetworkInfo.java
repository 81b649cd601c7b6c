package app.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import app.keys.ObfuscatedStrings;

public class DhcpNetworkInfo {
    /**
     * Every field starts as an empty string, so callers and toString never see null when the
     * lookup is skipped.
     */
    public String primaryDns = "";// android.net.DhcpInfo.dns1
    public String secondaryDns = ""; // android.net.DhcpInfo.dns2
    public String gateway = ""; // android.net.DhcpInfo.gateway
    public String ipAddress = ""; // android.net.DhcpInfo.ipAddress
    public String netmask = ""; // android.net.DhcpInfo.netmask
    public String leaseDuration = ""; // android.net.DhcpInfo.leaseDuration
    public String serverAddress = ""; // android.net.DhcpInfo.serverAddress

    public DhcpNetworkInfo(Context context) {
        // The system service is looked up on the application context, but the permission check
        // below uses the context that was passed in.
        final Context appContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));

        if (wifiManager != null) {
            // Before Marshmallow the permission is granted at install; from it on, the runtime check decides
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || context.checkCallingOrSelfPermission(ObfuscatedStrings.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                // getDhcpInfo can return null, and then all fields keep their empty defaults.
                if (dhcpInfo != null) {

                    this.primaryDns = intToIp(dhcpInfo.dns1);
                    this.secondaryDns = intToIp(dhcpInfo.dns2);
                    this.gateway = intToIp(dhcpInfo.gateway);
                    this.ipAddress = intToIp(dhcpInfo.ipAddress);
                    // The lease duration is written as a plain decimal number rather than passed
                    // through intToIp.
                    this.leaseDuration = String.valueOf(dhcpInfo.leaseDuration);
                    this.netmask = intToIp(dhcpInfo.netmask);
                    this.serverAddress = intToIp(dhcpInfo.serverAddress);
                }
            }
        }
        // The connection info is read even when the permission branch was skipped, and the null
        // test on the manager keeps this line from throwing.
        WifiInfo connectionInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        if (connectionInfo != null) {

            connectionInfo.getSSID(); // android.net.wifi.WifiInfo.getSSID
        }

    }

    /**
     * Reads the lowest byte first, so 0x0101A8C0 gives 192, 168, 1 and 1, joined by the decoded
     * separator text; masking with 0xFF keeps each part in 0 to 255 even for negative ints, where
     * the shift copies in the sign bit.
     */
    public final String intToIp(int ip) {
        return (ip & 0xFF) +
                ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 8) & 0xFF) +
                ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 16) & 0xFF) +
                ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) +
                ((ip >> 24) & 0xFF);
    }

    @Override
    public String toString() {
        // Each field value is followed by a quote character, and a closing brace ends the whole
        // string.
        return  ObfuscatedStrings.decode(new byte[]{}, new byte[]{})
                + primaryDns + '\''
                + ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) + secondaryDns + '\''
                + ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) + gateway + '\''
                + ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) + ipAddress + '\''
                + ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) + netmask + '\''
                + ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) + leaseDuration + '\''
                + ObfuscatedStrings.decode(new byte[]{}, new byte[]{}) + serverAddress + '\'' +
                '}';
    }
}
