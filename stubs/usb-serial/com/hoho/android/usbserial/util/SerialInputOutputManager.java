/*
 * Stand-in for the usb-serial library's reader loop (no registry serves that library here).
 * Run on an executor, it hands whatever the port receives to its listener.
 */
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.util.Arrays;

public class SerialInputOutputManager implements Runnable {
    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile boolean stopped;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        try {
            while (!stopped && !Thread.currentThread().isInterrupted()) {
                int n = port.read(buffer, 200);
                if (n > 0) {
                    listener.onNewData(Arrays.copyOf(buffer, n));
                }
            }
        } catch (IOException e) {
            listener.onRunError(e);
        }
    }

    /** Ends the reader loop after its current read. */
    public void stop() {
        stopped = true;
    }
}
