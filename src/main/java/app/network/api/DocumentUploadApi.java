/*
 * Uploads one registration document as a multipart POST, sending the file along with public_id,
 * check_sum and file_hash parts.
 */
package app.network.api;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import ru.zennomex.api.v3.model.DocumentResult;

public interface DocumentUploadApi {
    /**
     * The file part brings its own name and headers, because Retrofit does not allow a part name
     * in the annotation for a MultipartBody.Part.
     */
    @Multipart
    @POST("registration/documents")
    lj.o_2<DocumentResult> uploadDocument(@Part MultipartBody.Part file, @Part("public_id") String publicId, @Part("check_sum") String checkSum, @Part("file_hash") String fileHash);
}
