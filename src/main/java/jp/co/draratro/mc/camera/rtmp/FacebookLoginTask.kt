/*
 * Logs in to Facebook in the background.
 */
package jp.co.draratro.mc.camera.rtmp

class FacebookLoginTask(private val callback: FacebookApi.LoginCallback) : Runnable {
    override fun run() {
        FacebookApi.login(callback)
    }
}
