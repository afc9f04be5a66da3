package com.lantetix.shanghu.blueutils;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device found while searching for the receipt printer; two entries with the same
 * address are the same device.
 */
public class BluetoothBean {

    public String mBluetoothName;
    public String mBluetoothAddress;
    public BluetoothDevice mBluetoothDevice;

    @Override
    public boolean equals(Object o) {
        // Only the address decides equality; an entry without an address matches no other entry.
        return o instanceof BluetoothBean && mBluetoothAddress != null
                && mBluetoothAddress.equals(((BluetoothBean) o).mBluetoothAddress);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so equal addresses always give equal hashes.
        return mBluetoothAddress == null ? 0 : mBluetoothAddress.hashCode();
    }
}
