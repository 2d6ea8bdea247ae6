package requisites2;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import requisites.DriverInfoData;
import requisites.InitialRequisitesData;
import requisites.RequisitesResultListener;

/**
 * Opens the payment requisites form (RequisitesFragment) in the container [requestCode] of a sheet's fragment manager:
 * the registration chat's requisites step and the payout requisites' sheet, with the driver's name and the requisites
 * to start from. The sheet hands none (null) when the form is to load the typed draft, hence Java.
 */
public final class RequisitesFormRouter implements RequisitesResultListener {

    @Override
    public void onResult(FragmentManager target, int requestCode, DriverInfoData initialName,
                         InitialRequisitesData initialRequisitesData) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARG_DRIVER_INFO_DATA", initialName);
        arguments.putParcelable("ARG_REQUISITES_DATA", initialRequisitesData);
        RequisitesFragment form = new RequisitesFragment();
        form.setArguments(arguments);
        target.beginTransaction().replace(requestCode, form).commit();
    }
}
