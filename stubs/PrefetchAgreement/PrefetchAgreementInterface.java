// Stand-in for the Amazon Shopping app's prefetch service interface (an AIDL interface of that app,
// not served), which the Amazon Pay UPI SDK's code imports as PrefetchAgreement.PrefetchAgreementInterface:
// the SDK sends its prefetch request as JSON and reads the app's JSON answer. Written as AIDL writes it:
// Stub is the service side, its Proxy the caller's side across processes.
package PrefetchAgreement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrefetchAgreementInterface extends IInterface {

    String getDetailsForInstruments(String request) throws RemoteException;

    abstract class Stub extends Binder implements PrefetchAgreementInterface {
        private static final String DESCRIPTOR = "PrefetchAgreement.PrefetchAgreementInterface";
        static final int TRANSACTION_getDetailsForInstruments = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrefetchAgreementInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PrefetchAgreementInterface ? (PrefetchAgreementInterface) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getDetailsForInstruments) {
                data.enforceInterface(DESCRIPTOR);
                String result = getDetailsForInstruments(data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements PrefetchAgreementInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDetailsForInstruments(String request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(request);
                    remote.transact(TRANSACTION_getDetailsForInstruments, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
