/*
 * Plain stand-in for the Gprinter SDK's print service (com.gprinter.service.GpPrintService; the
 * SDK is not served). The Bluetooth printer is a device: this service does not reach one. Its
 * binder keeps what the app asks of it (ports opened, ESC/POS commands sent, as Base64) in
 * OPENED and SENT, reports every port as not connected, and answers SUCCESS.
 */
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gprinter.aidl.GpService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GpPrintService extends Service {

    public static final List<String> OPENED = new CopyOnWriteArrayList<>();
    public static final List<String> SENT = new CopyOnWriteArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new GpService.Stub() {
            @Override
            public int getPrinterConnectStatus(int printerId) {
                return 0;
            }

            @Override
            public int openPort(int printerId, int portType, String deviceName, int portNumber) {
                OPENED.add(deviceName);
                return 0;
            }

            // Does nothing here; the real service closes the printer's port.
            @Override
            public void closePort(int printerId) {
            }

            @Override
            public int sendEscCommand(int printerId, String b64) {
                SENT.add(b64);
                return 0;
            }
        };
    }
}
