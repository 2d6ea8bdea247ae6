/*
 * Passes upload progress for one image and title to UploadImageService, with the id deciding
 * whether the incoming value is a progress number or a cue to report zero.
 */
package torsano.callbacks;

import oj.f_2;

import ru.zennomex.driver.feature.registration.torsano.data.service.UploadImageService;

import wk.j_2;

// Reports upload progress: id 0 forwards each progress value, any other id resets progress to zero on subscribe.
public final class UploadResultCallback implements f_2 {
    public final int id;
    public final UploadImageService service;
    public final String imageId;
    public final String title;

    /**
     * With id 0, obj must be a Double and its value goes to updateProgress unchanged; any other id
     * expects an nj.b_2, ignores it and reports 0.0.
     */
    @Override
    public void d(Object obj) {
        int i = this.id;
        if (i == 0) {
            UploadImageService uploadImageService = this.service;
            String imageId = this.imageId;
            String title = this.title;
            Double d = (Double) obj;
            j_2.e(uploadImageService, "this$0");
            j_2.e(imageId, "$imageId");
            j_2.e(title, "$title");
            j_2.d(d, "it");
            uploadImageService.updateProgress(imageId, title, d.doubleValue());
        } else {
            UploadImageService uploadImageService2 = this.service;
            String imageId = this.imageId;
            String title = this.title;
            nj.b_2 disposable = (nj.b_2) obj;
            j_2.e(uploadImageService2, "this$0");
            j_2.e(imageId, "$imageId");
            j_2.e(title, "$title");
            uploadImageService2.updateProgress(imageId, title, 0.0d);
        }
    }

    /**
     * The id is the last parameter, so callbacks for the same image and title can be built for
     * either branch.
     */
    public UploadResultCallback(UploadImageService uploadImageService, String str, String str2, int i) {
        this.id = i;
        this.service = uploadImageService;
        this.imageId = str;
        this.title = str2;
    }
}
