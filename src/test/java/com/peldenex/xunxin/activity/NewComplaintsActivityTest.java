package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewComplaintsActivityTest {

    @After
    public void tearDown() {
        FreshUser.logout();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void pickDate(Activity a, int id, int year, int month, int day) {
        a.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The device's media store as the gallery pick's content Uri resolves it: one row with the image file's path. */
    public static class MediaStoreProvider extends ContentProvider {
        static final java.util.Map<String, String> PATHS = new java.util.HashMap<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{PATHS.get(uri.getLastPathSegment())});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the photo slot, then answers the gallery pick with the media Uri of an image file made here. */
    private static void pickPhoto(NewComplaintsActivity a, View slot, int requestCode, String name) throws Exception {
        slot.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreProvider.PATHS.put(String.valueOf(requestCode), file.getAbsolutePath());
        Uri picked = Uri.parse("content://media/external/images/media/" + requestCode);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static NewComplaintsActivity fill() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // opened from the title bar's complaint button (here on the black list)
        Intent list = new Intent(RuntimeEnvironment.getApplication(), NewBlackListActivity.class).putExtra("titleName", "黑名单");
        NewBlackListActivity blackList = Robolectric.buildActivity(NewBlackListActivity.class, list).setup().get();
        blackList.findViewById(R.id.rightTitleText).performClick();
        Intent start = shadowOf(blackList).getNextStartedActivity();
        assertEquals(NewComplaintsActivity.class.getName(), start.getComponent().getClassName());
        NewComplaintsActivity a = Robolectric.buildActivity(NewComplaintsActivity.class, start).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.commlaints_layout).getVisibility());
        type(a, R.id.complaintId1, "李四");
        type(a, R.id.complaintId2, "110101199003070011");
        type(a, R.id.complaintId3, "13712345678");
        type(a, R.id.complaintId4, "20000");
        pickDate(a, R.id.complaintId5, 2024, 0, 10);
        pickDate(a, R.id.complaintId7, 2024, 5, 10);
        type(a, R.id.complaintId8, "王五");
        type(a, R.id.complaintId9, "440301198001014567");
        type(a, R.id.complaintId10, "13612345678");
        type(a, R.id.complaintId11, "深圳福田");
        type(a, R.id.complaintId12, "广东梅州");
        type(a, R.id.complaintInfoId, "到期不还");
        pickPhoto(a, a.complaintForm.getImage1(), 17, "t5-money.jpg");
        pickPhoto(a, a.complaintForm.getImage3(), 49, "t5-borrower-id.jpg");
        return a;
    }

    @Test
    public void submitsTheComplaintWithItsPhotos() throws Exception {
        FreshUser.register(Robolectric.buildActivity(FragmentActivity.class).setup().get(), false);
        NewComplaintsActivity a = fill();
        a.findViewById(R.id.rightTitleText).performClick();
        View wheel = a.findViewById(R.id.complaintProgressBar);
        HostSupport.waitFor("the result", () -> ShadowDialog.getLatestDialog() != null && HostSupport
                .screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.textInfo152)));
        assertEquals("", ((EditText) a.findViewById(R.id.complaintId8)).getText().toString());
        assertEquals(View.GONE, wheel.getVisibility());

        JsonNode stored = null;
        for (JsonNode c : new ObjectMapper().readTree(HostSupport.server().stateJson()).path("black_list"))
            if (c.path("borrower_telephone").asText().equals("13612345678")) stored = c;
        assertEquals("王五", stored.path("borrower_real_name").asText());
        assertEquals("20000", stored.path("money").asText());
        assertEquals("到期不还", stored.path("borrower_info").asText());
        assertTrue(stored.path("money_photo").asText().endsWith(".jpg"));
        assertTrue(stored.path("borrower_identity_photo").asText().endsWith(".jpg"));
        assertEquals("", stored.path("borrower_photo").asText());
    }

    @Test
    public void aRefusedComplaintShowsTheFailure() throws Exception {
        FreshUser.register(Robolectric.buildActivity(FragmentActivity.class).setup().get(), false);
        NewComplaintsActivity a = fill();
        AppConfig.currentUser.userToken = "expired";
        a.findViewById(R.id.rightTitleText).performClick();
        HostSupport.waitFor("the failure", () -> ShadowDialog.getLatestDialog() != null && HostSupport
                .screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(a.getString(R.string.submitComplainInfoError)));
        assertFalse(((EditText) a.findViewById(R.id.complaintId8)).getText().toString().isEmpty());
    }
}
