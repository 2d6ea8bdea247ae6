/*
 * Inflates the block overlay layout, injects the fragment through a Dagger component built from
 * two application-level dependencies, and binds an IssuesViewModel from the injected factory to
 * that layout. onCreateView sets binding before onActivityCreated runs, and SwitchObserver then
 * reacts to selectedIssue changes.
 */
package ru.zennomex.driver.blockoverlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import components.AppComponent
import databinding.BlockOverlayFragmentBinding
import javax.inject.Inject
import diagnostics2.IssuesViewModel
import diagnostics2.SwitchObserver
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import app.di11.SchedulerProviderOwner

class BlockOverlayFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: BlockOverlayFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val applicationContext = requireContext().applicationContext
        val appComponent: AppComponent =
            ComponentDependenciesHolder.getApplicationDependency(applicationContext)
        val schedulerProvider: SchedulerProviderOwner =
            ComponentDependenciesHolder.getApplicationDependency(applicationContext)
        // Injection has to finish before the next step, because reading the lateinit
        // viewModelFactory any earlier throws UninitializedPropertyAccessException.
        DaggerBlockOverlayFragmentComponent.builder()
            .appComponent(appComponent)
            .schedulerProvider(schedulerProvider)
            .build().inject(this)

        val viewModel =
            ViewModelProvider(this, viewModelFactory)[IssuesViewModel::class.java]

        binding.viewModel = viewModel
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // even if the fragment instance survives.
        viewModel.selectedIssue.observe(viewLifecycleOwner, SwitchObserver(viewModel, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BlockOverlayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
