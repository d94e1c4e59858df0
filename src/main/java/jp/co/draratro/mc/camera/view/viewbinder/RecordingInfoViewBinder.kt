/*
 * Positions and rotates the recording/streaming duration container so that it reads upright in
 * every layout orientation, and fills both duration texts. Orientation changes, recording or
 * streaming changes and layout passes of the container all lead to the same helpers.
 * rotateInfoContainer sets the rotation, gravity and landscape anchor margins, and
 * adjustInfoContainerLocation centres the container on the anchor for that orientation. While the
 * recording duration is visible, the container keeps its current placement. The binder registers
 * itself on construction, adds observers in onCreate and removes the layout listener in onDestroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.RecordingInfoBinding
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class RecordingInfoViewBinder(private val binding: RecordingInfoBinding) : DefaultLifecycleObserver {
    private val viewFinderUiState: ViewFinderUiState
        get() = binding.viewFinderUiState!!
    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!
    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val context = binding.root.context

    /**
     * Reapplies pivot and rotation after each layout pass, because the anchor margins depend on
     * the container's measured height and the pivot on its size, and neither is known before
     * layout.
     */
    private val infoLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val layoutOrientation = orientationViewModel.layoutOrientation.value ?: return@OnLayoutChangeListener
        // Placement is frozen while recording, as in the observers below.
        if (viewFinderUiState.isRecordingDurationVisible.value == true) return@OnLayoutChangeListener

        resetCenterPoint(binding.infoContainer)

        val isStreaming = cameraSettingsModel.isStreaming.value ?: return@OnLayoutChangeListener
        rotateInfoContainer(layoutOrientation, isStreaming)
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { layoutOrientation ->
            val isRecording = viewFinderUiState.isRecordingDurationVisible.value == true
            // Skipping here keeps the container where it was when recording started, even if the
            // device turns.
            if (isRecording) return@observe

            // When idle in landscape, the duration view is INVISIBLE rather than GONE so that it
            // keeps its space. Only the view matching streaming or plain recording takes part in
            // layout.
            if (layoutOrientation.isPortrait) {
                binding.recordingDurationLandscape.visibility = View.GONE
                binding.streamingDurationLandscape.visibility = View.GONE
            } else if (cameraSettingsModel.isStreaming.value == true) {
                binding.recordingDurationLandscape.visibility = View.GONE
                binding.streamingDurationLandscape.visibility = View.INVISIBLE
            } else {
                binding.recordingDurationLandscape.visibility = View.INVISIBLE
                binding.streamingDurationLandscape.visibility = View.GONE
            }

            // Rotation waits until the streaming state is known, but the anchor is still chosen.
            cameraSettingsModel.isStreaming.value?.let { isStreaming ->
                rotateInfoContainer(layoutOrientation, isStreaming)
            }

            adjustInfoContainerLocation(layoutOrientation)
        }

        LiveDataMediators.notNulls(
            viewFinderUiState.isRecordingDurationVisible.distinctUntilChanged(),
            cameraSettingsModel.isStreaming.distinctUntilChanged()
        ) { isRecording: Boolean, isStreaming: Boolean ->
            Pair(isRecording, isStreaming)
        }.observe(lifecycleOwner) { (isRecording, isStreaming) ->
            val layoutOrientation = orientationViewModel.layoutOrientation.value!!

            if (layoutOrientation.isPortrait) {
                binding.recordingDurationLandscape.visibility = View.GONE
                binding.streamingDurationLandscape.visibility = View.GONE
            } else if (isStreaming) {
                binding.recordingDurationLandscape.visibility = View.GONE
                // Shown only while recording; otherwise INVISIBLE, like the idle state in the
                // orientation observer.
                binding.streamingDurationLandscape.visibility = if (isRecording) View.VISIBLE else View.INVISIBLE
            } else {
                binding.streamingDurationLandscape.visibility = View.GONE
                binding.recordingDurationLandscape.visibility = if (isRecording) View.VISIBLE else View.INVISIBLE
            }

            // After recording stops, the placement skipped during recording is applied for the
            // orientation that is current now.
            val shouldChangeOrientation = !isRecording
            if (!shouldChangeOrientation) return@observe

            cameraSettingsModel.isStreaming.value?.let { currentStreaming ->
                rotateInfoContainer(layoutOrientation, currentStreaming)
            }

            adjustInfoContainerLocation(layoutOrientation)
        }

        viewFinderUiState.recordingDuration.distinctUntilChanged().observe(lifecycleOwner) { duration ->
            binding.recordingStatus.text = duration
            binding.streamStatus.text = duration
        }

        binding.infoContainer.addOnLayoutChangeListener(infoLayoutChangeListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Detaches the listener so the container no longer calls into this binder after the
        // lifecycle ends.
        binding.infoContainer.removeOnLayoutChangeListener(infoLayoutChangeListener)
    }

    private fun rotateInfoContainer(layoutOrientation: LayoutOrientation, isStreaming: Boolean) {
        val gravity = when (layoutOrientation) {
            LayoutOrientation.PORTRAIT,
            LayoutOrientation.REVERSE_PORTRAIT -> {
                Gravity.CENTER
            }
            LayoutOrientation.LANDSCAPE -> {
                Gravity.LEFT
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                Gravity.RIGHT
            }
        }

        // Example: a 16 px base margin and a 40 px tall container give 36 px for the landscape
        // anchor. When streaming, the network-state height is then added for the reverse-landscape
        // anchor only.
        var margin = context.resources
            .getDimensionPixelSize(R.dimen.info_container_recording_margin_horizontal)
        // plus half of height of self view
        margin += (binding.infoContainer.height / 2)

        val currentLandMargin = binding.landAnchor.marginEnd
        // Layout params are replaced only when the value differs, because replacing them requests
        // another layout, which fires the layout-change listener and calls back into this method.
        if (currentLandMargin != margin) {
            binding.landAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginEnd = margin
            }
        }

        // plus the height of the streaming-network-state-view when it is visible
        if (isStreaming) {
            margin += context.resources.getDimensionPixelSize(R.dimen.camera_osd_streaming_network_state_height)
        }

        val currentReverseLandMargin = binding.reverseLandAnchor.marginStart
        if (currentReverseLandMargin != margin) {
            binding.reverseLandAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
                marginStart = margin
            }
        }

        binding.infoContainer.apply {
            // The angle from toRotation is applied as View.rotation, which is in degrees, and
            // gravity aligns the texts inside the rotated container.
            rotation = layoutOrientation.toRotation()
            this.gravity = gravity
        }
    }

    private fun adjustInfoContainerLocation(layoutOrientation: LayoutOrientation) {
        val anchor = when (layoutOrientation) {
            LayoutOrientation.PORTRAIT,
            LayoutOrientation.REVERSE_PORTRAIT -> {
                binding.portAnchor.id
            }
            LayoutOrientation.LANDSCAPE -> {
                binding.landAnchor.id
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                binding.reverseLandAnchor.id
            }
        }
        // Cloning the root's current constraints and changing only the container's centring keeps
        // every other view's constraints when the set is applied back.
        ConstraintSet().apply {
            clone(binding.root)
            alignCenter(binding.infoContainer.id, anchor)
        }.applyTo(binding.root)
    }

    /**
     * Puts the pivot at the middle so that rotation turns the container about its own centre,
     * which the anchors align to. It uses the current size, so it is only meaningful after layout.
     */
    private fun resetCenterPoint(layout: LinearLayout) {
        val px = layout.width / 2f
        val py = layout.height / 2f
        layout.pivotX = px
        layout.pivotY = py
    }
}
