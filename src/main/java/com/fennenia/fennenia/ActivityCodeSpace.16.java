package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;

/**
 * Drives a USB serial upload to the board: a random challenge is sent, the board's reply must
 * contain the expected signature, then the program rows and "TCODE_OK" go out on 500 ms ticks, and
 * the final reply must contain the sent character count.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    CardView bt_usb_scan, bt_usb_upload;
    ProgressBar progress_bar_usb;
    TextView tv_progress_usb, tv_download_usb;
    FrameLayout ll_download_code_usb;
    ImageView iv_success_usb, iv_usb_scan;
    TextView tv_code_print;

    // USB INTERFACE
    private UsbManager usbManager;
    private UsbSerialPort serialPort;
    private SerialInputOutputManager serialIoManager;
    private ExecutorService executorService;
    private UsbPermissionReceiver usbPermissionReceiver;
    boolean usb_code_error = false;
    int code_count = 0;
    String st_read_signature = "";
    String st_signature = "";
    boolean isSignatureVerified = false;
    int progress_count_gap = 0;
    int progress_count = 0;
    Handler handler = new Handler();
    Handler handlerSignature = new Handler();
    /**
     * i counts signature-poll ticks and j is the step index of the upload sequence; both are
     * shared across runnables, so only one sequence should run at a time.
     */
    int i = 0, j = 0;
    boolean usb_code_sent = false;

    // Global Variable
    int selected_device_id = 1;
    String st_uid = "";
    String code_mode = "";
    MediaPlayer mPlayer = new MediaPlayer();

    // GENERATE FIRST ROW
    String st_upload_code = "";
    String first_row = "";
    int temp_int;
    ArrayList<String> list_input_combined = new ArrayList<>();
    /**
     * Stores the bitmap in the shared image collection under the title "Screenshot" and returns
     * the content Uri for it.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compress the screenshot as PNG
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Screenshot", null);
        return Uri.parse(path);
    }

    /**
     * Only the first detected driver is used; with none, the upload button is hidden and scanning
     * is offered again after the dialog.
     */
    private void checkUsbConnection() {
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

        if (availableDrivers.isEmpty()) {
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            builder.setTitle("USB Access Denied").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.").setPositiveButton("Okay", (dialog1, which) -> {
                ll_download_code_usb.setVisibility(View.VISIBLE);
                bt_usb_scan.setVisibility(View.VISIBLE);
            });
            AlertDialog dialog = builder.create();
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
            return;
        }

        // Request permission for the first available device
        UsbSerialDriver driver = availableDrivers.get(0);
        UsbDevice device = driver.getDevice();
        IntentFilter filter = new IntentFilter("com.fennenia.fennenia.ACTION_USB_PERMISSION");

        // The permission receiver is registered only here on API 33 and later, not exported, so
        // only this app's own broadcast reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }

        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);

        // With permission already granted the port opens at once; otherwise the result arrives
        // through the receiver's broadcast.
        if (!usbManager.hasPermission(device)) {
            usbManager.requestPermission(device, permissionIntent);
        } else {
            openUsbConnection(driver);
        }
    }

    private void openUsbConnection(UsbSerialDriver driver) {
        iv_usb_scan.setImageResource(R.drawable.usb_success);
        Toast.makeText(this, "USB Device Connected: " + driver.getDevice().getDeviceName(), Toast.LENGTH_SHORT).show();

        List<UsbSerialPort> ports = driver.getPorts();
        serialPort = ports.get(0);

        try {
            serialPort.open(usbManager.openDevice(driver.getDevice()));
            // 9600 baud, 8 data bits, 1 stop bit, no parity; the board side must use the same
            // settings or replies will not match.
            serialPort.setParameters(9600, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            startIoManager();
            bt_usb_upload.setVisibility(View.VISIBLE);
            bt_usb_scan.setVisibility(View.INVISIBLE);
        } catch (IOException e) {
            Log.e("USB", "Error opening device", e);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            bt_usb_scan.setVisibility(View.VISIBLE);
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            Toast.makeText(this, "Error opening USB connection", Toast.LENGTH_SHORT).show();
        }
    }


    private void startIoManager() {
        // The library runs this listener on the executor thread; every chunk replaces
        // st_read_signature, so a reply split across reads keeps only its last chunk.
        serialIoManager = new SerialInputOutputManager(serialPort, new SerialInputOutputManager.Listener() {
            @Override
            public void onNewData(byte[] data) {
                st_read_signature = new String(data);
            }

            @Override
            public void onRunError(Exception e) {
                Log.e("USB", "Error in IO Manager", e);
            }
        });
        executorService.submit(serialIoManager);
    }


    private void sendData(String data) {
        // The drivers are probed again before every write so an unplugged cable shows up as
        // usb_code_error, which the running upload runnable checks on its next tick.
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (availableDrivers.isEmpty()) {
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            bt_usb_scan.setVisibility(View.VISIBLE);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            Toast.makeText(ActivityCodeSpace.this, "Sorry! USB Disconnected", Toast.LENGTH_SHORT).show();
            usb_code_error = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            builder.setTitle("USB Connection Failed").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.").setPositiveButton("Okay", (dialog1, which) -> {
                ll_download_code_usb.setVisibility(View.VISIBLE);
                bt_usb_scan.setVisibility(View.VISIBLE);
            });
            AlertDialog dialog = builder.create();
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        } else {
            tv_download_usb.setText("Uploading");
            // With uid "2" each sent payload is also echoed on screen; the line break is added
            // only to the display, never to the data written to the port.
            if (st_uid.equals("2")) {
                tv_code_print.setVisibility(View.VISIBLE);
                tv_code_print.append(data);
                tv_code_print.append("\n");
            } else {
                tv_code_print.setVisibility(View.GONE);
            }
            try {
                // Write timeout is 1000 ms; an IOException is only logged and does not set
                // usb_code_error.
                serialPort.write(data.getBytes(), 1000);
            } catch (IOException e) {
                Log.e("USB", "Error sending data", e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void generate_upload_code_usb() {
        i = 0;
        tv_code_print.setText("PROTOCOL OUTPUT\nNote: Only visible for Admin\n\n");

        // Get size of the array
        temp_int = list_input_combined.size();

        // Calculate the Progress bar GAP
        progress_count_gap = 100 / temp_int;
        code_count = 0;
        // On the first call only the challenge is sent; the upload itself runs from the recursive
        // call made once the reply matches, because the flag is still false when the check below
        // is reached.
        if (!isSignatureVerified) {
            // Signature Verification Process
            String signature_quest = generateRandomSixDigitNumber();
            // Cleared before sending so a reply left over from an earlier exchange cannot satisfy
            // this challenge.
            st_read_signature = "";
            sendData("CODE" + signature_quest);
            st_signature = generate_signature(signature_quest);

            handlerSignature.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Polls every 500 ms, at most 10 times (about 5 s), before reporting a
                    // time-out.
                    if (i < 10) {
                        if (st_read_signature.isEmpty()) {
                            // Repeat Again
                            handlerSignature.postDelayed(this, 500);
                        } else if (st_read_signature.length() < 6) {
                            // Repeat Again
                            handlerSignature.postDelayed(this, 500);
                        } else if (st_read_signature.contains(st_signature)) {
                            st_read_signature = "";

                            // Must be set before the recursive call, or the call would send a new
                            // challenge instead of the program.
                            isSignatureVerified = true;
                            usb_code_error = false;
                            i = 0;

                            // Send Code for Upload
                            generate_upload_code_usb();
                        } else {
                            // Verification Failed
                            isSignatureVerified = false;
                            // A non-matching reply stops polling; no further tick is posted.
                            Toast.makeText(ActivityCodeSpace.this, "Replay : " + st_read_signature + ":" + st_signature + "Signature Verification failed", Toast.LENGTH_SHORT).show();
                        }
                        i++;
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Signature Verification Timed-Out", Toast.LENGTH_SHORT).show();
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                        mPlayer.start();
                        tv_download_usb.setText("Timed-Out");
                    }
                }
            }, 500);
        }


        if (isSignatureVerified) {
            j = 0;
            // Device 3 sends code_mode as a single payload instead of row by row; progress goes
            // 25, then 50 plus the gap, then 75.
            if (selected_device_id == 3) {
                usb_code_error = false;
                // Steps run one per tick: j 0 and 1 post after 500 ms, and the step that sends
                // TCODE_OK posts after 3000 ms so the board can answer before its reply is read.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!usb_code_error) {
                            if (j == 0) {

                                progress_count = 25;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");

                                j++;
                                handler.postDelayed(this, 500);
                            } else if (j == 1) {
                                progress_count = 50;

                                progress_count = progress_count + progress_count_gap;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");

                                // Output the Program (Signature calculated before)
                                code_count = code_mode.length();
                                sendData(code_mode);

                                j++;
                                handler.postDelayed(this, 500);
                            } else if (j == 2) {
                                // Send TCODE_OK to Load (Final Step)
                                usb_code_sent = true;

                                progress_bar_usb.setProgress(75);
                                tv_progress_usb.setText("75%");

                                sendData("TCODE_OK");
                                j++;
                                handler.postDelayed(this, 3000);
                            } else if (usb_code_sent) {
                                usb_code_sent = false;
                                isSignatureVerified = false;

                                j = 0;
                                progress_count = 0;
                                // Line breaks are removed before the reply is searched for the
                                // decimal count.
                                st_read_signature = st_read_signature.replace("\n", "");
                                String st_temp_count = code_count + "";
                                // Compare the count reported by the board with the sent count
                                Toast.makeText(ActivityCodeSpace.this, st_temp_count + " : " + st_read_signature, Toast.LENGTH_SHORT).show();
                                if (st_read_signature.contains(st_temp_count)) {
                                    // Code Uploaded Successfully
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_success);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                    mPlayer.start();
                                    tv_download_usb.setText("Uploaded");
                                } else {
                                    // Verification Failed
                                    // Handle the Error
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_failed);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                                    mPlayer.start();
                                    tv_download_usb.setText("FAILED (1)");
                                }
                                progress_bar_usb.setProgress(0);
                                tv_progress_usb.setText("0%");

                            }
                        } else {
                            // Failed the Code Uploading
                            iv_success_usb.setVisibility(View.VISIBLE);
                            iv_success_usb.setImageResource(R.drawable.icon_failed);
                            if (mPlayer.isPlaying()) {
                                mPlayer.stop();
                            }
                            mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                            mPlayer.start();
                            tv_download_usb.setText("FAILED (2)");
                            progress_bar_usb.setProgress(0);
                            tv_progress_usb.setText("0%");
                        }
                    }
                }, 500);
            } else {
                // Reset here so a disconnect from an earlier run does not abort this one at once.
                usb_code_error = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!usb_code_error) {
                            if (j == 0) {
                                // Output the First Row
                                // Progress Bar Update
                                progress_count = progress_count_gap;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");

                                // Count the Number of Button Pressed
                                // Generate First Row
                                if (temp_int < 10) {
                                    st_upload_code = "0" + temp_int;
                                } else {
                                    st_upload_code = temp_int + "";
                                }
                                st_upload_code = st_upload_code + first_row;
                                // Counting starts from the first row's length, for example "03"
                                // followed by a 5-character first_row gives 7.
                                code_count = st_upload_code.length();

                                // Send the First Row
                                sendData(st_upload_code);
                                j++;
                                handler.postDelayed(this, 500);
                            } else if (j < temp_int) {
                                // Output the Combined Rows
                                // Progress Bar Update
                                progress_count = progress_count + progress_count_gap;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");


                                // Increase by the length of the first row
                                code_count = code_count + st_upload_code.length();
                                sendData("," + list_input_combined.get(j) + array_output_value[j]);
                                j++;
                                handler.postDelayed(this, 500);
                            } else if (!usb_code_sent) {
                                // Send TCODE_OK to Load (Final Step)
                                usb_code_sent = true;

                                progress_bar_usb.setProgress(100);
                                tv_progress_usb.setText("100%");

                                sendData("TCODE_OK");
                                handler.postDelayed(this, 3000);
                            } else if (usb_code_sent) {
                                usb_code_sent = false;
                                isSignatureVerified = false;

                                j = 0;
                                progress_count = 0;
                                st_read_signature = st_read_signature.replace("\n", "");
                                String st_temp_count = code_count + "";
                                // Compare the count reported by the board with the sent count
                                Toast.makeText(ActivityCodeSpace.this, st_temp_count + " : " + st_read_signature, Toast.LENGTH_SHORT).show();
                                if (st_read_signature.contains(st_temp_count)) {
                                    // Code Uploaded Successfully
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_success);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                    mPlayer.start();
                                    tv_download_usb.setText("Uploaded");
                                } else {
                                    // Verification Failed
                                    // Handle the Error
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_failed);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                                    mPlayer.start();
                                    tv_download_usb.setText("FAILED (1)");
                                }
                                progress_bar_usb.setProgress(0);
                                tv_progress_usb.setText("0%");

                            }
                        } else {
                            // Failed the Code Uploading
                            iv_success_usb.setVisibility(View.VISIBLE);
                            iv_success_usb.setImageResource(R.drawable.icon_failed);
                            if (mPlayer.isPlaying()) {
                                mPlayer.stop();
                            }
                            mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                            mPlayer.start();
                            tv_download_usb.setText("FAILED (2)");
                            progress_bar_usb.setProgress(0);
                            tv_progress_usb.setText("0%");
                        }
                    }
                }, 500);
            }


        }
    }

    /**
     * Despite the name, the result is always an eight-digit decimal string, from 10000000 to
     * 99999999.
     */
    public String generateRandomSixDigitNumber() {
        Random random = new Random();
        // Generate a number between 10000000 and 99999999
        int number = random.nextInt(90000000) + 10000000;  // 90000000 possible values
        return "" + number;
    }
}
