/*
 * Shows the remote control menu of the basic settings: the same menu as the pro one.
 */
package jp.co.draratro.mc.camera;

public class BasicRemoconMenuActivity extends RemoconMenuActivity {
}
