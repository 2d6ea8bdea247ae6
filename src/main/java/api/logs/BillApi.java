package api.logs;

import app.driver.profile2.ApiData;

import lj.w_2;

import ru.zennomex.driver.api.data.SetBillData;
import ru.zennomex.driver.api.data.taximeter.GetBillInfoData;
import ru.zennomex.driver.api.request.ClearBillRequest;
import ru.zennomex.driver.api.request.GetBillInfoRequest;
import ru.zennomex.driver.api.request.SetBillRequest;

import yq.a_2;
import yq.o_2;

/**
 * Results here are not wrapped in p_2, unlike most other API interfaces.
 */
public interface BillApi {
   @o_2("setBill")
   w_2<SetBillData> setBill(@a_2 SetBillRequest request);

   @o_2("clearBill")
   w_2<ApiData> clearBill(@a_2 ClearBillRequest request);

   /**
    * getBillInfo uses the same setBill path as setBill. Only the request and result types differ.
    */
   @o_2("setBill")
   w_2<GetBillInfoData> getBillInfo(@a_2 GetBillInfoRequest request);
}
