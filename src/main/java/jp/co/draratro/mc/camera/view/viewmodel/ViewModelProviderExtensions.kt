/*
 * The view-model providers: `viewModelProvider[SomeViewModel::class.java]` for the view models of
 * an activity or fragment, and the activity's provider for the ActivityViewModels that all of an
 * activity's fragments share.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

val ViewModelStoreOwner.viewModelProvider: ViewModelProvider
    get() = ViewModelProvider(this)

fun FragmentActivity.getViewModelProvider(): ViewModelProvider = viewModelProvider

fun FragmentActivity.getActivityViewModelProvider(): ViewModelProvider = ViewModelProvider(this)
