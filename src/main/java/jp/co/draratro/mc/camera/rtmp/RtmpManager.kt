/*
 * Sends the stream of a streaming capturing mode to its RTMP server and tells the registered
 * listeners how the connection goes: started, succeeded or failed, the bitrate sent each second,
 * and disconnected. The recorder starts it (the URL comes from the settings of the connect mode),
 * hands it the encoded stream with send and stops it; the connection runs on a thread of its own.
 * One instance serves the app.
 */
package jp.co.draratro.mc.camera.rtmp

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.standin.RtmpPublisher
import jp.co.draratro.mc.camera.util.CamLog
import kotlin.concurrent.thread

class RtmpManager private constructor() {
    interface RtmpNotifyListener {
        fun onConnectionStarted(url: String)
        fun onConnectionSuccess()
        fun onConnectionFailed(reason: String)
        fun onUpdateBitrate(bitrate: Long)
        fun onDisconnected()
    }

    private val listeners = CopyOnWriteArrayList<RtmpNotifyListener>()
    private val sentBytes = AtomicLong()

    /** The connection being made or in use; null when none is. */
    @Volatile
    private var publisher: RtmpPublisher? = null

    /** Bytes handed to send before the connection is made are dropped. */
    @Volatile
    private var connected = false

    fun registerRtmpNotifyListener(listener: RtmpNotifyListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregisterRtmpNotifyListener(listener: RtmpNotifyListener) {
        listeners.remove(listener)
    }

    /**
     * Connects to the stream URL of the connect mode (the server's address followed by the stream
     * key) and keeps the connection until stopStreaming. A connection that can't be made reports
     * failed; one that the server or the network ends reports failed, then disconnected;
     * stopStreaming reports only disconnected.
     */
    @Synchronized
    fun startStreaming() {
        stopStreaming()
        val setting = CameraProSetting.getInstance()
        val url = when (setting.get(CommonSettings.STREAMING_CONNECT_MODE)) {
            StreamingConnectMode.YOUTUBE ->
                join(setting.get(CommonSettings.YOUTUBE_STREAM_URL), setting.get(CommonSettings.YOUTUBE_STREAM_KEY))
            StreamingConnectMode.FACEBOOK -> FacebookLiveDataHolder.streamLiveVideo.streamUrl
            else -> join(setting.get(CommonSettings.RTMP_STREAM_URL), setting.get(CommonSettings.RTMP_STREAM_KEY))
        }
        val current = RtmpPublisher()
        publisher = current
        sentBytes.set(0)
        thread(name = "RtmpConnection") {
            notifyListeners { it.onConnectionStarted(url) }
            try {
                current.connect(url, CONNECT_TIMEOUT_MS)
            } catch (e: IOException) {
                CamLog.e("RTMP connection failed: ${e.message}")
                if (publisher !== current) {
                    notifyListeners { it.onDisconnected() }
                    return@thread
                }
                clear(current)
                notifyListeners { it.onConnectionFailed(e.message ?: e.javaClass.simpleName) }
                return@thread
            }
            connected = publisher === current
            notifyListeners { it.onConnectionSuccess() }
            try {
                var last = System.currentTimeMillis()
                while (!current.awaitClosed(BITRATE_INTERVAL_MS)) {
                    val now = System.currentTimeMillis()
                    val bitrate = sentBytes.getAndSet(0) * 8 * 1000 / maxOf(1L, now - last)
                    last = now
                    notifyListeners { it.onUpdateBitrate(bitrate) }
                }
                if (publisher === current) {
                    notifyListeners { it.onConnectionFailed("The server closed the connection") }
                }
            } catch (e: IOException) {
                if (publisher === current) {
                    notifyListeners { it.onConnectionFailed(e.message ?: e.javaClass.simpleName) }
                }
            }
            clear(current)
            notifyListeners { it.onDisconnected() }
        }
    }

    /** Sends part of the encoded stream; a failed write ends the connection. */
    fun send(data: ByteBuffer) {
        val current = publisher ?: return
        if (!connected) return
        val size = data.remaining()
        try {
            current.send(data)
            sentBytes.addAndGet(size.toLong())
        } catch (e: IOException) {
            CamLog.e("RTMP send failed: ${e.message}")
            current.close()
        }
    }

    @Synchronized
    fun stopStreaming() {
        val current = publisher ?: return
        clear(current)
        current.close()
    }

    @Synchronized
    private fun clear(current: RtmpPublisher) {
        if (publisher === current) {
            publisher = null
            connected = false
        }
    }

    private fun join(serverUrl: String, streamKey: String) = serverUrl.trimEnd('/') + "/" + streamKey

    private fun notifyListeners(notice: (RtmpNotifyListener) -> Unit) {
        listeners.forEach(notice)
    }

    companion object {
        private const val CONNECT_TIMEOUT_MS = 10_000
        private const val BITRATE_INTERVAL_MS = 1000

        private val INSTANCE = RtmpManager()

        @JvmStatic
        fun getInstance(): RtmpManager = INSTANCE
    }
}
