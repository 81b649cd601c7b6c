/*
 * Drives ReferrerService's stub and proxy against a GetAppsReferrerService binder. It checks that
 * a referrer Bundle survives the parcel round trip and that a missing referrer comes back as null.
 * It also checks how asInterface treats a null binder and a binder with a local interface
 * attached.
 */
package app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import com.miui.referrer.GetAppsReferrerService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferrerServiceTest {

    private static ReferrerService client(Bundle referrer) {
        return ReferrerService.ReferrerServiceStub.asInterface(new GetAppsReferrerService(referrer));
    }

    @Test
    public void getReferrerCarriesTheStoresReferrerBack() throws Exception {
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "utm_source=store");
        referrer.putLong("install_begin_time", 1700000000L);
        Bundle answer = client(referrer).getReferrer(new Bundle());
        assertEquals("utm_source=store", answer.getString("install_referrer"));
        assertEquals(1700000000L, answer.getLong("install_begin_time"));
        // A null request Bundle must work too; the service reads and drops the request either way.
        assertEquals(1700000000L, client(referrer).getReferrer(null).getLong("install_begin_time"));
    }

    @Test
    public void noReferrerAndLocalBinders() throws Exception {
        // With no referrer the service writes a 0 flag instead of a Bundle, and the client gives
        // null.
        assertNull(client(null).getReferrer(new Bundle()));
        assertNull(ReferrerService.ReferrerServiceStub.asInterface(null));
        Binder binder = new Binder();
        ReferrerService local = new ReferrerService.ReferrerServiceStub.ReferrerServiceProxy(binder);
        // The descriptor must match the one asInterface queries; only then is the attached object
        // returned as is, which assertSame checks.
        binder.attachInterface(local, "com.miui.referrer.IGetAppsReferrerService");
        assertSame(local, ReferrerService.ReferrerServiceStub.asInterface(binder));
    }
}
