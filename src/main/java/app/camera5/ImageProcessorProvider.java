/*
 * Supplies a new CameraPreviewRepository on each get call, through a single provider shared via
 * InstanceHolder.
 */
package app.camera5;

public final class ImageProcessorProvider implements fj.d_2
{
    @Override
    public Object get() {
        return new CameraPreviewRepository();
    }

    public static final class InstanceHolder {
        public static final ImageProcessorProvider instance = new ImageProcessorProvider();
    }
}
