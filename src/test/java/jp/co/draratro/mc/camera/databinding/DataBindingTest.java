/*
 * Checks the data binding layer in two ways. First, every layout the generated mapper knows must
 * inflate through DataBindingUtil to the binding class named after its file. Second, two bindings
 * must redraw when the ui states they are bound to change. That test builds the ui state graph by
 * hand and binds it to a resumed activity, then drives the status model and flushes the main
 * looper and the pending bindings before reading the views.
 */
package jp.co.draratro.mc.camera.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import jp.co.draratro.mc.camera.DataBinderMapperImpl;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.uistate.MessageUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState;
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /** Every layout the mapper names inflates through DataBindingUtil to its binding class, the land variant in landscape. */
    @Test
    public void everyMappedLayoutInflatesToItsBindingClass() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        // R.layout is read by reflection, one public static field per layout id, so the loop walks
        // every layout resource in the module, whether mapped or not.
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // The mapper is asked by tag "layout/<name>_0", for example
            // layout/fragment_memory_recall_0. Any answer other than this field's own id means the
            // mapper does not map the layout, so it is skipped rather than inflated.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            // The inflated instance's class must be the name built from the file name plus Impl,
            // so fragment_memory_recall must give FragmentMemoryRecallBindingImpl.
            assertEquals(bindingName(field.getName()) + "Impl", binding.getClass().getSimpleName());
            mapped++;
        }
        // Pins the count of mapped layouts, so adding or dropping a layout with a binding means
        // updating this number.
        assertEquals(90, mapped);

        // A leading + adds the qualifier to the current configuration, so landscape resources are
        // chosen and the land variant of the layout is inflated.
        RuntimeEnvironment.setQualifiers("+land");
        // A fresh inflater is taken after the qualifier change rather than reusing the one from
        // the loop.
        ViewDataBinding land = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.fragment_memory_recall, null, false);
        assertEquals("FragmentMemoryRecallBindingLandImpl", land.getClass().getSimpleName());
    }

    /** recording_info shows a new recording duration, the capture buttons dim while the mode changes. */
    @Test
    public void bindingsFollowTheirUiStates() {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(owner);
        // The ui states as CameraViewModel builds them.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        CameraSettingsModel settings = new CameraSettingsModel();
        // Each state takes ones built before it, so these lines run in dependency order: settings,
        // then status, then the basic and view finder states, then the pro-mode states, and last
        // the capture control state.
        CameraStatusModel status = new CameraStatusModel(settings);
        MessageUiState messages = new MessageUiState();
        BasicModeCommonUiState basic = new BasicModeCommonUiState(scope, settings, status);
        ViewFinderUiState viewFinder = new ViewFinderUiState(scope, basic, status, settings);
        ProModeCommonUiState proCommon = new ProModeCommonUiState(scope, settings, status, messages, viewFinder);
        CaptureControlUiState captureControl = new CaptureControlUiState(status, settings, messages,
                new ProModeFirstInDialogUiState(), new ProModeTopPaneUiState(status, settings, proCommon), basic);

        RecordingInfoBinding info = RecordingInfoBinding.inflate(inflater);
        info.setOrientationViewModel(new OrientationViewModel());
        info.setCameraSettingsModel(settings);
        info.setViewFinderUiState(viewFinder);
        info.setCaptureControlUiState(captureControl);
        // Bindings observe LiveData only once a lifecycle owner is set; setup() has already moved
        // the activity to resumed, so observers are active at once.
        info.setLifecycleOwner(owner);
        // Worked value: 65,000 ms is 65 s, one minute and five seconds, which the binding shows as
        // 1:05.
        status.onRecordingProgress(65_000);
        // Idling lets queued state updates land; executePendingBindings then writes them to the
        // views now instead of on the next frame.
        ShadowLooper.idleMainLooper();
        info.executePendingBindings();
        assertEquals("1:05", info.recordingDurationLandscape.getContentDescription());

        FragmentCommonOperationCaptureButtonBinding buttons = FragmentCommonOperationCaptureButtonBinding.inflate(inflater);
        buttons.setCaptureControlUiState(captureControl);
        buttons.setCameraSettingsModel(settings);
        buttons.setOrientationViewModel(new OrientationViewModel());
        buttons.setLifecycleOwner(owner);
        // Before any mode change the capture root is fully opaque.
        assertEquals(1.0f, buttons.captureRoot.getAlpha(), 0f);
        // After a mode change the buttons are expected to drop to 0.4 alpha once the looper and
        // bindings are flushed.
        status.onModeChange(true);
        ShadowLooper.idleMainLooper();
        buttons.executePendingBindings();
        assertEquals(0.4f, buttons.captureRoot.getAlpha(), 0f);
    }

    /**
     * Splits on underscores, upper-cases each part's first letter, joins the parts and appends
     * Binding; fragment_memory_recall becomes FragmentMemoryRecallBinding.
     */
    private static String bindingName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return name.append("Binding").toString();
    }
}
