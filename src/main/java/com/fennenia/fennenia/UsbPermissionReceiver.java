package com.fennenia.fennenia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.util.List;

/**
 * Answers the USB permission request of ActivityCodeSpace and ActivityDebug. The request carries an
 * immutable PendingIntent, so the broadcast holds no result: the UsbManager is asked whether the
 * first driver's device may now be used.
 */
public class UsbPermissionReceiver extends BroadcastReceiver {

    public interface UsbPermissionListener {
        void onUsbPermissionGranted(UsbSerialDriver driver);

        void onUsbPermissionDenied();
    }

    private final UsbManager usbManager;
    private final UsbPermissionListener listener;

    public UsbPermissionReceiver(UsbManager usbManager, UsbPermissionListener listener) {
        this.usbManager = usbManager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.fennenia.fennenia.ACTION_USB_PERMISSION".equals(intent.getAction())) {
            return;
        }
        List<UsbSerialDriver> drivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (!drivers.isEmpty() && usbManager.hasPermission(drivers.get(0).getDevice())) {
            listener.onUsbPermissionGranted(drivers.get(0));
        } else {
            listener.onUsbPermissionDenied();
        }
    }
}
