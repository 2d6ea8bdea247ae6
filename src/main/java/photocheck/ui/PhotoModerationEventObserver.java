/*
 * Reacts to two fragment events on the photo-check screen, chosen by kind. One takes a pair of a
 * photo Uri and its ShowPhotoModel, builds PhotoScreenParams from them and launches the camera
 * screen through the fragment's cameraRouter. The other takes a pair of a check group type and a
 * Boolean in-progress flag, updates the fragment's isReady flag and switches that group's send
 * button into or out of its progress state.
 */
package photocheck.ui;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.Map;

import camera.CameraFacing;
import camera.MaskType;
import camera.PhotoData;
import camera.PhotoScreenNavigator;
import camera.PhotoScreenParams;
import app.ui.fill.ButtonView;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType;
import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel;

public final class PhotoModerationEventObserver implements Observer {

    // 0 opens the camera for a taken photo, any other value updates a group's send progress
    public final int kind;

    public final PhotoCheckFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                PhotoCheckFragment photoCheckFragment = fragment;
                lk.e_2 pair = (lk.e_2)obj;
                int i = PhotoCheckFragment.INITIAL_INDEX;
                wk.j_2.e(photoCheckFragment, "this$0");
                // The pair's first element is cast to Uri and its second to ShowPhotoModel, so a
                // different payload fails with ClassCastException.
                Uri uri = (Uri)pair.a;
                ShowPhotoModel photoModel = (ShowPhotoModel) pair.b;
                String path;
                // A Uri without a path gives an empty string rather than null as the PhotoData
                // path.
                PhotoData photoData = new PhotoData((path = uri.getPath()) == null ? "" : path, 80);
                String title = photoModel.getTitle();
                String imagePreviewText = photoModel.getImagePreviewText();
                String cameraPreviewIcon = photoModel.getCameraPreviewIcon();
                CameraFacing cameraType = photoModel.getCameraType();
                // The title, preview text, preview icon and camera facing all come from the model,
                // while the mask type is built with a null argument.
                MaskType.ScaleMaskType maskType = new MaskType.ScaleMaskType(null);
                String id = photoModel.getId();
                // The model's id travels to the camera screen in this map under the key file_id.
                Map map = gf.s0_2.I(new lk.e_2<>("file_id", id));
                PhotoScreenParams screen = new PhotoScreenParams(title, imagePreviewText, cameraPreviewIcon, true, cameraType, true, maskType, photoData, map);
                // A null cameraRouter ends in throw null, so the camera is launched only when the
                // router has been set.
                PhotoScreenNavigator cameraRouter = photoCheckFragment.cameraRouter;
                if (cameraRouter != null) {
                    cameraRouter.launch(photoCheckFragment, screen, 11);
                    return;
                } else {
                    wk.j_2.l("cameraRouter");
                    throw null;
                }
            default:
                PhotoCheckFragment photoCheckFragment2 = fragment;
                lk.e_2 pair2 = (lk.e_2)obj;
                int i2 = PhotoCheckFragment.INITIAL_INDEX;
                wk.j_2.e(photoCheckFragment2, "this$0");
                wk.j_2.d(pair2, "pair");
                // isReady is the inverse of the in-progress flag. For example, TRUE means a send
                // is running, so isReady becomes false.
                photoCheckFragment2.isReady = !((Boolean) pair2.b);
                // The group type selects which section's send button is updated. Any other group
                // type returns here, after isReady has already been changed.
                switch ((PhotoCheckGroupType) pair2.a) {
                    case URGENT_CHECK:
                        ButtonView buttonView = photoCheckFragment2.urgentCheckSendButton;
                        if (buttonView != null) {
                            // Showing progress and disabling clicks happen together, so the button
                            // cannot be tapped again while its group is sending, and a false flag
                            // reverses both.
                            buttonView.setShowProgress(((Boolean) pair2.b).booleanValue());
                            buttonView.updateProgress();
                            buttonView.setClickable(!((Boolean) pair2.b).booleanValue());
                        }
                        return;
                    case PHOTO_CONTROL:
                        ButtonView buttonView2 = photoCheckFragment2.fenteNorSendButton;
                        if (buttonView2 != null) {
                            buttonView2.setShowProgress(((Boolean) pair2.b).booleanValue());
                            buttonView2.updateProgress();
                            buttonView2.setClickable(!((Boolean) pair2.b).booleanValue());
                        }
                        return;
                    case BRAND_CONTROL:
                        ButtonView buttonView3 = photoCheckFragment2.brandControlSendButton;
                        if (buttonView3 != null) {
                            buttonView3.setShowProgress(((Boolean) pair2.b).booleanValue());
                            buttonView3.updateProgress();
                            buttonView3.setClickable(!((Boolean) pair2.b).booleanValue());
                        }
                        return;
                    default:
                        return;
                }
        }
    }

    public PhotoModerationEventObserver(PhotoCheckFragment photoCheckFragment, int i) {
        this.kind = i;
        this.fragment = photoCheckFragment;
    }
}
