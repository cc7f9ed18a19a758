package app.network;

import com.evrinex.bim.docs.data.model.issue.response.SignedUrlsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Fetches signed URLs for a seed URN's viewing archive; the relative path extends the base URL's
 * path, and Response exposes status and headers.
 */
public interface ViewingArchiveService {

    @GET("viewing/{seed_urn}/archive")
    rx.Observable<Response<SignedUrlsResponse>> getViewingArchive(@Path("seed_urn") String seedUrn);
}
