/*
 * A view model of the activity itself, shared by all its fragments and reached through
 * getActivityViewModelProvider (the screen orientation, for one).
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.ViewModel

abstract class ActivityViewModel : ViewModel()
