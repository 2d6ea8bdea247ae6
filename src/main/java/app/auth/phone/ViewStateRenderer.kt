/*
 * Applies each PhoneInputState to the phone screen's views, picking a branch by the state's type
 * value; a type matching no branch changes nothing. The branches move the inline hint and style
 * the continue button, swap the button label for a progress bar, show errors as a toast, open the
 * SMS code sheet in the parent fragment, or fill the hint list. Each view is a nullable fragment
 * field, and every access is skipped when its view is absent.
 */
package app.auth.phone

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.auth.model.DriverPhone
import app.phone2.PhoneInputState
import app.sheet2.SheetDimens
import app.smscode.ui.SmsCodeBottomSheetFragment
import app.window.Toast2
import ru.zennomex.driver.R
import java.util.regex.Pattern

class ViewStateRenderer(private val fragment: PhoneAuthFragment) : Function1<PhoneInputState, kotlin.Unit> {

    override fun invoke(viewState: PhoneInputState) {
        when (viewState.type) {
            PhoneInputState.PhoneInputAction.RENDER_PHONE_CHANGED.value -> {
                val phoneHint = viewState.phoneHint
                val isLoading = viewState.isLoading
                fragment.phoneInputHintText?.text = phoneHint
                if (fragment.phoneInputHintText != null) {
                    fragment.phoneInputEditText?.let { editText ->
                        // The hint starts right after the typed digits
                        editText.measure(0, 0)
                        // After measure, measuredWidth is the width the current text takes, used
                        // as the hint's left offset; an empty field puts the hint at 0.
                        val leftMargin = if (editText.text.isNotEmpty()) editText.measuredWidth else 0
                        val layoutParams = fragment.phoneLayoutParams
                        layoutParams?.leftMargin = leftMargin
                        fragment.phoneInputHintText?.layoutParams = layoutParams
                        fragment.phoneFrame?.requestLayout()
                    }
                }
                // The same flag drives both properties: true enables the button and raises it by 8
                // dp, false disables it and leaves it flat.
                fragment.continueButton?.isEnabled = isLoading
                fragment.continueButton?.elevation = if (isLoading) SheetDimens.dpToPx(8).toFloat() else 0.0f
            }
            PhoneInputState.PhoneInputAction.RENDER_PROGRESS_BAR.value -> {
                val isClickable = viewState.isClickable
                // A clickable state hides the label and shows the progress bar in its place;
                // otherwise the label returns and the bar is hidden.
                fragment.continueButton?.text =
                    if (isClickable) "" else fragment.getString(R.string.phone_button_continue)
                fragment.continueButton?.refresh()
                fragment.progressBar?.visibility = if (isClickable) View.VISIBLE else View.GONE
            }
            PhoneInputState.PhoneInputAction.RENDER_ERROR.value -> {
                val isFocused = viewState.isFocused
                val errorText = viewState.errorText
                // Errors appear only for a focused state; an unfocused error state leaves the
                // toast, button and progress bar untouched.
                if (isFocused) {
                    // A blank error text, including whitespace-only, falls back to the default
                    // error message.
                    val message = if (errorText.isBlank()) {
                        fragment.getString(R.string.phone_default_error_message)
                    } else {
                        errorText
                    }
                    Toast2.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).toast.show()
                    fragment.continueButton?.text = fragment.getString(R.string.phone_button_continue)
                    fragment.continueButton?.refresh()
                    fragment.progressBar?.visibility = View.GONE
                }
            }
            PhoneInputState.PhoneInputAction.GO_TO_NEXT_SCREEN.value -> {
                fragment.authAnalyticsUseCase.trackResourceEvent(R.string.support_log_client_open_auth_phone_next_screen)
                "viewState = $viewState"
                // isHidden works as a one-time flag: it is cleared before navigating so a
                // redelivered state cannot open a second sheet.
                if (viewState.isHidden) {
                    val parent = fragment.parentFragment
                    // The parent is checked by the sheet's class name for an existing sheet, and
                    // nothing happens without a parent fragment.
                    if (parent != null &&
                        parent.childFragmentManager.findFragmentByTag(SmsCodeBottomSheetFragment::class.java.name) == null
                    ) {
                        viewState.isHidden = false
                        val text = fragment.phoneInputEditText?.text
                        if (text != null) {
                            val router = fragment.resourceProvider
                            val countryCode = fragment.phoneHintViewModel.getCountryIso()
                            // Keep digits only
                            val number = Pattern.compile("\\D+").matcher(text.toString()).replaceAll("")
                            val phoneData = DriverPhone(countryCode, number, fragment.phoneHintViewModel.getPhoneCode())
                            val resendTime = viewState.timestamp
                            val childFragmentManager = parent.childFragmentManager
                            // Null fields of the phone data are logged as "not_set" so every key
                            // is always present.
                            router.source.trackResourceEventWithParams(
                                R.string.support_log_client_move_to_sms_screen,
                                mapOf(
                                    "phone" to (phoneData.number ?: "not_set"),
                                    "country" to (phoneData.country ?: "not_set"),
                                    "prefix" to (phoneData.prefix ?: "not_set"),
                                    "resendTime" to resendTime.toString()
                                )
                            )
                            val smsFragment = SmsCodeBottomSheetFragment()
                            // The sheet receives the phone data and the state's timestamp as its
                            // resend time.
                            smsFragment.arguments = Bundle().apply {
                                putParcelable("ARG_PHONE", phoneData)
                                putLong("ARG_TIME_TO_RESEND", resendTime)
                            }
                            val transaction = childFragmentManager.beginTransaction()
                            // The sheet fades in and the old content fades out, and on back only
                            // the exit fade plays.
                            transaction.setCustomAnimations(
                                R.anim.auth_fade_in,
                                R.anim.auth_fade_out,
                                0,
                                R.anim.auth_fade_out
                            )
                            val tag = SmsCodeBottomSheetFragment.TAG
                            // Replacing the container's content and adding the transaction to the
                            // back stack under the same tag lets back navigation restore the
                            // previous content.
                            transaction.replace(R.id.childFragmentContainer, smsFragment, tag)
                            transaction.addToBackStack(tag)
                            transaction.commit()
                        }
                    }
                }
            }
            PhoneInputState.PhoneInputAction.SHOW_PHONE_INPUT_HINTS.value -> {
                val hints = viewState.hints
                // An empty hint list defers to the fragment's visibility logic instead of hiding
                // the list here; otherwise the items are set and the list is shown.
                if (hints.isEmpty()) {
                    fragment.updateHintVisibility()
                } else {
                    fragment.hintAdapter.setItems(hints)
                    fragment.hintRecycler?.visibility = View.VISIBLE
                }
            }
        }
    }
}
