/*
 * Declares three Retrofit POST calls for bill data, each sending its request object as the body
 * and returning a w_2 of the data type directly, not wrapped in Response.
 */
package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.SetBillData;
import ru.zennomex.driver.api.data.taximeter.GetBillInfoData;
import ru.zennomex.driver.api.request.ClearBillRequest;
import ru.zennomex.driver.api.request.GetBillInfoRequest;
import ru.zennomex.driver.api.request.SetBillRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BillApi {
   @POST("setBill")
   w_2<SetBillData> setBill(@Body SetBillRequest request);

   @POST("clearBill")
   w_2<ApiData> clearBill(@Body ClearBillRequest request);

   @POST("setBill")
   w_2<GetBillInfoData> getBillInfo(@Body GetBillInfoRequest request);
}
