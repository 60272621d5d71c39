/*
 * Stand-in for PictureSelector 2.x (the library is not served by Maven Central). No gallery screen
 * of its own: openGallery(...).forResult(code) asks Android's content picker for images (several
 * when the selection mode is MULTIPLE); the result's picked files are copied into the app's cache
 * folder "picture" and obtainMultipleResult lists their paths. openExternalPreview shows the image
 * at the given position in the system viewer.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias == null || position >= medias.size()) return;
        String path = medias.get(position).getPath();
        Uri uri = path.startsWith("http") || path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
    }

    /**
     * The picked images of a result: the paths in {@link PictureConfig#EXTRA_RESULT_SELECTION} when
     * given, else the picker's uris (file uris as their path, others copied into the cache).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        ArrayList<String> paths = data.getStringArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (paths != null) {
            for (String path : paths) result.add(new LocalMedia(path));
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme())) {
                result.add(new LocalMedia(uri.getPath()));
            } else if (PictureSelectionModel.lastActivity != null) {
                String copy = copyToCache(PictureSelectionModel.lastActivity, uri);
                if (copy != null) result.add(new LocalMedia(copy));
            }
        }
        return result;
    }

    private static String copyToCache(Activity activity, Uri uri) {
        File dir = PictureFileUtils.cacheDir(activity);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static class PictureSelectionModel {
        static Activity lastActivity;
        private final Activity activity;
        private final int mimeType;
        private int selectionMode = PictureConfig.MULTIPLE;

        PictureSelectionModel(Activity activity, int mimeType) {
            this.activity = activity;
            this.mimeType = mimeType;
        }

        public PictureSelectionModel theme(int themeStyleId) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int n) {
            return this;
        }

        public PictureSelectionModel minSelectNum(int n) {
            return this;
        }

        public PictureSelectionModel imageSpanCount(int n) {
            return this;
        }

        public PictureSelectionModel selectionMode(int mode) {
            selectionMode = mode;
            return this;
        }

        public PictureSelectionModel previewImage(boolean b) {
            return this;
        }

        public PictureSelectionModel previewVideo(boolean b) {
            return this;
        }

        public PictureSelectionModel enablePreviewAudio(boolean b) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean b) {
            return this;
        }

        public PictureSelectionModel isZoomAnim(boolean b) {
            return this;
        }

        public PictureSelectionModel compress(boolean b) {
            return this;
        }

        public PictureSelectionModel sizeMultiplier(float f) {
            return this;
        }

        public PictureSelectionModel isGif(boolean b) {
            return this;
        }

        public PictureSelectionModel openClickSound(boolean b) {
            return this;
        }

        public void forResult(int requestCode) {
            lastActivity = activity;
            String type = mimeType == 2 ? "video/*" : mimeType == 3 ? "audio/*" : mimeType == 0 ? "*/*" : "image/*";
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
