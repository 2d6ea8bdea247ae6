package requisites

import androidx.fragment.app.FragmentManager as y_2

interface RequisitesResultListener {
    /**
     * The target and requestCode tie this initial data to one launched request.
     */
    fun onResult(
        target: y_2,
        requestCode: Int,
        initialName: DriverInfoData,
        initialRequisitesData: InitialRequisitesData
    )
}
