/*
 * The functions in the Fn menu's twelve slots, in order: the first six make its first row, the
 * rest its second. The stored form lists the functions' names, separated by commas.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FunctionCustomExtensionData {
    private static final String SEPARATOR = ",";
    private static final List<FunctionCustom> DEFAULT_LIST = Arrays.asList(
            FunctionCustom.DRIVE_MODE, FunctionCustom.FOCUS_MODE, FunctionCustom.FOCUS_AREA,
            FunctionCustom.EV, FunctionCustom.ISO, FunctionCustom.METERING,
            FunctionCustom.FLASH, FunctionCustom.WB, FunctionCustom.FACE_DETECTION,
            FunctionCustom.ASPECT_RATIO, FunctionCustom.HDR, FunctionCustom.COLOR_TONE_PROFILE);

    private final List<FunctionCustom> mFunctionCustomList;

    public FunctionCustomExtensionData() {
        mFunctionCustomList = new ArrayList<>(DEFAULT_LIST);
    }

    public FunctionCustomExtensionData(List<FunctionCustom> functionCustomList) {
        mFunctionCustomList = new ArrayList<>(functionCustomList);
    }

    /** Reads the stored form; with an unknown name in it, the default slots. */
    public FunctionCustomExtensionData(String stored) {
        List<FunctionCustom> list = new ArrayList<>();
        try {
            for (String name : stored.split(SEPARATOR)) {
                list.add(FunctionCustom.valueOf(name));
            }
        } catch (IllegalArgumentException e) {
            list = DEFAULT_LIST;
        }
        mFunctionCustomList = new ArrayList<>(list);
    }

    public List<FunctionCustom> getFunctionCustomList() {
        return Collections.unmodifiableList(mFunctionCustomList);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FunctionCustomExtensionData && mFunctionCustomList.equals(
                ((FunctionCustomExtensionData) o).mFunctionCustomList);
    }

    @Override
    public int hashCode() {
        return mFunctionCustomList.hashCode();
    }

    /** The stored form. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (FunctionCustom function : mFunctionCustomList) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(function.name());
        }
        return builder.toString();
    }
}
