/*
 * Stand-in for the usb-serial library's port type (no registry serves that library here).
 * Only the members the app calls, and read for SerialInputOutputManager.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    void open(UsbDeviceConnection connection) throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    void write(byte[] src, int timeout) throws IOException;

    void close() throws IOException;

    /** Waits up to timeout ms for what the board sent; returns the number of bytes put in dest. */
    int read(byte[] dest, int timeout) throws IOException;
}
