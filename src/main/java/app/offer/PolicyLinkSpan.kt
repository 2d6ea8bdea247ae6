/*
 * A clickable text span that opens the offer document inside the registration policy screen. On
 * click, it shows a WebFragment for DocumentType.OFERTA in that activity's policy container.
 */
package app.offer

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.driver.support.FragmentNavigator
import documents.DocumentType
import logging.Logger
import ru.zennomex.driver.R
import ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity
import ru.zennomex.driver.screen.web.WebFragment

class PolicyLinkSpan(
    val fragment: RegisterPolicyFragment
) : ClickableSpan() {

    override fun onClick(textView: View) {
        Logger.instance.i(":: clickableSpan.onClick")
        // The click does nothing unless the fragment is attached to a RegisterPolicyActivity,
        // because only that host has R.id.layoutPolicyContainer.
        val activity: FragmentActivity? = fragment.activity as? RegisterPolicyActivity
        if (activity != null) {
            val instance = WebFragment.newInstanceWithoutInitDelay(DocumentType.OFERTA)
            FragmentNavigator.showFragment(activity.supportFragmentManager, instance, R.id.layoutPolicyContainer, true)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This keeps the base ClickableSpan styling but turns off the underline that it applies.
        ds.isUnderlineText = false
    }
}
