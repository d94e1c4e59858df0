/*
 * The continuous-shooting button's listener that CaptureButtonViewBinder keeps. The binder wires
 * the button's long press to the capture control itself and registers this listener nowhere, so
 * it holds nothing and acts on nothing.
 */
package jp.co.draratro.mc.camera.view.viewbinder

class ContinuousShootingListener
