/*
 * Constants shared by path builders: the timestamp file-name format and the camera folder name.
 */
package jp.co.draratro.mc.camera.storage;

public class BasePathBuilder {
    public static final String FILE_NAME_DATE_FORMAT = "yyyyMMdd_HHmmssSSS";
    protected static final String DIR_NAME_FREE_WORD_XPERIA = "Camera";
}
