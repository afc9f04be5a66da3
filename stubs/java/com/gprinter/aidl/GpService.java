/*
 * Plain stand-in for the Gprinter SDK's print service interface (com.gprinter.aidl.GpService; the
 * SDK is not served). Only the members the app calls; GpPrintService's binder is the one
 * implementation.
 */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface GpService {

    /** The printer's connection state: 0 none, 1 listen, 2 connecting, 3 connected. */
    int getPrinterConnectStatus(int printerId) throws RemoteException;

    /** Opens the port (type 4: Bluetooth, at the given address); the state comes back as a broadcast. */
    int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException;

    void closePort(int printerId) throws RemoteException;

    /** Sends ESC/POS bytes given as Base64; returns a GpCom.ERROR_CODE ordinal. */
    int sendEscCommand(int printerId, String b64) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        public static GpService asInterface(IBinder binder) {
            // Remote binders give null here; real AIDL code returns a proxy.
            return binder instanceof GpService ? (GpService) binder : null;
        }
    }
}
