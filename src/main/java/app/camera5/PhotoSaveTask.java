/*
 * Rewrites a captured photo in place as a smaller, upright JPEG and returns its absolute path. The
 * decoded bitmap is first rotated by its EXIF orientation. It then gets a further quarter turn
 * chosen from the device pitch and roll and the camera facing, and the front camera's image is
 * mirrored horizontally. Finally it is reduced by a power-of-two divisor and compressed over the
 * original file at the quality from settings.photoData. Every rotation goes through
 * owner.rotateBitmap.
 */
package app.camera5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import camera.CameraFacing;
import camera.PhotoData;
import camera.PhotoScreenParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class PhotoSaveTask implements Callable
{
    public final CameraPreviewRepository owner;
    public final String photoPath;
    public final CameraFacing cameraFacing;
    public final float pitch;
    public final float roll;
    public final PhotoScreenParams settings;

    public PhotoSaveTask(CameraPreviewRepository owner, String photoPath, CameraFacing cameraFacing, float pitch, float roll, PhotoScreenParams settings)
    {
        this.owner = owner;
        this.photoPath = photoPath;
        this.cameraFacing = cameraFacing;
        this.pitch = pitch;
        this.roll = roll;
        this.settings = settings;
    }

    @Override
    public final Object call() throws IOException
    {
        CameraPreviewRepository owner = this.owner;
        String photoPath = this.photoPath;
        CameraFacing cameraFacing = this.cameraFacing;
        float pitch = this.pitch;
        float roll = this.roll;
        PhotoScreenParams settings = this.settings;

        // Undo the rotation recorded in the EXIF orientation tag
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        ExifInterface exif = new ExifInterface(photoPath);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        // Only the three pure rotation tags change the bitmap; normal, undefined, flipped and
        // transposed orientations leave it as decoded.
        switch (orientation)
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = owner.rotateBitmap(bitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = owner.rotateBitmap(bitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = owner.rotateBitmap(bitmap, 270);
                break;
        }
        // Both cases need roll strictly between -30 and 30. Pitch above 45 selects isLandscape and
        // pitch below -45 selects isMirrored, and anything in between adds no turn. For example,
        // pitch 60 with roll 10 adds 90 degrees on the back camera and 270 on the front camera.
        boolean isLandscape = pitch > 45 && roll < 30 && roll > -30;
        boolean isMirrored = pitch < -45 && roll < 30 && roll > -30;
        if (isLandscape)
        {
            bitmap = owner.rotateBitmap(bitmap, cameraFacing == CameraFacing.BACK_CAMERA ? 90 : 270);

        }
        else if (isMirrored)
        {
            bitmap = owner.rotateBitmap(bitmap, cameraFacing == CameraFacing.BACK_CAMERA ? 270 : 90);
        }


        if (cameraFacing == CameraFacing.FRONT_CAMERA)
        {
            Matrix matrix = new Matrix();
            // A horizontal scale of -1 mirrors the image left to right, and the copy is made with
            // filtering enabled.
            matrix.preScale(-1.0f, 1.0f);
            Bitmap rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true);
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }

        File file = new File(photoPath);
        PhotoData photoData = settings.photoData;
        int quality = photoData.quality;
        int maxSize = 500;

        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int filter = 1;

        // Double the divisor while both halved sides would still be at least maxSize
        for (int width2 = originalWidth, height2 = originalHeight; (width2 / filter) / 2 >= maxSize && (height2 / filter) / 2 >= maxSize; filter *= 2)
        {
        }
        // For example, with a 4000x3000 image the filter goes 1, 2, 4 and stops because 3000/4/2 =
        // 375 is below 500, giving 1000x750. An image with either side under 1000 keeps filter 1
        // and its size.
        int width = (originalWidth / filter);
        int height = (originalHeight / filter);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap can hand back the source itself when the size does not change, so the
        // source is recycled only when a new bitmap was made.
        if (scaledBitmap != bitmap)
        {
            bitmap.recycle();
        }

        try (FileOutputStream out = new FileOutputStream(file))
        {
            // Writing through the stream opened on the photo path replaces the original file's
            // contents.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        scaledBitmap.recycle();
        String path = file.getAbsolutePath();
        bitmap.recycle();
        return path;
    }
}
