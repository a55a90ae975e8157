package com.elrebex.house.helper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.Set;

/**
 * Reads a barcode scan gun paired over Bluetooth: the gun types the code as key events and ends it
 * with Enter. The screen passes every key event through isScanGunEvent; those of the gun go to
 * analysisKeyEvent, which collects the characters and hands the whole code to the listener.
 */
public class ScanGunKeyEventHelper {

    private final StringBuilder mBuffer = new StringBuilder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScanSuccessListener mListener;
    /** Name of the paired scan gun, as its key events' input device reports it. */
    private String mDeviceName;

    public ScanGunKeyEventHelper(OnScanSuccessListener listener) {
        mListener = listener;
        hasScanGun();
    }

    /**
     * Whether a scan gun (a Bluetooth keyboard-class peripheral) is paired with this device; its
     * name is kept for isScanGunEvent.
     */
    public boolean hasScanGun() {
        mDeviceName = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        Set<BluetoothDevice> devices;
        try {
            devices = adapter.getBondedDevices();
        } catch (SecurityException e) {
            return false;
        }
        if (devices == null) {
            return false;
        }
        for (BluetoothDevice device : devices) {
            BluetoothClass bluetoothClass = device.getBluetoothClass();
            if (bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL) {
                mDeviceName = device.getName();
                return true;
            }
        }
        return false;
    }

    /** Whether the key event comes from the paired scan gun. */
    public boolean isScanGunEvent(KeyEvent event) {
        InputDevice device = event.getDevice();
        return mDeviceName != null && device != null && mDeviceName.equals(device.getName());
    }

    /**
     * Takes one key event of the gun: a character is added to the code; Enter ends the code and
     * passes it (when not empty) to the listener.
     */
    public void analysisKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            final String barcode = mBuffer.toString();
            mBuffer.setLength(0);
            if (barcode.length() > 0) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onScanSuccess(barcode);
                        }
                    }
                });
            }
            return;
        }
        int unicodeChar = event.getUnicodeChar(event.getMetaState());
        if (unicodeChar != 0) {
            mBuffer.append((char) unicodeChar);
        }
    }

    /** Drops the listener and any code not yet delivered. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mBuffer.setLength(0);
    }

    public interface OnScanSuccessListener {
        void onScanSuccess(String barcode);
    }
}
