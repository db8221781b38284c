/*
 * Checks MediaDataSource.loadImages against a fake media store: the Images provider answers any
 * query with the test's rows, registered under the media authority. Five rows cover two
 * directories, a zero-width picture and a row whose file is never created. The expected result is
 * an all-pictures folder first, then one folder per directory. loadImages answers through a
 * callback, so the test idles the main looper in a loop for up to about five seconds until the
 * callback fires.
 */
package cn.daltefen.paper.lib.mediapicker.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import cn.daltefen.paper.lib.mediapicker.bean.ImageFolder;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picker lists the media store's pictures as an all-pictures folder and one folder per directory. */
@RunWith(RobolectricTestRunner.class)
public class MediaDataSourceTest {
    /**
     * Gives each run real directories, so rows can point at files that exist or, on purpose, do
     * not.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store of this test: rows given by the test, whatever the query. */
    public static class Images extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates reads the rows the test fills; it
         * outlives each test, so every user clears it first.
         */
        public static final ArrayList<Object[]> ROWS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection as its columns, so each row must follow
            // that projection's order; row() assumes the order listed there.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * DATE_ADDED is 1000 minus the id, so a lower id is newer: a.jpg (id 1) gets 999 and b.jpg (id
     * 2) gets 998, matching insertion order to newest first.
     */
    private Object[] row(File file, long id, int width) {
        // DISPLAY_NAME, DATA, SIZE, WIDTH, HEIGHT, MIME_TYPE, DATE_ADDED, ORIENTATION, _ID
        return new Object[]{file.getName(), file.getPath(), 10L, width, 100, "image/jpeg", 1000L - id, 0, id};
    }

    @Test
    public void picturesAreGroupedByFolderBehindTheAllPicturesFolder() throws Exception {
        File camera = tmp.newFolder("Camera");
        File shots = tmp.newFolder("Screenshots");
        Images.ROWS.clear();
        Images.ROWS.add(row(new File(camera, "a.jpg"), 1, 100));
        Images.ROWS.add(row(new File(shots, "b.jpg"), 2, 100));
        Images.ROWS.add(row(new File(camera, "c.jpg"), 3, 100));
        Images.ROWS.add(row(new File(camera, "zero-width.jpg"), 4, 0));
        Images.ROWS.add(row(new File(camera, "missing.jpg"), 5, 100));
        // Only the first four rows get files, so missing.jpg stays absent on disk while
        // zero-width.jpg exists.
        for (int i = 0; i < 4; i++) new File((String) Images.ROWS.get(i)[1]).createNewFile();
        // Registers the fake provider under "media", the authority that MediaStore URIs use.
        Robolectric.setupContentProvider(Images.class, "media");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<ArrayList<ImageFolder>> listed = new AtomicReference<>();
        new MediaDataSource(activity).loadImages(listed::set);
        // Up to 250 passes of 20 ms, about five seconds, draining the main looper where the
        // callback is expected to run.
        for (int i = 0; i < 250 && listed.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        ArrayList<ImageFolder> folders = listed.get();
        assertNotNull(folders);
        // Three folders: all pictures, Camera and Screenshots. Of five rows, zero-width.jpg (width
        // 0) and missing.jpg (no file) are expected to be dropped, which leaves a, b and c in the
        // first folder.
        assertEquals(3, folders.size());
        assertEquals("/", folders.get(0).path);
        assertEquals(3, folders.get(0).getImages().size());
        assertEquals("a.jpg", folders.get(0).cover.name);
        assertEquals(camera.getPath(), folders.get(1).path);
        // Camera holds a and c; the last folder, Screenshots, holds only b.
        assertEquals(2, folders.get(1).getImages().size());
        assertEquals(1, folders.get(2).getImages().size());
    }
}
