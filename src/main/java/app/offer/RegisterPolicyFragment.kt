/*
 * A registration screen where the user must tick a checkbox and press a button to accept the
 * offer. Part of the subtitle is a link to the offer text. Accepting sends acceptOffer through the
 * presenter's API and response mapper. On success, the fragment launches the intent passed in its
 * arguments and closes its activity. Injection happens in onAttach through a registered
 * ComponentInjector. The presenter is attached in onViewCreated and detached in onDestroyView, and
 * the injector is unregistered only when the fragment is removed.
 */
package app.offer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.di26.HasComponentDependencies
import app.lifecycle2.BasePresenter
import app.navigation.callbacks.IntentLauncher
import app.tariff2.CheckedChangeListener
import app.window.Toast2
import injection.AppComponent
import injection.ComponentInjector
import injection.ComponentProviderLambda
import javax.inject.Inject
import logging.Logger
import ru.zennomex.driver.type.ResponseType
import ru.zennomex.driver.R

class RegisterPolicyFragment : Fragment(), OfferView {

    @Inject
    lateinit var toStartActivityRouter: IntentLauncher

    @Inject
    lateinit var presenter: OfferContract

    override fun onOfferStateChanged() {
        // The intent to open after acceptance comes from the "destination-intent" argument and may
        // be null if the argument is absent.
        val intentExtra: Parcelable? = arguments?.getParcelable("destination-intent")

        toStartActivityRouter.launch(requireContext(), intentExtra as Intent?)
        // The hosting activity is finished after launching, so the policy screen does not stay on
        // the back stack.
        requireActivity().finish()
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any later
     * lifecycle callback reads them.
     */
    override fun onAttach(context: Context) {
        val dependencies = (context.applicationContext as HasComponentDependencies<*>)
            .applicationComponent as AppComponent

        (context.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .provide(ComponentInjector::class.java, ComponentProviderLambda(dependencies))
            .inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_register_policy, container, false)
        val textViewSubtitle = view.findViewById<TextView>(R.id.textViewSubtitle)

        val spannableString = getString(R.string.str_policy_subtitle)
            .let(::SpannableString)
        // The link covers characters 60 to 74 of str_policy_subtitle, so the string must be at
        // least 74 characters long or setSpan throws. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(PolicyLinkSpan(this), 60, 74, 33)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0a4ba9")), 60, 74, 33)

        textViewSubtitle.text = spannableString
        // Without LinkMovementMethod, the TextView would not deliver taps to PolicyLinkSpan.
        textViewSubtitle.movementMethod = LinkMovementMethod.getInstance()

        val checkBoxRegister = view.findViewById<CheckBox>(R.id.checkBoxRegister)
        val buttonReady = view.findViewById<Button>(R.id.buttonReady)

        buttonReady.setOnClickListener {
            Logger.instance.i(":: buttonReady.setOnClickListener")
            // While the checkbox is unchecked, pressing the button sends no request.
            if (checkBoxRegister.isChecked) {
                // This cast requires the injected OfferContract to be an OfferPresenter, because
                // the chain uses its API, mapper, scheduler and logging members.
                val presenter = presenter as OfferPresenter
                // The request runs on the io scheduler and its results arrive on the ui scheduler.
                // On success, OfferAcceptCallback runs and then onOfferStateChanged. On error, the
                // presenter logs the failure and progress is cleared.
                presenter.addDisposable(nj.b_2.of(
                    presenter.offerApi.service.acceptOffer()
                        .flatMap(presenter.responseManager.createMapper(ResponseType.ACCEPT_OFFER))
                        .doOnSuccess(OfferAcceptCallback(presenter, 0))
                        .doOnSubscribe { showProgress(true) }
                        .subscribeOn(presenter.appConfig.io())
                        .observeOn(presenter.appConfig.ui())
                        .subscribe({ onOfferStateChanged() }, { presenter.logError(it, true); showProgress(false) })
                ))
            }
        }
        checkBoxRegister.setOnCheckedChangeListener(CheckedChangeListener(buttonReady, this))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as BasePresenter<OfferView>).detachView()
    }

    override fun onDetach() {
        super.onDetach()
        // The injector is unregistered only when the fragment is being removed, so a detach
        // without removal keeps the registered component.
        if (isRemoving) {
            (requireContext().applicationContext.applicationContext as HasComponentDependencies<*>)
                .componentRegistry
                .unregister(ComponentInjector::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // Fails fast if the presenter has not been injected
        presenter
    }

    override fun onStop() {
        super.onStop()
        (presenter as BasePresenter<OfferView>).onStop()
    }

    /**
     * The view is attached here and detached in onDestroyView, so the presenter only holds this
     * view while the fragment's view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (presenter as BasePresenter<OfferView>).attachView(this)
    }

    override fun showMessage(message: String) {
        Toast2.makeText(requireContext(), message, Toast.LENGTH_SHORT).toast.show()
    }

    override fun showProgress(inProgress: Boolean) {
    }
}
