/*
 * Base fragment that builds its screen through data binding and routes its view model's network
 * errors to the ErrorVisualizer display. In onCreate it gets the view model from the injected
 * factory and observes errors with the fragment as owner. After that, onCreateView inflates
 * layoutId into binding, onViewCreated calls initView, and onDestroyView drops the binding again.
 */
package app.insets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.navigation.contract.NavigatorLauncher
import base.viewmodel.BaseViewModel

abstract class BaseBindingFragment<VModel: BaseViewModel, Binding: ViewDataBinding, out FromRouter: NavigatorLauncher> 
    : Fragment(), ErrorVisualizer{

    @get:LayoutRes
    abstract val layoutId: Int
    override lateinit var fromRouter: @UnsafeVariance FromRouter

    lateinit var viewModel: VModel
    abstract val viewModelClass: Class<VModel>

    abstract fun initView()

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must be injected before this runs, or the lateinit read throws; the
        // provider returns one instance per viewModelClass for this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass)
        viewModel.networkErrors.observe(this) { showError(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        val layoutBinding = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)
        binding = layoutBinding
        layoutBinding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the owner and the reference lets the destroyed view be released while the
        // fragment lives on, so binding is null between views.
        binding!!.lifecycleOwner = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
