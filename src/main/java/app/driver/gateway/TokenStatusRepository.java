/*
 * Builds a SetTokenStatusRequest from type and waitTime and sends it through the ProfileApi, which
 * dagger's Lazy creates on the first get() and reuses after that. The returned single is chained
 * with BaseApiHolder's logRequestError, which is given the settokenstatus log string and
 * SetTokenStatusData::getRobotType.
 */
package app.driver.gateway;

import retrofit2.Response;

import api.logs.ProfileApi;

import d4.BaseApiHolder;

import dagger.Lazy;

import io.reactivex.Single;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.SetTokenStatusData;
import ru.zennomex.driver.api.request.SetTokenStatusRequest;

@Deprecated
public class TokenStatusRepository extends BaseApiHolder {

    public final Lazy<ProfileApi> tokenStatusApi;

    public TokenStatusRepository(Lazy<ProfileApi> tokenStatusApi) {
        this.tokenStatusApi = tokenStatusApi;
    }

    public lj.w_2<Response<SetTokenStatusData>> setTokenStatus(int type, Integer waitTime) {
        final lj.w_2<Response<SetTokenStatusData>> apiResultSingle =
                tokenStatusApi.get()
                        .setTokenStatus(new SetTokenStatusRequest(type, waitTime));
        return apiResultSingle
                .k(logRequestError(R.string.log_server_request_settokenstatus_response,
                        SetTokenStatusData::getRobotType));
    }

}
