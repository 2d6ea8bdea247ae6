package api.logs;

import lj.w_2;

import ru.zennomex.driver.api.data.SetTokenStatusData;
import ru.zennomex.driver.api.data.driver.LoyaltyProgramsData;
import ru.zennomex.driver.api.data.driverProfile.ChangeProfileData;
import ru.zennomex.driver.api.request.ChangeProfileRequest;
import ru.zennomex.driver.api.request.SetTokenStatusRequest;

import annotation.p_2;

import yq.a_2;
import yq.f_2;
import yq.o_2;

/**
 * Path strings mix lowercase and camel case, for example getloyaltyprograms versus changeProfile.
 * They are sent as written, so keep each spelling.
 */
public interface ProfileApi {
   @f_2("getloyaltyprograms")
   w_2<p_2<LoyaltyProgramsData>> getLoyaltyPrograms();

   @o_2("changeProfile")
   w_2<p_2<ChangeProfileData>> changeProfile(@a_2 ChangeProfileRequest request);

   @o_2("settokenstatus")
   w_2<p_2<SetTokenStatusData>> setTokenStatus(@a_2 SetTokenStatusRequest request);
}
