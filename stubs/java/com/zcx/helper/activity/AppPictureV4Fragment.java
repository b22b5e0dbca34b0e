// Stand-in for com.zcx.helper.activity.AppPictureV4Fragment (zcx helper library, not served): a support Fragment that takes
// a photo with the camera or picks one from the gallery, crops it when getCrop() says so, and reports the file path
// through resultPhotoPath.
package com.zcx.helper.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import java.io.File;

public abstract class AppPictureV4Fragment extends Fragment {
    private static final int CAMERA = 301, ALBUM = 302, CROP = 303;
    private ImageView imageView;
    private String cameraPath, cropPath;

    protected abstract Crop getCrop();

    protected abstract String getCameraAbsolutePath();

    protected abstract void resultPhotoPath(ImageView view, String photoPath);

    public void startCamera(ImageView view) {
        imageView = view;
        File file = newFile("");
        cameraPath = file.getAbsolutePath();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), CAMERA);
    }

    public void startAlbum(ImageView view) {
        imageView = view;
        startActivityForResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        String path;
        if (requestCode == CAMERA) path = cameraPath;
        else if (requestCode == ALBUM) path = data == null ? null : albumPath(data.getData());
        else if (requestCode == CROP) path = cropPath;
        else return;
        if (path == null) return;
        Crop crop = getCrop();
        if (requestCode != CROP && crop != null && crop.crop) {
            File out = newFile("crop_");
            Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(Uri.fromFile(new File(path)), "image/*")
                    .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("scale", true)
                    .putExtra("return-data", false).putExtra("outputFormat", "JPEG").putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                cropPath = out.getAbsolutePath();
                startActivityForResult(intent, CROP);
                return;
            }
        }
        resultPhotoPath(imageView, path);
    }

    private File newFile(String prefix) {
        File dir = new File(getCameraAbsolutePath());
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /** A file:// Uri's path, or the MediaStore DATA column of a content:// Uri. */
    private String albumPath(Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor c = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (c == null) return null;
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** Whether a picked or taken photo is cropped (square) before it is reported. */
    public static class Crop {
        private boolean crop;

        public Crop setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }
    }
}
