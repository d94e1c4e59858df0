/*
 * Exercises the RtmpManager singleton against a local RTMP ingest server. The listener turns each
 * notification into a string in a blocking queue, and next() takes them in order. The first test
 * enters the URL and key through the real input dialogs, starts streaming and sends 1000-byte
 * buffers until a bitrate notice arrives. It checks that the server received every byte, then
 * closes the server's connections and expects failed followed by disconnected. The second test
 * uses a loopback port with nothing listening and expects started, then failed, then silence.
 * tearDown stops streaming and unregisters the listener because the manager instance outlives each
 * test.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.standin.RtmpIngestServer
import jp.co.draratro.mc.camera.view.inputdialog.RtmpKeyInputDialog
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RtmpManagerTest {
    /**
     * The queue is unbounded, so put in the listener does not block whichever thread the manager
     * calls it on. The test thread reads the queue with poll.
     */
    private val notices = LinkedBlockingQueue<String>()
    private val listener = object : RtmpManager.RtmpNotifyListener {
        override fun onConnectionStarted(url: String) = notices.put("started $url")
        override fun onConnectionSuccess() = notices.put("success")
        override fun onConnectionFailed(reason: String) = notices.put("failed")
        // A nonzero bitrate and a zero one give different notices, so the send loop can stop on
        // the first real bitrate report.
        override fun onUpdateBitrate(bitrate: Long) = notices.put(if (bitrate > 0) "bitrate" else "no data")
        override fun onDisconnected() = notices.put("disconnected")
    }

    @After
    fun tearDown() {
        RtmpManager.getInstance().stopStreaming()
        RtmpManager.getInstance().unregisterRtmpNotifyListener(listener)
    }

    @Test
    fun streamsToTheTypedServerUntilTheServerCloses() {
        val server = RtmpIngestServer.start()
        val manager = RtmpManager.getInstance()
        manager.registerRtmpNotifyListener(listener)
        CameraProSetting.getInstance().set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.RTMP_URL)
        type(RtmpUrlInputDialog.newInstance(), RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG, server.url("live2"))
        type(RtmpKeyInputDialog.newInstance(), RtmpKeyInputDialog.TAG_RTMPKEY_INPUT_DIALOG, "abcd-efgh")
        // The started notice must match the typed URL and key joined with a slash.
        val url = server.url("live2") + "/abcd-efgh"
        manager.startStreaming()
        assertEquals("started $url", next())
        assertEquals("success", next())

        var sent = 0L
        // Sends at least one buffer, then keeps sending while each 50 ms poll times out or yields
        // a notice other than bitrate. The loop consumes those other notices. sent counts bytes
        // passed to send; three rounds give 3000.
        do {
            manager.send(ByteBuffer.wrap(ByteArray(1000)))
            sent += 1000
        } while (notices.poll(50, TimeUnit.MILLISECONDS)?.let { it != "bitrate" } ?: true)
        val deadline = System.currentTimeMillis() + 5000
        // The server may count bytes later than send returns, so this waits up to five seconds
        // before comparing totals.
        while (server.bytesReceived() < sent && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(sent, server.bytesReceived())

        server.closeConnections()
        var notice = next()
        // Bitrate or no-data notices can still be queued after the close; they are skipped until
        // the next different notice, which must be failed.
        while (notice == "bitrate" || notice == "no data") notice = next()
        assertEquals("failed", notice)
        assertEquals("disconnected", next())
        server.stop()
    }

    @Test
    fun anUnreachableServerReportsFailed() {
        // Binds an ephemeral loopback port and closes it at once, leaving a port number that is
        // very likely unused when the manager connects.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        RtmpManager.getInstance().registerRtmpNotifyListener(listener)
        CameraProSetting.getInstance().set(CommonSettings.STREAMING_CONNECT_MODE, StreamingConnectMode.RTMP_URL)
        // Here the URL and key go straight into settings instead of through the dialogs.
        CameraProSetting.getInstance().set(CommonSettings.RTMP_STREAM_URL, "rtmp://127.0.0.1:$port/live2")
        CameraProSetting.getInstance().set(CommonSettings.RTMP_STREAM_KEY, "key")
        RtmpManager.getInstance().startStreaming()
        assertEquals("started rtmp://127.0.0.1:$port/live2/key", next())
        assertEquals("failed", next())
        // For 1.5 s after the failure no further notice may arrive, for example another started or
        // a disconnected.
        assertTrue(notices.poll(1500, TimeUnit.MILLISECONDS) == null)
    }

    /** The user types the text in the input dialog, added as the controller adds it, and taps OK. */
    private fun type(dialog: DialogFragment, tag: String, text: String) {
        // A fresh activity on each call supplies the fragment manager. executePendingTransactions
        // shows the dialog synchronously, so its AlertDialog exists on the next line.
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
        val alert = dialog.dialog as AlertDialog
        // Depth-first search of the decor view for the first EditText. It returns null when there
        // is none, and the !! below then fails the test.
        fun find(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(alert.window!!.decorView)!!.setText(text)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the OK click posted to the main looper before the caller moves on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits up to ten seconds per notice and fails with "no notice" instead of returning null.
     */
    private fun next(): String = notices.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no notice")
}
