package com.miui.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the app store's install-referrer service, which runs in another app and can't be had here:
 * answers the first call transaction with the referrer that the store holds for this app.
 */
public class GetAppsReferrerService extends Binder {

    private final Bundle referrer;

    public GetAppsReferrerService(Bundle referrer) {
        this.referrer = referrer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.miui.referrer.IGetAppsReferrerService");
        if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data);
        }
        reply.writeNoException();
        if (referrer != null) {
            reply.writeInt(1);
            referrer.writeToParcel(reply, 0);
        } else {
            reply.writeInt(0);
        }
        return true;
    }
}
