/*
 * Robolectric tests of the precinct album screen, checked against the state AppRun.server() holds.
 * One test feeds a picture to the picker's result listener and checks that the uploaded bytes
 * match. The other removes a file from that state behind the screen and checks that a refused
 * delete leaves the list unchanged.
 */
package com.elrebex.house;

import android.Manifest;
import android.app.Activity;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elrebex.house.ui.CommunityPicLookActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picture picked for the precinct's album is uploaded to the object store and joins the album. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {

    /** Taps the album's menu button, then the item of the popup it opens. */
    private static void tapMenuItem(Activity album, int item) throws Exception {
        album.findViewById(R.id.rl_menu).performClick();
        // The popup is kept in the activity's private field myPopWindow, so the test reaches its
        // items through reflection.
        Field popup = CommunityPicLookActivity.class.getDeclaredField("myPopWindow");
        popup.setAccessible(true);
        ((PopupWindow) popup.get(album)).getContentView().findViewById(item).performClick();
    }

    @Test
    public void aPickedPictureIsUploadedAndJoinsTheAlbum() throws Exception {
        AppRun.signIn("7001");
        // Camera and storage are granted up front, so no permission request interrupts the add
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity album = AppRun.fromMenu(CommunityPicLookActivity.class, "图像管理");
        RecyclerView pictures = album.findViewById(R.id.rv_pic);
        // Waits until the two pictures already stored for the precinct are listed.
        AppRun.until(() -> pictures.getAdapter().getItemCount() == 2);

        tapMenuItem(album, R.id.ll_pic_add);
        File photo = File.createTempFile("picked", ".jpg");
        byte[] bytes = "picture taken in the garden".getBytes();
        Files.write(photo.toPath(), bytes);
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setRealPath(photo.getPath());
        // Hands the temp file directly to the picker's static result listener, in place of a
        // choice made on the picker screen.
        PictureSelectionConfig.listener.onResult(Arrays.asList(picked));

        // The list reaches three only once the upload and the album update have both finished.
        AppRun.until(() -> pictures.getAdapter().getItemCount() == 3);
        Map<String, Object> group = AppRun.server().state().find("imageGroups", "villageDeptId", "2001");
        // The new picture is the third entry, index 2, of the files of group 2001.
        String url = String.valueOf(((Map<?, ?>) ((List<?>) group.get("files")).get(2)).get("fileUrl"));
        String key = url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
        // The stored object must hold exactly the bytes written to the picked file.
        assertArrayEquals(bytes, AppRun.server().state().objects.get(key).bytes());
    }

    /** A picture that another phone deleted first is not deleted here: the album says so and keeps the list. */
    @Test
    public void aDeleteTheServerRefusesKeepsThePictures() throws Exception {
        AppRun.signIn("7001");
        Activity album = AppRun.fromMenu(CommunityPicLookActivity.class, "图像管理");
        RecyclerView pictures = album.findViewById(R.id.rv_pic);
        AppRun.until(() -> pictures.getAdapter().getItemCount() >= 2);
        // This count is kept so the list can be checked after the refused delete.
        int listed = pictures.getAdapter().getItemCount();

        tapMenuItem(album, R.id.ll_pic_delete);
        // Lays out the window so the RecyclerView has bound view holders for the test to find.
        LeaveJobsTest.layout(album.getWindow().getDecorView());
        // Selects the first picture for deletion.
        LeaveJobsTest.click(pictures.findViewHolderForAdapterPosition(0).itemView);
        Map<String, Object> group = AppRun.server().state().find("imageGroups", "villageDeptId", "2001");
        @SuppressWarnings("unchecked")
        List<Object> files = (List<Object>) group.get("files");
        // The server loses that picture first, so the screen's delete is for a file that no longer
        // exists there.
        Object deletedElsewhere = files.remove(0);
        try {
            LeaveJobsTest.click(album.findViewById(R.id.rl_menu));
            // In delete mode the menu button asks for confirmation, and "确定" confirms it.
            LeaveJobsTest.clickInDialog("确定");

            // Waits for the toast "删除失败，请重试" (delete failed, please retry).
            AppRun.until(() -> "删除失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(listed, pictures.getAdapter().getItemCount());
        } finally {
            // Restored in finally, so the shared server state gets its file back even when an
            // assertion fails.
            files.add(0, deletedElsewhere);
        }
    }
}
