/*
 * Runs the phone-number entry screen. onAttach injects the fields, and onViewCreated finds the
 * views, wires the click and text listeners, and starts observers that hand view model output to
 * small action objects. Those objects hold the fragment and read or write its nullable view
 * fields. The three lazy view models all need viewModelFactory, so none of them may be read before
 * injection has run. onDestroyView clears every view reference, pending handler work and the open
 * paste menu.
 */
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
import androidx.fragment.app.Fragment
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory as j0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.phone2.PhoneInputViewModel
import app.countries2.CountriesNavigator
import app.features4.FeatureFlags
import app.map.util.MapUtils
import app.phonehint.PhoneHintAdapter
import app.ui.fill.ButtonView
import app.ui.requestFocus
import auth.CountryViewModel
import auth.PhoneAuthViewModel
import auth.di.AuthFeatureFactory
import auth.di.AuthInjector
import data.holder.SourceHolder
import hints.HintsLoader
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import authanalytics.AuthAnalyticsUseCase

class PhoneAuthFragment: Fragment(R.layout.auth_phone_fragment) {

    companion object { 
        /**
         * String? because Class.canonicalName can be null on the JVM for local or anonymous
         * classes.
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

    // Fragment-scoped: each phone screen has its own input view model.
    val phoneInputViewModel: PhoneInputViewModel by lazy { ViewModelProvider(this, viewModelFactory)[PhoneInputViewModel::class.java] }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; it
     * supplies the selected country ISO, phone code and flag.
     */
    val phoneHintViewModel: CountryViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[CountryViewModel::class.java] }

    /**
     * Also activity-scoped; this fragment reads its success events and resets its keyboard flag.
     */
    val authViewModel: PhoneAuthViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory)[PhoneAuthViewModel::class.java] }

    /**
     * The view fields are set in onViewCreated and nulled in onDestroyView; every use goes through
     * a safe call, so work that arrives after the view is gone does nothing.
     */
    var phoneInputHintText: TextView? = null
    var phoneInputEditText: EditText? = null
    var continueButton: ButtonView? = null
    var progressBar: View? = null
    var countryPrefix: TextView? = null
    var phoneLayoutParams: ViewGroup.MarginLayoutParams? = null
    var countryPickerTextView: TextView? = null
    var phoneFrame: LinearLayout? = null
    var hintRecycler: RecyclerView? = null
    /**
     * The floating paste menu from a long press, kept so onDestroyView can close it.
     */
    var actionMode: ActionMode? = null
    var hintsLoader: HintsLoader? = null

    /**
     * Any runnable posted here, focusRunnable included, is dropped by
     * removeCallbacksAndMessages(null) in onDestroyView.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val focusRunnable = Runnable { phoneInputViewModel.handleAction(PhoneInputViewModel.PhoneInputAction.HintsRequestedAction) }

    /**
     * The adapter lives as long as the fragment, not the view. On a pick it formats the hint for
     * the current country ISO, lets the country view model match a country, then writes the text
     * through SetPhoneTextAction, and finally hides the list.
     */
    val hintAdapter = PhoneHintAdapter(
        onPhoneSelected = { hint ->
            val phoneText = phoneInputViewModel.formatPhone(hint, phoneHintViewModel.getCountryIso())
            phoneHintViewModel.findCountryByPhone(hint, SetPhoneTextAction(this, phoneText))
            updateHintVisibility()
        }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle step uses them; the AuthInjector comes from the application's component
        // registry.
        requireContext().let { ctx ->
            val dependencies = ctx.applicationContext as HasComponentDependencies<*>
            dependencies.componentRegistry.resolve(AuthInjector::class.java, AuthFeatureFactory(ctx))
        }.injectPhoneAuthFragment(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
        // Closes the paste menu so it does not outlive the views it was started from.
        actionMode?.finish()
        phoneInputHintText = null
        phoneInputEditText = null
        continueButton = null
        phoneLayoutParams = null
        progressBar = null
        countryPrefix = null
        countryPickerTextView = null
        phoneFrame = null
        // Detaching the adapter drops the recycler's hold on the adapter, which lives on with the
        // fragment.
        hintRecycler?.adapter = null
        hintRecycler = null
        hintsLoader = null
    }

    override fun onStart() {
        super.onStart()
        // Clears the shared keyboard flag on each start, including a return from the back stack.
        authViewModel.keyboardVisible.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneHintViewModel.phoneScreenShown = true

        // The observers are bound to viewLifecycleOwner, so they stop at onDestroyView and are
        // added again when the view is rebuilt.
        MapUtils.observeData(authViewModel.successEvents, viewLifecycleOwner, HideKeyboardAction(this))
        MapUtils.observeData(phoneInputViewModel.stateLiveData, viewLifecycleOwner, ViewStateRenderer(this))
        MapUtils.observeData(phoneHintViewModel.countryIso, viewLifecycleOwner, CountryCodeChangeHandler(this))
        MapUtils.observeData(phoneHintViewModel.phoneCode, viewLifecycleOwner, CountryPrefixRenderer(this))
        MapUtils.observeData(phoneHintViewModel.countryFlag, viewLifecycleOwner, CountryFlagRenderer(this))

        continueButton = view.findViewById<ButtonView?>(R.id.continueButton)?.apply {
            setOnClickListener {
                // A blank entry ignores the click.
                val phone = phoneInputEditText?.text?.toString()
                // Whitespace counts as blank, so an entry of "   " sends nothing.
                if (phone != null && phone.isNotBlank()) {
                    phoneInputViewModel.handleAction(PhoneInputViewModel.PhoneInputAction.PhoneSubmittedAction(
                        phoneHintViewModel.getCountryIso(), phone, phoneHintViewModel.getPhoneCode()))
                }
            }
        }

        phoneInputHintText = view.findViewById(R.id.phoneInputHintText)
        countryPrefix = view.findViewById(R.id.countryPrefix)
        // as? leaves this null if the hint's params are not margin params.
        phoneLayoutParams = phoneInputHintText?.layoutParams as? ViewGroup.MarginLayoutParams
        // A tap on the hint text moves focus to the real input field.
        phoneInputHintText?.setOnClickListener { phoneInputEditText?.let { requestFocus(it, true) } }
        phoneInputHintText?.setOnLongClickListener { hint ->
            // A long press offers Paste into the phone field.
            actionMode = hint.startActionMode(PhoneActionModeCallback(this), ActionMode.TYPE_FLOATING)
            true
        }

        phoneInputEditText = view.findViewById(R.id.phoneInputEditText)
        phoneInputEditText?.addTextChangedListener(PhoneTextWatcher(this))

        phoneFrame = view.findViewById(R.id.phoneFrame)
        progressBar = view.findViewById(R.id.progressBar)
        countryPickerTextView = view.findViewById(R.id.countryPickerTextView)
        view.findViewById<View?>(R.id.flagContainer)?.setOnClickListener {
            countryRepository.openCountries(requireActivity().supportFragmentManager)
        }

        view.findViewById<TextView>(R.id.licenceText)?.let { licenceTextView ->
            val licenseTextId = if (features.showInformationLicense.value as Boolean) {
                R.string.phone_license_and_information_text_with_links 
            } else {
                R.string.phone_license_text_with_links
            }
            // The string resource holds HTML links; LinkMovementMethod makes them clickable.
            licenceTextView.text = HtmlCompat.fromHtml(getString(licenseTextId), HtmlCompat.FROM_HTML_MODE_LEGACY)
            licenceTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        hintRecycler = view.findViewById(R.id.phoneInputHintRecycler)
        hintRecycler?.layoutManager = LinearLayoutManager(requireContext())
        hintRecycler?.adapter = hintAdapter
        view.findViewById<View>(R.id.hintAnchor)
    }

    /**
     * Acts only while the list is shown: it hides the list and empties the adapter, and does
     * nothing if the list is already hidden or the recycler is null.
     */
    fun updateHintVisibility() {
        if (hintRecycler?.visibility == View.VISIBLE) {
            hintRecycler?.visibility = View.GONE
            hintAdapter.setItems(emptyList())
        }
    }
}
