/*
 * Client side of ServiceCallback. Each call marshals its arguments into a Parcel after the
 * interface token and sends it to the IBinder in remote under a fixed code: 1 reportState, 2
 * reportStatus, 3 reportMessage, 4 sendLogs. Flag 0 makes each call wait for the reply.
 * readException rethrows any exception the other side wrote, and both parcels are recycled in
 * finally. The three report methods rethrow failures unchecked through sneakyThrow, while sendLogs
 * lets RemoteException through as declared.
 */
package app.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 与 Service 通信的 Binder 客户端。
 */
public final class ServiceCallbackProxy implements ServiceCallback {
    /**
     * Must be set before any report call, since each one dereferences it; asBinder returns it as
     * is.
     */
    public IBinder remote;

    @Override
    public void reportStatus(String message, int status) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.ewsoft.android.iLeaf.IServiceCallback");
                // The int status is written before the string message, the reverse of the
                // parameter order, and the receiver must read fields in this order.
                data.writeInt(status);
                data.writeString(message);
                remote.transact(2, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void reportMessage(String message) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.ewsoft.android.iLeaf.IServiceCallback");
                data.writeString(message);
                remote.transact(3, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void reportState(int state) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.ewsoft.android.iLeaf.IServiceCallback");
                data.writeInt(state);
                remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void sendLogs(List<String> logs) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.ewsoft.android.iLeaf.IServiceCallback");
            data.writeStringList(logs);
            remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged and no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
