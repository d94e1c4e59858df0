/*
 * A view the viewfinder inflates ahead of use, in the background: its layout and how many of it.
 */
package jp.co.draratro.mc.camera.viewfinder;

public interface InflateItem {
    int getLayoutId();

    int getCount();
}
