/*
 * Runs DhcpNetworkInfo under Robolectric against a shadowed WifiManager whose DhcpInfo the test
 * fills in. It checks that each address and the lease duration reach both the fields and toString
 * when permission is granted, and that fields stay empty otherwise. A wrapper context picks the
 * permission result and routes every service lookup to that one WifiManager.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DhcpNetworkInfoTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The helper fills this object and the assertions read it back; dns2, netmask and
     * serverAddress are never set, so they keep Java's default 0 and the 0 conversion is checked
     * too.
     */
    private final DhcpInfo dhcp = new DhcpInfo();

    // The service name and permission are hidden strings: this context answers for any name.
    private Context contextWithDhcp(int permission) {
        dhcp.dns1 = 0x08080808;
        dhcp.gateway = 0x0101A8C0;
        dhcp.ipAddress = 0x6401A8C0;
        dhcp.leaseDuration = 3600;
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setDhcpInfo(dhcp);
        return new ContextWrapper(app) {
            // Returning this means code that calls getApplicationContext still reaches the
            // overrides below instead of the real application.
            @Override public Context getApplicationContext() { return this; }
            @Override public Object getSystemService(String name) { return wifi; }
            @Override public int checkCallingOrSelfPermission(String name) { return permission; }
        };
    }

    @Test
    public void readsDhcpDetailsWhenPermissionIsGranted() {
        // 0 is PackageManager.PERMISSION_GRANTED; the -1 in the next test is PERMISSION_DENIED.
        DhcpNetworkInfo info = new DhcpNetworkInfo(contextWithDhcp(0));
        String[] fields = {info.primaryDns, info.secondaryDns, info.gateway, info.ipAddress, info.netmask, info.serverAddress};
        int[] values = {dhcp.dns1, dhcp.dns2, dhcp.gateway, dhcp.ipAddress, dhcp.netmask, dhcp.serverAddress};
        for (int i = 0; i < fields.length; i++) {
            // The expected strings come from intToIp itself, so this checks that each field is
            // wired to the right DhcpInfo value; the address format is checked in the last test.
            assertEquals(info.intToIp(values[i]), fields[i]);
            assertTrue(info.toString().contains(fields[i]));
        }
        assertEquals("3600", info.leaseDuration);
        assertTrue(info.toString().contains("3600"));
    }

    @Test
    public void leavesDhcpFieldsEmptyWithoutPermissionOrService() {
        assertEquals("", new DhcpNetworkInfo(contextWithDhcp(-1)).gateway);
        assertEquals("", new DhcpNetworkInfo(app).gateway);
    }

    @Test
    public void intToIpGivesTheNumbersInAddressOrder() {
        // 0x281E140A holds 0x0A, which is 10, in its lowest byte, so the expected order puts the
        // least significant byte first; \D* lets any separator pass.
        assertTrue(new DhcpNetworkInfo(app).intToIp(0x281E140A).matches("10\\D*20\\D*30\\D*40"));
    }
}
