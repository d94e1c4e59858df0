/*
 * How the picture on an external display accessory is flipped.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip

data class IddAccessaryFlip(val flip: DisplayFlip)
