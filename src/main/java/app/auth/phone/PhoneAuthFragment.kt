package app.auth.phone

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.y0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.h0_2
import androidx.lifecycle.ViewModelProvider.Factory as j0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.m0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.phone2.PhoneInputViewModel
import app.countries2.CountriesNavigator
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import app.map.util.MapUtils
import app.permission.flow.ClickDispatcher
import app.phonehint.PhoneHintAdapter
import app.ui.fill.ButtonView
import auth.CountryViewModel
import auth.PhoneAuthViewModel
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import data.holder.SourceHolder
import hints.HintsLoader
import html.HtmlFormatter
import javax.inject.Inject
import ru.zennomex.driver.R
import authanalytics.AuthAnalyticsUseCase

class PhoneAuthFragment: Fragment(R.layout.auth_phone_fragment) {

    companion object { 
        /**
         * Null for local or anonymous classes, hence the nullable type.
         */
        val fragmentName: String? = PhoneAuthFragment::class.java.canonicalName
    }

    @Inject
    lateinit var viewModelFactory: j0_2

    @Inject
    lateinit var resourceProvider: SourceHolder

    @Inject
    lateinit var countryRepository: CountriesNavigator

    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var authAnalyticsUseCase: AuthAnalyticsUseCase

    // Reuses the view model kept in the store under the default key, or creates and stores a new one
    val phoneInputViewModel: PhoneInputViewModel by lazy {
        val factory = viewModelFactory
        val store = viewModelStore
        val canonicalName = PhoneInputViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Same key format as ViewModelProvider's default key, so this instance is shared with any
        // default-provider lookup of the class on this store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var viewModel: h0_2? = store.a[key]
        // False for null too, so a missing entry falls through to creation.
        if (PhoneInputViewModel::class.java.isInstance(viewModel)) {
            if (factory is m0_2) {
                factory.b(viewModel)
            }
        } else {
            viewModel = if (factory is k0_2) {
                factory.c(key, PhoneInputViewModel::class.java)
            } else {
                factory.a(PhoneInputViewModel::class.java)
            }
            // put returns any earlier entry under the key, and c0() is called on that replaced
            // object.
            store.a.put(key, viewModel)?.c0()
        }
        viewModel as PhoneInputViewModel
    }

    /**
     * Scoped to the activity's store, so other fragments of the same activity share this instance;
     * phoneInputViewModel is kept per fragment.
     */
    val phoneHintViewModel: CountryViewModel by lazy {
        val activity = requireActivity()
        val factory = viewModelFactory
        val store = activity.viewModelStore
        val canonicalName = CountryViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var viewModel: h0_2? = store.a[key]
        if (CountryViewModel::class.java.isInstance(viewModel)) {
            if (factory is m0_2) {
                factory.b(viewModel)
            }
        } else {
            viewModel = if (factory is k0_2) {
                factory.c(key, CountryViewModel::class.java)
            } else {
                factory.a(CountryViewModel::class.java)
            }
            store.a.put(key, viewModel)?.c0()
        }
        viewModel as CountryViewModel
    }

    val authViewModel: PhoneAuthViewModel by lazy {
        val activity = requireActivity()
        val factory = viewModelFactory
        val store = activity.viewModelStore
        val canonicalName = PhoneAuthViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var viewModel: h0_2? = store.a[key]
        if (PhoneAuthViewModel::class.java.isInstance(viewModel)) {
            if (factory is m0_2) {
                factory.b(viewModel)
            }
        } else {
            viewModel = if (factory is k0_2) {
                factory.c(key, PhoneAuthViewModel::class.java)
            } else {
                factory.a(PhoneAuthViewModel::class.java)
            }
            store.a.put(key, viewModel)?.c0()
        }
        viewModel as PhoneAuthViewModel
    }

    private var phoneInputHintText: TextView? = null
    /**
     * Not private because PhoneInputTextSetter writes to it; it is null outside the view's
     * lifetime.
     */
    var phoneInputEditText: EditText? = null
    var continueButton: ButtonView? = null
    private var progressBar: View? = null
    var countryPrefix: TextView? = null
    private var phoneLayoutParams: ViewGroup.MarginLayoutParams? = null
    var countryPickerTextView: TextView? = null
    private var phoneFrame: LinearLayout? = null
    private var hintRecycler: RecyclerView? = null
    var actionMode: ActionMode? = null
    var hintsLoader: HintsLoader? = null

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on mainHandler; onDestroyView removes it along with all other pending messages.
     */
    val focusRunnable: Runnable = y0_2(this)

    /**
     * A hint click formats the number for the current country. It looks up the country by the raw
     * hint, with an action carrying the formatted text, then hides the list.
     */
    private val hintAdapter = PhoneHintAdapter(
        onPhoneSelected = { hint ->
            val phoneText = phoneInputViewModel.formatPhone(hint, phoneHintViewModel.getCountryIso())
            phoneHintViewModel.findCountryByPhone(hint, SetPhoneTextAction(this, phoneText))
            updateHintVisibility()
        }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any lazy
        // view model reads viewModelFactory. The cast throws ClassCastException if the application
        // does not implement HasComponentDependencies.
        requireContext().let { ctx ->
            val dependencies = ctx.applicationContext as HasComponentDependencies<*>
            dependencies.componentRegistry.resolve(AuthInjector::class.java, AuthFeatureFactory(ctx))
        }.injectPhoneAuthFragment(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping pending callbacks first keeps posted runnables from touching the views nulled
        // below.
        mainHandler.removeCallbacksAndMessages(null)
        actionMode?.finish()
        phoneInputHintText = null
        phoneInputEditText = null
        continueButton = null
        phoneLayoutParams = null
        progressBar = null
        countryPrefix = null
        countryPickerTextView = null
        phoneFrame = null
        // Detaching the adapter, which lives as long as the fragment, stops it from keeping the
        // destroyed recycler reachable.
        hintRecycler?.adapter = null
        hintRecycler = null
    }

    override fun onStart() {
        super.onStart()
        // Every start sets keyboardVisible to false.
        authViewModel.keyboardVisible.k(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneHintViewModel.phoneScreenShown = true

        // Observers follow viewLifecycleOwner, so they end with the view and are not doubled when
        // the view is recreated.
        MapUtils.observeData(authViewModel.successEvents, viewLifecycleOwner, HideKeyboardAction(this))
        MapUtils.observeData(phoneInputViewModel.networkErrors, viewLifecycleOwner, ViewStateRenderer(this))
        MapUtils.observeData(phoneHintViewModel.countryCode, viewLifecycleOwner, CountryCodeChangeHandler(this))
        MapUtils.observeData(phoneHintViewModel.phoneCode, viewLifecycleOwner, CountryPrefixRenderer(this))
        MapUtils.observeData(phoneHintViewModel.countryFlag, viewLifecycleOwner, CountryFlagRenderer(this))

        continueButton = view.findViewById<ButtonView?>(R.id.continueButton)?.apply {
            setOnClickListener(ClickDispatcher(this@PhoneAuthFragment))
        }

        phoneInputHintText = view.findViewById(R.id.phoneInputHintText)
        countryPrefix = view.findViewById(R.id.countryPrefix)
        // Null when the hint text's parent gives it params without margins.
        phoneLayoutParams = phoneInputHintText?.layoutParams as? ViewGroup.MarginLayoutParams
        // One handler type serves the hint text and the flag container, told apart by the second
        // argument.
        phoneInputHintText?.setOnClickListener(CountryClickHandler(this, 0))
        phoneInputHintText?.setOnLongClickListener(HintLongClickHandler(this))

        phoneInputEditText = view.findViewById(R.id.phoneInputEditText)
        phoneInputEditText?.addTextChangedListener(PhoneTextWatcher(this))

        phoneFrame = view.findViewById(R.id.phoneFrame)
        progressBar = view.findViewById(R.id.progressBar)
        countryPickerTextView = view.findViewById(R.id.countryPickerTextView)
        view.findViewById<View?>(R.id.flagContainer)?.setOnClickListener(CountryClickHandler(this, 1))

        view.findViewById<TextView>(R.id.licenceText)?.let { licenceTextView ->
            val licenseTextId = if (features.showInformationLicense.value as Boolean) {
                R.string.phone_license_and_information_text_with_links 
            } else {
                R.string.phone_license_text_with_links
            }
            licenceTextView.text = HtmlFormatter.format(getString(licenseTextId), 0)
            // Without this, links in the formatted text do not respond to taps.
            licenceTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        hintRecycler = view.findViewById(R.id.phoneInputHintRecycler)
        hintRecycler?.layoutManager = LinearLayoutManager(requireContext())
        hintRecycler?.adapter = hintAdapter
        view.findViewById<View>(R.id.hintAnchor)
    }

    fun updateHintVisibility() {
        // Does nothing when the list is already hidden; otherwise it hides the list and empties
        // the adapter.
        if (hintRecycler?.visibility == View.VISIBLE) {
            hintRecycler?.visibility = View.GONE
            hintAdapter.setItems(emptyList())
        }
    }
}
