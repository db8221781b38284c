package androidx.loader.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.ContentResolverCompat;

/**
 * A CursorLoader whose cursor does not watch the media store: the picker loads once and destroys
 * the loader itself, so a change of the store does not reload it.
 */
public class NoObserverCursorLoader extends CursorLoader {

    public NoObserverCursorLoader(Context context, Uri uri, String[] projection, String selection,
                                  String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor loadInBackground() {
        Cursor cursor = ContentResolverCompat.query(getContext().getContentResolver(), getUri(),
                getProjection(), getSelection(), getSelectionArgs(), getSortOrder(), null);
        if (cursor != null) {
            cursor.getCount();
        }
        return cursor;
    }
}
