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

    @Test
    public void getReferrerCarriesTheStoresReferrerBack() throws Exception {
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "utm_source=store");
        referrer.putLong("install_begin_time", 1700000000L);
        Bundle request = new Bundle();
        request.putString("package_name", "com.nortevel.idle.global");
        Bundle answer = ReferrerService.ReferrerServiceStub.asInterface(new GetAppsReferrerService(referrer))
                .getReferrer(request);
        assertEquals("utm_source=store", answer.getString("install_referrer"));
        assertEquals(1700000000L, answer.getLong("install_begin_time"));
    }

    @Test
    public void noReferrerNullRequestAndLocalBinders() throws Exception {
        assertNull(ReferrerService.ReferrerServiceStub.asInterface(new GetAppsReferrerService(null)).getReferrer(null));
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "x");
        assertEquals("x", ReferrerService.ReferrerServiceStub.asInterface(new GetAppsReferrerService(referrer))
                .getReferrer(null).getString("install_referrer"));
        assertNull(ReferrerService.ReferrerServiceStub.asInterface(null));
        Binder binder = new Binder();
        ReferrerService local = new ReferrerService.ReferrerServiceStub.ReferrerServiceProxy(binder);
        binder.attachInterface(local, "com.miui.referrer.IGetAppsReferrerService");
        assertSame(local, ReferrerService.ReferrerServiceStub.asInterface(binder));
    }
}
