/*
 * Checks the pro-mode system and camera status bars, inflated through data binding in a
 * Robolectric activity. setUp fixes the CameraProSetting singleton (PHOTO_PRO_M on the wide
 * camera, normal display, focus magnification off, saving to EMMC) before building the activity. A
 * SystemStatusBarPresenter drives the system bar from battery levels and from a fake internal
 * volume whose free space is set through ShadowStatFs. It also takes a GeotagManager working over
 * a shadowed LocationManager. The camera bar is tied by ProModeCameraStatusBarViewBinder to a
 * CameraViewModel's models and updated through onCameraSettingsChanged. Texts, drawable resource
 * ids and visibilities are read back from the binding's views.
 */
package jp.co.draratro.mc.camera.view.widget

import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.UpdateDisplayMonitor
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification
import jp.co.draratro.mc.camera.configuration.parameters.Geotag
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.capability.TestCameras
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCameraStatusBarViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.StorageVolumeBuilder

@RunWith(RobolectricTestRunner::class)
class StatusBarTest {
    private lateinit var settings: CameraProSetting
    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        TestCameras.install()
        settings = CameraProSetting.getInstance()
        settings.changeCameraSetting(CapturingMode.PHOTO_PRO_M, CameraId.WIDE)
        settings.set(CommonSettings.CAMERA_ID, CameraId.WIDE)
        settings.set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_PRO_M)
        settings.set(CommonSettings.DISPLAY_MODE, DisplayMode.NORMAL)
        settings.set(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.OFF)
        settings.set(CommonSettings.SAVE_DESTINATION, DestinationToSave.EMMC)
        idle()
        // The activity is built only after the settings are written and idled, so anything read
        // while it is created sees them.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The resource id the shown drawable was created from, as recorded by Robolectric's shadow,
     * which lets icons be compared as ids.
     */
    private fun ImageView.image() = shadowOf(drawable).createdFromResId

    /** The internal volume with this many free blocks of 4096 bytes. */
    private fun freeBlocks(blocks: Int) {
        // The app's first external files directory serves as the volume's path, and the StatFs
        // stats below are registered on that same path.
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0]
        val storageManager = activity.getSystemService(StorageManager::class.java)!!
        // The shadow keeps volumes it was given, so the volume is added only on the first call;
        // later calls only replace the block counts.
        if (storageManager.storageVolumes.isEmpty()) {
            shadowOf(storageManager).addStorageVolume(
                StorageVolumeBuilder("emulated;0", dir, "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                    .setIsPrimary(true).setIsEmulated(true).build())
        }
        // There are 1,000,000 blocks in all, with free and available both set to blocks. At 4096
        // bytes a block, 366,211 blocks make 1,500,000,256 bytes.
        ShadowStatFs.registerStats(dir, 1_000_000, blocks, blocks)
    }

    @Test
    fun theBarsShowBatteryStorageAndTheCurrentSettings() {
        freeBlocks(366_211) // 1.5 GB
        settings.set(CameraSettings.PHOTO_FORMAT, PhotoFormat.RAW)

        val systemBar = FragmentProModeSystemStatusBarBinding.inflate(activity.layoutInflater)
        val system = SystemStatusBarPresenter(systemBar)
        system.onCreated()
        // No geotag manager is passed; a fresh Storage() is passed after freeBlocks, and the
        // memory text must reflect the blocks just registered.
        system.setupSystemStatusBar(null, Storage())
        system.notifyBatteryStatus(65)
        system.notifyPowerConnectionStatus(true)

        assertEquals("65%", systemBar.batteryText.text.toString())
        // 65 falls in battery band 3, the same icon that 80 gives in the band test.
        assertEquals(R.drawable.camera_header_battery_level_3_icn, systemBar.batteryImage.image())
        assertEquals(View.VISIBLE, systemBar.powerImage.visibility)
        assertEquals("Battery 65 percent, charging", systemBar.batteryGroup.contentDescription)
        // 1,500,000,256 bytes reads "1.5GB", so the text counts in 1000-based units; with
        // 1024-based units it would be about 1.4.
        assertEquals("1.5GB", systemBar.memory.text.toString())
        // The internal storage icon matches SAVE_DESTINATION set to EMMC in setUp.
        assertEquals(R.drawable.camera_header_internal_storage_icn, systemBar.storage.image())
        assertEquals(R.drawable.camera_header_file_format_raw_icn, systemBar.photoFormat.image())

        // the camera bar through its binder, fed by the view model as the viewfinder does
        val viewModel = ViewModelProvider(activity)[CameraViewModel::class.java]
        val cameraBar = FragmentProModeCameraStatusBarBinding.inflate(activity.layoutInflater)
        // With a lifecycle owner the binding observes LiveData bound in the layout. setup() has
        // already started the activity, so requestRebind in ViewDataBinding does not hold the
        // rebind back.
        cameraBar.lifecycleOwner = activity
        // A monitor that only records listeners; no display update is ever sent to them.
        val monitor = object : UpdateDisplayMonitor {
            val listeners = mutableListOf<UpdateDisplayMonitor.UpdateDisplayListener>()
            override fun registerUpdateDisplayListener(listener: UpdateDisplayMonitor.UpdateDisplayListener) {
                listeners += listener
            }

            override fun unregisterUpdateDisplayListener(listener: UpdateDisplayMonitor.UpdateDisplayListener) {
                listeners -= listener
            }
        }
        // Only the construction matters here; the binder instance is not kept.
        ProModeCameraStatusBarViewBinder(monitor, cameraBar, viewModel.cameraSettingsModel, viewModel.cameraStatusModel,
            viewModel.proModeFinderOverlayUiState, viewModel.proModeBottomPaneUiState, viewModel.proModeCommonUiState,
            viewModel.lensUiState)
        val iso = Iso.ISO_400
        settings.set(CameraSettings.ISO, iso)
        viewModel.onCameraSettingsChanged(settings.createCameraSettingsHolder(), listOf(CameraSettings.ISO.name))
        // idle() runs the rebind that ViewDataBinding posts to the main looper, along with any
        // queued model updates, before the ISO text is read.
        idle()
        assertEquals(activity.getString(iso.textId), cameraBar.iso.text.toString())

        // a hidden display mode empties the system bar
        settings.set(CommonSettings.DISPLAY_MODE, DisplayMode.HIDDEN)
        // No idle() comes before handleVisibility, so it must read the display mode as just
        // written. INVISIBLE keeps the items' space, unlike GONE.
        system.handleVisibility()
        assertEquals(View.INVISIBLE, systemBar.storage.visibility)
        assertEquals(View.INVISIBLE, systemBar.batteryText.visibility)
    }

    @Test
    fun freeSpaceBatteryAndGeotagFollowTheirBands() {
        val bar = FragmentProModeSystemStatusBarBinding.inflate(activity.layoutInflater)
        val presenter = SystemStatusBarPresenter(bar)
        presenter.onCreated()
        // three digits drop the fraction, fewer keep one, rounded half up
        for ((blocks, text) in listOf(57_268 to "234MB", 378 to "1.5MB", 0 to "0.0KB")) {
            // 57,268 blocks are 234,569,728 bytes, expected as "234MB", and 378 blocks are
            // 1,548,288 bytes, expected as "1.5MB"; 0 blocks give "0.0KB".
            freeBlocks(blocks)
            // Setup is called again for each amount so the memory text is recomputed from the new
            // stats.
            presenter.setupSystemStatusBar(null, Storage())
            assertEquals(text, bar.memory.text.toString())
        }
        // 81 gives the level 4 icon and 80 the level 3 icon, so the step between those icons lies
        // between these two levels; 10 gives level 0.
        for ((level, icon) in listOf(81 to R.drawable.camera_header_battery_level_4_icn,
                80 to R.drawable.camera_header_battery_level_3_icn,
                10 to R.drawable.camera_header_battery_level_0_icn)) {
            presenter.notifyBatteryStatus(level)
            assertEquals(icon, bar.batteryImage.image())
        }

        // geotag on: the icon shows acquiring, then acquired once the host reports a fix
        val locationManager = activity.getSystemService(LocationManager::class.java)
        // Permissions, location and the GPS provider are all switched on in the shadows before
        // initGeotag runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*GeotagManager.LOCATION_PERMISSIONS)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        settings.set(CommonSettings.GEOTAG, Geotag.ON)
        val geotag = GeotagManager()
        geotag.initGeotag(activity, true)
        // Storage is null here; only the geotag icon is checked after this call.
        presenter.setupSystemStatusBar(geotag, null)
        assertEquals(View.VISIBLE, bar.geoTag.visibility)
        assertEquals(R.drawable.camera_header_geotag_acquiring_icn, bar.geoTag.image())
        // A bare GPS Location with no coordinates set is enough to switch the icon; idle()
        // delivers it on the main looper.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        idle()
        assertEquals(R.drawable.camera_header_geotag_acquired_icn, bar.geoTag.image())

        // Turning the setting off takes effect only through handleVisibility, which hides the icon
        // as INVISIBLE.
        settings.set(CommonSettings.GEOTAG, Geotag.OFF)
        presenter.handleVisibility()
        assertEquals(View.INVISIBLE, bar.geoTag.visibility)
    }
}
