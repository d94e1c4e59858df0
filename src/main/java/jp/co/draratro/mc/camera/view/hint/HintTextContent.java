/*
 * A hint text the viewfinder shows over the preview. The tag tells one hint from another, so
 * a shown hint can be hidden again by it.
 */
package jp.co.draratro.mc.camera.view.hint;

public abstract class HintTextContent {
    public abstract String getTag();
}
