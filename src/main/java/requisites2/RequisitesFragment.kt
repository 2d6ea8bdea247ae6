/*
 * Runs the screen for entering a payment account and a BIK: two input fields, a save button and
 * four view-model streams. Typing goes through the text change listeners into the view model, and
 * the view model's screenState, saveButtonEnabled, bikError and rsError streams flow back into the
 * fields and the button. The viewModel delegate reads the injected factory, so injection in
 * onCreate must come before any use of it. Unless initial data arrives in the arguments, each view
 * model is subscribed once to loaded requisites and once to debounced input.
 */
package requisites2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.ThrowableLoggingConsumer
import camera.CallbackDispatcher
import app.di26.HasComponentDependencies
import app.errorlog.FeatureLogConsumer
import app.input.RequisitesInputConsumer
import app.map.util.MapUtils
import map.widget.ClickRouter
import app.scene.ScreenDependencies
import app.scene.ScreenProvider
import app.scene.ScreenView
import app.ui.fill.ButtonView
import navigation.NavigationHost
import requisites.DriverInfoData
import requisites.InitialRequisitesData
import requisites.RequisitesModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RequisitesFragment : Fragment() {
    
    /**
     * The set is backed by a WeakHashMap, so a view model drops out once nothing else holds it.
     * Because add returns false for a model already present, a recreated view does not subscribe
     * the same model again.
     */
    private companion object {
        // View models whose load and input subscriptions are already in place.
        val subscribedModels: MutableSet<NavigationHost> = Collections.newSetFromMap(WeakHashMap<NavigationHost, Boolean>())
    }
    
    public lateinit var editTextRs: FieldEditText
    
    public lateinit var editTextBIK: FieldEditText
    
    public lateinit var buttonSaveRequisites: ButtonView
    
    @Inject
    public lateinit var viewModelFactory: ViewModelProvider.Factory
    
    /**
     * Resolved on first access from the injected factory, so it must not be read before onCreate
     * has injected this fragment. The provider scoped to this fragment returns the same instance
     * when the view is recreated.
     */
    public val viewModel: NavigationHost by lazy {
        val rememberedValue: NavigationHost = ViewModelProvider(this, this.viewModelFactory).get(NavigationHost::class.java)
        rememberedValue
    }
    
    @Inject
    public lateinit var analytics: Tracker
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the screen component from the application's dependencies and injects this fragment
        val applicationContext: Context = this.requireContext().applicationContext
        val applicationComponent = (applicationContext.applicationContext as HasComponentDependencies<*>).applicationComponent as ScreenDependencies
        val componentRegistry = (applicationContext.applicationContext as HasComponentDependencies<*>).componentRegistry
        // The casts throw ClassCastException if the application does not implement
        // HasComponentDependencies or its component is not ScreenDependencies.
        componentRegistry.getOrCreateComponent(ScreenView::class.java, ScreenProvider(applicationComponent)).bindEvents(this)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.requisites_fragment_requisites, container, false)
    
    /**
     * Relies on both fields having been assigned in onViewCreated, and hides the keyboard that
     * onViewCreated opened for the account field.
     */
    override fun onStop() {
        super.onStop()
        this.editTextRs.hideKeyboard()
        this.editTextBIK.hideKeyboard()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = this.arguments
        val driverInfo: DriverInfoData? = args?.getParcelable("ARG_DRIVER_INFO_DATA")
        val fioReceiverText = view.findViewById<TextView>(R.id.fioReceiverText)
        // Without driver info, the receiver text keeps its value from the layout.
        driverInfo?.let {
            fioReceiverText.setText(it.lastName + " " + it.name + " " + it.middleName)
        }
        this.editTextRs = view.findViewById(R.id.editTextRS)
        val editTextRs: FieldEditText = this.editTextRs
        editTextRs.setFieldTextChangedListener(RsTextChangeListener(this))
        editTextRs.setInputType(2)
        editTextRs.setMaxLength(20)
        editTextRs.showKeyboard()
        this.editTextBIK = view.findViewById(R.id.editTextBIK)
        val editTextBIK: FieldEditText = this.editTextBIK
        editTextBIK.setFieldTextChangedListener(BikTextChangeListener(this))
        editTextBIK.setInputType(2)
        editTextBIK.setMaxLength(9)
        this.buttonSaveRequisites = view.findViewById(R.id.buttonSaveRequisites)
        val buttonSaveRequisites: ButtonView = this.buttonSaveRequisites
        // Starts disabled, and only a saveButtonEnabled emission turns it on.
        buttonSaveRequisites.setEnabled(false)
        buttonSaveRequisites.setOnClickListener(ClickRouter(this))
        // Each observer is bound to this fragment as its owner, and the screenState observer
        // writes a model's two values into the fields.
        MapUtils.observeData(this.viewModel.screenState, this, RequisitesModelBinder(this))
        MapUtils.observeData(this.viewModel.saveButtonEnabled, this, SaveButtonEnabledObserver(this))
        MapUtils.observeData(this.viewModel.bikError, this, BikErrorObserver(this))
        MapUtils.observeData(this.viewModel.rsError, this, RsErrorObserver(this))
        val viewModel: NavigationHost = this.viewModel
        val initialData: InitialRequisitesData? = this.arguments?.getParcelable("ARG_REQUISITES_DATA")
        // When initial data is passed, the fields are seeded from it through screenState and
        // neither subscription below is made.
        if(initialData != null) {
            viewModel.screenState.setValue(RequisitesModel(initialData.paymentAccount, initialData.bik))
        } else if (subscribedModels.add(viewModel)) {
            // Loads requisites on the io scheduler and delivers results on the ui scheduler to a
            // dispatcher holding the view model, which keeps the disposable.
            viewModel.addDisposable(viewModel.services.observeRequisites().subscribeOn(viewModel.schedulers.io()).observeOn(viewModel.schedulers.ui()).subscribe(CallbackDispatcher(viewModel), FeatureLogConsumer.wrappedError27))
            // Only the last model after 500 ms without a newer one reaches the consumer, so three
            // keystrokes 100 ms apart yield a single emission 500 ms after the third.
            viewModel.addDisposable(viewModel.requisitesInput.debounce(500L, TimeUnit.MILLISECONDS).subscribe(RequisitesInputConsumer(viewModel), ThrowableLoggingConsumer.ERROR_29))
        }
    }
}
