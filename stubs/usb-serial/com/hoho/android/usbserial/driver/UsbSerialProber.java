/*
 * Stand-in for the usb-serial library's prober (no registry serves that library here).
 * Every device the UsbManager lists gets one driver with one port. The port is a stand-in for the
 * board's serial line: it keeps what the app writes, and hands the app what a test puts in as the
 * board's answer. It computes no answer of its own.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();
    private final Map<String, Driver> drivers = new HashMap<>();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public synchronized List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> found = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            Driver driver = drivers.get(device.getDeviceName());
            if (driver == null || !driver.device.equals(device)) {
                driver = new Driver(device);
                drivers.put(device.getDeviceName(), driver);
            }
            found.add(driver);
        }
        return found;
    }

    static class Driver implements UsbSerialDriver {
        final UsbDevice device;
        final Port port = new Port();

        Driver(UsbDevice device) {
            this.device = device;
        }

        @Override
        public UsbDevice getDevice() {
            return device;
        }

        @Override
        public List<UsbSerialPort> getPorts() {
            return Collections.singletonList(port);
        }
    }

    public static class Port implements UsbSerialPort {
        private final ByteArrayOutputStream written = new ByteArrayOutputStream();
        private final LinkedBlockingQueue<byte[]> incoming = new LinkedBlockingQueue<>();
        private boolean open;
        private String parameters = "";

        @Override
        public synchronized void open(UsbDeviceConnection connection) throws IOException {
            if (connection == null) {
                throw new IOException("Could not open the device");
            }
            open = true;
        }

        @Override
        public synchronized void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            if (!open) {
                throw new IOException("Port not open");
            }
            parameters = baudRate + " " + dataBits + " " + stopBits + " " + parity;
        }

        @Override
        public synchronized void write(byte[] src, int timeout) throws IOException {
            if (!open) {
                throw new IOException("Port not open");
            }
            written.write(src, 0, src.length);
        }

        @Override
        public synchronized void close() {
            open = false;
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            byte[] data;
            try {
                data = incoming.poll(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (data == null) {
                return 0;
            }
            int n = Math.min(data.length, dest.length);
            System.arraycopy(data, 0, dest, 0, n);
            return n;
        }

        /** The line settings the app set, as "baud dataBits stopBits parity". */
        public synchronized String getParameters() {
            return parameters;
        }

        /** Everything the app has written to the board so far. */
        public synchronized byte[] getWritten() {
            return written.toByteArray();
        }

        /** What the board sends back, handed in by whoever plays the board. */
        public void answer(byte[] data) {
            incoming.add(data);
        }
    }
}
