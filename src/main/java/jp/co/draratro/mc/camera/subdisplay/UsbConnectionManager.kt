/*
 * Connects to the USB sub-display accessory through the platform's UsbManager: watches for it
 * being attached and detached, opens it (once the keyguard is gone) and reads the commands it sends
 * on its bulk IN endpoint, handing each to the listener on the main thread.
 */
package jp.co.draratro.mc.camera.subdisplay

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.hardware.usb.UsbRequest
import android.os.Handler
import android.os.Looper
import java.nio.ByteBuffer

/**
 * Holds at most one open accessory: connection is non-null exactly while connected, and
 * releaseDevice clears it first, which stops the reader thread and drops any commands it still has
 * in flight.
 */
class UsbConnectionManager(private val context: Context, private val listener: UsbResponseListener) {
    /** The command the accessory sends to step the display flip. */
    val DISPLAY_FLIP = "DISPLAY_FLIP"

    /**
     * Null when the system has no USB service; connectDevice then does nothing.
     */
    private val usbManager = context.getSystemService(UsbManager::class.java)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var device: UsbDevice? = null
    private var connection: UsbDeviceConnection? = null
    private var usbInterface: UsbInterface? = null
    private var request: UsbRequest? = null
    /**
     * Keeps registering and unregistering the receiver to one time each, since unregistering a
     * receiver that isn't registered throws.
     */
    private var isDetecting = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> connectDevice()
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    val detached = @Suppress("DEPRECATION") intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
                    // A detach broadcast without a device releases the open one anyway; otherwise
                    // only a device with the same name releases it.
                    if (detached == null || detached.deviceName == device?.deviceName) releaseDevice()
                }
            }
        }
    }

    fun startDetectDevice() {
        if (isDetecting) return
        val filter = IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        isDetecting = true
    }

    fun stopDetectDevice() {
        if (!isDetecting) return
        context.unregisterReceiver(receiver)
        isDetecting = false
    }

    /** Opens the first attached accessory with a bulk IN endpoint that the app may use. */
    fun connectDevice() {
        // Already connected: a repeated attach broadcast opens nothing more.
        if (connection != null || usbManager == null) return
        for (candidate in usbManager.deviceList.values) {
            val (intf, endpoint) = findBulkIn(candidate) ?: continue
            if (!usbManager.hasPermission(candidate)) continue
            // A locked screen stops the whole search and opens nothing; the listener is asked to
            // dismiss the keyguard.
            if (context.getSystemService(KeyguardManager::class.java)?.isKeyguardLocked == true) {
                listener.onDissmissKeyguardRequested()
                return
            }
            val opened = usbManager.openDevice(candidate) ?: continue
            // Force-claims the interface; on failure the device is closed and the next candidate
            // is tried.
            if (!opened.claimInterface(intf, true)) {
                opened.close()
                continue
            }
            device = candidate
            connection = opened
            usbInterface = intf
            // Reading starts before the listener hears of the connection; if the request can't be
            // set up, the device stays connected but unread.
            startReading(opened, endpoint)
            listener.onUsbConnected()
            return
        }
    }

    fun isDeviceConnected(): Boolean = connection != null

    fun releaseDevice() {
        // Returns when not connected, so a second release or detach does nothing. Clearing
        // connection first ends the reader loop and makes pending posts skip the listener.
        val opened = connection ?: return
        connection = null
        device = null
        request?.close()
        request = null
        usbInterface?.let { opened.releaseInterface(it) }
        usbInterface = null
        opened.close()
        listener.onUsbDisconnected()
    }

    /**
     * Picks the first bulk IN endpoint of the first interface, by index, that has one.
     */
    private fun findBulkIn(candidate: UsbDevice): Pair<UsbInterface, UsbEndpoint>? {
        for (i in 0 until candidate.interfaceCount) {
            val intf = candidate.getInterface(i)
            for (e in 0 until intf.endpointCount) {
                val endpoint = intf.getEndpoint(e)
                if (endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK &&
                    endpoint.direction == UsbConstants.USB_DIR_IN) {
                    return intf to endpoint
                }
            }
        }
        return null
    }

    private fun startReading(opened: UsbDeviceConnection, endpoint: UsbEndpoint) {
        val request = UsbRequest()
        if (!request.initialize(opened, endpoint)) return
        this.request = request
        Thread({
            // A command comes as one packet, padded with NULs.
            val buffer = ByteBuffer.allocate(endpoint.maxPacketSize)
            // The loop ends when the connection is replaced or released, when queuing fails, or
            // when the wait returns no request or another one.
            while (connection === opened && request.queue(buffer) && opened.requestWait() === request) {
                // The buffer's position is the byte count received. Trimming every char up to
                // space removes the NUL padding, so "DISPLAY_FLIP" plus two NULs gives
                // "DISPLAY_FLIP".
                val data = String(buffer.array(), 0, buffer.position(), Charsets.UTF_8).trim { it <= ' ' }
                buffer.clear()
                // The check runs again on the main thread, so a command read just before a release
                // is not delivered.
                if (data.isNotEmpty()) mainHandler.post { if (connection === opened) listener.onDataReceived(data) }
            }
        }, "UsbSubDisplayReader").apply { isDaemon = true; start() }
    }
}
