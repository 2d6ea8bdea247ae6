package photocheck.ui;

import ru.zennomex.driver.feature.photomoderationv2.impl.model.presentation.ShowPhotoModel;

/**
 * Each call to d saves the held photo model through loadFenteNorUseCase. The view model and
 * the model are fixed at construction.
 */
public final class PhotoPreviewConfirmListener implements lj.e_2 {

    public final PhotoModerationViewModel viewModel;

    public final ShowPhotoModel photoModel;

    @Override
    public final void d(lj.c_2 emitter) {
        PhotoModerationViewModel photoModerationViewModel = this.viewModel;
        ShowPhotoModel showPhotoModel = this.photoModel;
        wk.j_2.e(photoModerationViewModel, "this$0");
        wk.j_2.e(showPhotoModel, "$photoModel");
        wk.j_2.e(emitter, "it");
        photoModerationViewModel.loadFenteNorUseCase.savePhoto(showPhotoModel);
        io.reactivex.internal.disposables.EmptyDisposable.complete(emitter);
    }

    public PhotoPreviewConfirmListener(PhotoModerationViewModel photoModerationViewModel, ShowPhotoModel showPhotoModel) {
        this.viewModel = photoModerationViewModel;
        this.photoModel = showPhotoModel;
    }
}
