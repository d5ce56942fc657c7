/*
 * Opens the settings screen from company menu position 0 and follows a logo change. The choice
 * dialog's first entry starts ACTION_PICK, the picked content uri is handed to the crop intent,
 * and the crop's result triggers an upload to uploadCompanyLogo. No crop app runs here, so the
 * test writes the cropped file itself at the place the crop's EXTRA_OUTPUT uri names before
 * delivering the result. It then checks that the multipart upload names that file.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.zenvevan.homsom.business.activity.manage.ManageSteps.body;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.item;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openCompany;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.openMenu;
import static com.zenvevan.homsom.business.activity.manage.ManageSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company settings, with a new logo picked from the gallery, cropped and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingMangeActityTest {

    @Test
    public void aLogoFromTheGalleryIsCroppedAndUploaded() throws Exception {
        SettingMangeActity screen = openMenu(openCompany(), R.id.rv_company_manage, 0, SettingMangeActity.class);
        assertEquals("华东精密", ((TextView) screen.findViewById(R.id.tv_company_name_abbr)).getText().toString());
        assertEquals("HDJM", ((TextView) screen.findViewById(R.id.tv_company_code)).getText().toString());
        // Permissions are granted after the screen has opened but before the logo is tapped.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // As on a device, DCIM lies in external storage (the file provider shares it from there).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());

        tap(screen.findViewById(R.id.ll_logo));
        Dialog choices = ShadowDialog.getLatestDialog();
        // Row 0 of the choice menu starts the gallery pick.
        tap(item(choices.findViewById(R.id.rv_menu), 0));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The uri is never read; the test only checks that it is passed to the crop unchanged.
        Uri photo = Uri.parse("content://media/external/images/media/12");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        // The crop writes the square image into the DCIM file its shared uri names.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file lies in the public DCIM directory under the uri's last segment; this resolves
        // because the public directory was pointed at external storage above.
        File cropped = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), output.getLastPathSegment());
        // Four bytes are written so that the file exists and is not empty when the result arrives.
        Files.write(cropped.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});

        // The result intent is empty, so the screen has to use the output uri it chose itself.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The upload is asynchronous; body gives null until the path has been hit.
        AppTestUtil.waitUntil(() -> body("companybaseinfo/uploadCompanyLogo") != null);
        String upload = body("companybaseinfo/uploadCompanyLogo");
        // The body is the failure message. The part must carry the field name smfile and the
        // cropped file's name.
        assertTrue(upload, upload.contains("name=\"smfile\"; filename=\"" + cropped.getName() + "\""));
    }
}
