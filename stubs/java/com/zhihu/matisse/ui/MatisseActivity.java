/*
 * Stand-in for com.zhihu.matisse.ui.MatisseActivity: small working replacement, not the vendor's
 * code. Asks the system picker (ACTION_GET_CONTENT) for pictures, copies what comes back into the
 * app's cache dir and returns to its caller with "extra_result_selection" (ArrayList<Uri> of the
 * copies) and "extra_result_selection_path" (ArrayList<String>, their paths).
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the system picker is already open
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        // Matisse shows its own grid of the device's pictures; this stub hands the choice to the
        // system picker instead, passing on only the MIME types and whether more than one may be
        // picked.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        try {
            File dir = new File(getCacheDir(), "matisse");
            dir.mkdirs();
            // Matisse returns content Uris of the picked items. This stub returns file Uris of
            // copies in its cache dir. It also drops picks past max, because the system picker
            // sets no limit.
            for (int i = 0; i < picked.size() && i < max; i++) {
                File copy = copyToCache(picked.get(i), dir, i);
                uris.add(Uri.fromFile(copy));
                paths.add(copy.getAbsolutePath());
            }
        } catch (IOException e) {
            uris.clear();
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private File copyToCache(Uri uri, File dir, int index) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        if (ext == null) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        File copy = new File(dir, System.currentTimeMillis() + "_" + index + "." + (ext == null || ext.isEmpty() ? "jpg" : ext));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return copy;
    }
}
