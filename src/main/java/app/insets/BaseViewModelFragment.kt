/*
 * Fragment base without its own layout that creates the view model from the injected factory,
 * sends its network errors to showError, then calls initView, all in onCreate.
 */
package app.insets

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.navigation.contract.NavigatorLauncher
import base.viewmodel.BaseViewModel

abstract class BaseViewModelFragment<VModel: BaseViewModel, out FromRouter: NavigatorLauncher> 
    : Fragment(), ErrorVisualizer{

    override lateinit var fromRouter: @UnsafeVariance FromRouter

    lateinit var viewModel: VModel
    abstract val viewModelClass: Class<VModel>

    abstract fun initView()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass)
        viewModel.networkErrors.observe(this) { showError(it) }
        // initView runs before onCreateView, so no view exists yet.
        initView()
    }
}
