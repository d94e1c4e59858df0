package jp.co.draratro.mc.camera.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionConverterTest {
    private static PositionConverter converter(boolean isFront) {
        PositionConverter converter = PositionConverter.getInstance();
        // a 1080x1440 portrait finder over a 4000x3000 sensor
        converter.init(LayoutOrientation.PORTRAIT, isFront, new Rect(0, 200, 1080, 1640),
                new Rect(0, 0, 1080, 1440), new Rect(0, 0, 4000, 3000));
        return converter;
    }

    @Test
    public void finderCornerMapsToTurnedSensorCornerAndBack() {
        PositionConverter back = converter(false);
        // The sensor image is turned a quarter clockwise: its bottom-left is the finder's top-left.
        Rect sensor = back.convertFromViewToActiveArray(new Rect(0, 0, 108, 144));
        assertEquals(new Rect(0, 2700, 400, 3000), sensor);
        assertEquals(new Rect(0, 0, 108, 144), back.convertFromOriginalActiveArrayToView(sensor));

        // The front camera's image is mirrored as well.
        assertEquals(new Rect(0, 0, 400, 300),
                converter(true).convertFromViewToActiveArray(new Rect(0, 0, 108, 144)));
    }

    @Test
    public void zoomCropAndPreviewAspectNarrowTheSensorArea() {
        PositionConverter converter = converter(false);
        converter.setCropRegion(new Rect(1000, 750, 3000, 2250));
        assertEquals(new Rect(1000, 750, 3000, 2250),
                converter.convertFromViewToActiveArray(new Rect(0, 0, 1080, 1440)));

        // A 9:16 preview takes the centred 16:9 band of the 4:3 sensor.
        converter.setCropRegion(null);
        converter.setPreviewSize(1080, 1920);
        assertEquals(new Rect(0, 375, 4000, 2625),
                converter.convertFromViewToActiveArray(new Rect(0, 0, 1080, 1440)));
    }
}
