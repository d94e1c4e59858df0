/*
 * Context helpers.
 */
package jp.co.draratro.mc.camera.util

import android.content.Context

/** A tablet-sized screen: at least 600 dp on its shorter side. */
fun Context.isLargeDisplaySize(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
