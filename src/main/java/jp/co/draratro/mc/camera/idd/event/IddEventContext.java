/*
 * What a kind of usage event carries besides its own fields: the environment, which callers keep
 * up to date, and the setting values they note for the next event of that kind.
 */
package jp.co.draratro.mc.camera.idd.event;

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon;
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppSetting;

import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryFlip;
import jp.co.draratro.mc.camera.idd.value.IddEnvironment;

public class IddEventContext {
    private final IddEnvironment mEnv = new IddEnvironment();
    private final Setting mSet = new Setting();

    public IddEnvironment getEnv() {
        return mEnv;
    }

    public Setting getSet() {
        return mSet;
    }

    public void setWinderFilter(WindNoiseReduction windNoiseReduction) {
        mSet.mWindFilter = windNoiseReduction;
    }

    public static class Setting {
        // Kept but not reported: CameraAppSetting has no field for the flip.
        private IddAccessaryFlip mAccessaryFlip;
        private WindNoiseReduction mWindFilter;

        public void setAccessaryFlip(IddAccessaryFlip accessaryFlip) {
            mAccessaryFlip = accessaryFlip;
        }

        /**
         * Only the values noted so far are set in the message.
         */
        CameraAppSetting build() {
            CameraAppSetting.Builder builder = CameraAppSetting.newBuilder();
            if (mWindFilter != null) {
                builder.setWindFilter(mWindFilter == WindNoiseReduction.OFF
                        ? CameraAppCommon.OnOff.OFF : CameraAppCommon.OnOff.ON);
            }
            return builder.build();
        }
    }
}
