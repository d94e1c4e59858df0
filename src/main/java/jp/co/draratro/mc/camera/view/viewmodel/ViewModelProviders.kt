/*
 * The view-model provider of an activity or fragment, for `viewModelProvider[SomeViewModel::class.java]`.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

val ViewModelStoreOwner.viewModelProvider: ViewModelProvider
    get() = ViewModelProvider(this)
