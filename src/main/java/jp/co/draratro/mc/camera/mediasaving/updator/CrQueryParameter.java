/*
 * The columns and selection of one content resolver query.
 */
package jp.co.draratro.mc.camera.mediasaving.updator;

public class CrQueryParameter {
    public String[] projection;
    public String where;
}
