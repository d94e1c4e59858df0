/*
 * Runs content resolver queries described by a CrQueryParameter.
 */
package jp.co.draratro.mc.camera.view.contentsview;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter;

public class PhotoStackQueryHelper {

    public static Cursor crQuery(ContentResolver resolver, Uri uri, CrQueryParameter param) {
        // Only the parameter's projection and where clause reach the query, with no selection
        // arguments and no sort order; the caller closes the returned cursor.
        return resolver.query(uri, param.projection, param.where, null, null);
    }
}
