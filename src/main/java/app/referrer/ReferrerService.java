/*
 * Binder interface with one remote call, getReferrer, which sends a Bundle and gets a Bundle back.
 * asInterface returns the in-process implementation when the binder has one, and otherwise wraps
 * the binder in a proxy. The proxy writes the request into a Parcel, sends it with
 * FIRST_CALL_TRANSACTION, rethrows any remote exception and reads an optional Bundle from the
 * reply.
 */
package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReferrerService extends IInterface {
    abstract class ReferrerServiceStub extends Binder implements ReferrerService {
        public static class ReferrerServiceProxy implements ReferrerService {
            /**
             * Binder that every proxy call is sent through, and also what asBinder returns.
             */
            public IBinder remote;

            public ReferrerServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getReferrer(Bundle bundle) throws RemoteException {
                Bundle result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The remote side checks this token, and it must match the descriptor that
                    // asInterface queries.
                    data.writeInterfaceToken("com.miui.referrer.IGetAppsReferrerService");
                    // A 1 or 0 flag comes before the bundle so the remote side can tell a null
                    // argument apart; the reply uses the same flag at the result read.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Any exception raised remotely is rethrown here, before the result is read.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Both parcels are recycled in finally, so they are released on success and
                    // when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static ReferrerService getDefaultImpl() {
            return null;
        }

        /**
         * A null binder gives null, an in-process implementation is returned as is, and any other
         * binder gets a new proxy.
         */
        public static ReferrerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.miui.referrer.IGetAppsReferrerService");
            if (!(localInterface instanceof ReferrerService)) {
                return new ReferrerServiceProxy(iBinder);
            }
            return (ReferrerService) localInterface;
        }
    }

    Bundle getReferrer(Bundle bundle) throws RemoteException;
}
