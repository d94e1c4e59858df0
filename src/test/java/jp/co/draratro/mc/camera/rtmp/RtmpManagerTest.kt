package jp.co.draratro.mc.camera.rtmp

import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import jp.co.draratro.mc.camera.standin.RtmpIngestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RtmpManagerTest {
    private val notices = LinkedBlockingQueue<String>()
    private val listener = object : RtmpManager.RtmpNotifyListener {
        override fun onConnectionStarted(url: String) = notices.put("started $url")
        override fun onConnectionSuccess() = notices.put("success")
        override fun onConnectionFailed(reason: String) = notices.put("failed")
        override fun onUpdateBitrate(bitrate: Long) = notices.put(if (bitrate > 0) "bitrate" else "no data")
        override fun onDisconnected() = notices.put("disconnected")
    }

    @After
    fun tearDown() {
        RtmpManager.getInstance().stopStreaming()
        RtmpManager.getInstance().unregisterRtmpNotifyListener(listener)
    }

    @Test
    fun streamsToTheIngestServerUntilTheServerCloses() {
        val server = RtmpIngestServer.start()
        val manager = RtmpManager.getInstance()
        manager.registerRtmpNotifyListener(listener)
        val url = server.url("live2") + "/abcd-efgh"
        manager.startStreaming(url)
        assertEquals("started $url", next())
        assertEquals("success", next())

        var sent = 0L
        do {
            manager.send(ByteBuffer.wrap(ByteArray(1000)))
            sent += 1000
        } while (notices.poll(50, TimeUnit.MILLISECONDS)?.let { it != "bitrate" } ?: true)
        val deadline = System.currentTimeMillis() + 5000
        while (server.bytesReceived() < sent && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(sent, server.bytesReceived())

        server.closeConnections()
        var notice = next()
        while (notice == "bitrate" || notice == "no data") notice = next()
        assertEquals("failed", notice)
        assertEquals("disconnected", next())
        server.stop()
    }

    @Test
    fun anUnreachableServerReportsFailed() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        RtmpManager.getInstance().registerRtmpNotifyListener(listener)
        RtmpManager.getInstance().startStreaming("rtmp://127.0.0.1:$port/live2/key")
        assertEquals("started rtmp://127.0.0.1:$port/live2/key", next())
        assertEquals("failed", next())
        assertTrue(notices.poll(1500, TimeUnit.MILLISECONDS) == null)
    }

    private fun next(): String = notices.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no notice")
}
