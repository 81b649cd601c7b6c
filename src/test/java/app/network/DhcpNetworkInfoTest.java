package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DhcpNetworkInfoTest {

    private static DhcpInfo dhcpOnWifi(WifiManager wifi) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x04040808;
        dhcp.gateway = 0x0101A8C0;
        dhcp.ipAddress = 0x6401A8C0;
        dhcp.netmask = 0x00FFFFFF;
        dhcp.serverAddress = 0x0201A8C0;
        dhcp.leaseDuration = 3600;
        shadowOf(wifi).setDhcpInfo(dhcp);
        return dhcp;
    }

    // The service name and permission are hidden strings, so this context answers for any name.
    private static Context contextWith(WifiManager wifi, int permission) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override public Context getApplicationContext() { return this; }
            @Override public Object getSystemService(String name) { return wifi; }
            @Override public int checkCallingOrSelfPermission(String name) { return permission; }
        };
    }

    private static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void readsDhcpDetailsWhenPermissionIsGranted() {
        WifiManager wifi = wifi();
        DhcpInfo dhcp = dhcpOnWifi(wifi);
        DhcpNetworkInfo info = new DhcpNetworkInfo(contextWith(wifi, PackageManager.PERMISSION_GRANTED));
        assertEquals(info.intToIp(dhcp.dns1), info.primaryDns);
        assertEquals(info.intToIp(dhcp.dns2), info.secondaryDns);
        assertEquals(info.intToIp(dhcp.gateway), info.gateway);
        assertEquals(info.intToIp(dhcp.ipAddress), info.ipAddress);
        assertEquals(info.intToIp(dhcp.netmask), info.netmask);
        assertEquals(info.intToIp(dhcp.serverAddress), info.serverAddress);
        assertEquals("3600", info.leaseDuration);
        for (String value : new String[]{info.primaryDns, info.secondaryDns, info.gateway, info.ipAddress,
                info.netmask, info.leaseDuration, info.serverAddress}) {
            assertTrue(info.toString().contains(value));
        }
    }

    @Test
    public void leavesDhcpFieldsEmptyWithoutPermissionOrService() {
        WifiManager wifi = wifi();
        dhcpOnWifi(wifi);
        DhcpNetworkInfo refused = new DhcpNetworkInfo(contextWith(wifi, PackageManager.PERMISSION_DENIED));
        assertEquals("", refused.gateway);
        assertEquals("", refused.leaseDuration);
        DhcpNetworkInfo plain = new DhcpNetworkInfo(RuntimeEnvironment.getApplication());
        assertEquals("", plain.gateway);
    }

    @Test
    public void intToIpGivesTheNumbersInAddressOrder() {
        DhcpNetworkInfo info = new DhcpNetworkInfo(RuntimeEnvironment.getApplication());
        assertTrue(info.intToIp(0x281E140A).matches("10\\D*20\\D*30\\D*40"));
    }
}
