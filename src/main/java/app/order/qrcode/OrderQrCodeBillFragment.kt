/*
 * Bottom sheet that shows a QR code of the receipt link and the amount the client pays. initViews
 * reads the order, bill and link from the fragment arguments and throws if any is missing or
 * invalid. A back press reports the order finished to the first ActiveOrderActions found among the
 * target fragment, parent fragment and activity. setQR renders the link at a fixed pixel size with
 * no quiet margin on a transparent background.
 */
package app.order.qrcode

import app.order.active.ActiveOrderActions
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bottomsheet.BottomSheetFragment
import app.order2.ViewClickDispatcher
import colors.getM3Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import logging.Logger
import app.order4.Order
import app.analytics.yandex.QrCodeWriter
import ru.zennomex.driver.App
import ru.zennomex.driver.R

class OrderQrCodeBillFragment : BottomSheetFragment(R.layout.fragment_order_qr_code_bill) {

    lateinit var order: Order
    /**
     * -1 marks the bill as unset until initViews reads it from the arguments.
     */
    @JvmField var clientBill: Int = -1
    @JvmField var selfEmployedLink: String? = null

    /**
     * Throws when none of the three candidates implements ActiveOrderActions; otherwise returns
     * true so the back press counts as handled.
     */
    override fun onBackPressed(): Boolean {
        (targetFragment as? ActiveOrderActions
            ?: parentFragment as? ActiveOrderActions
            ?: activity as? ActiveOrderActions
            ?: throw IllegalStateException("${ActiveOrderActions::class.java.simpleName} not found.")).onOrderFinished2()
        return true
    }

    override fun initViews(view: View) {
        val args = requireArguments()
        order = args.getParcelable<Order>("EXTRA_ORDER")
                ?: throw IllegalStateException()
        // Bundle.getInt yields 0 when the key is absent, so the check below only rejects negative
        // values, not a missing bill.
        clientBill = args.getInt("EXTRA_CLIENT_BILL")
        check(clientBill >= 0) { "Client bill should be initialized" }
        selfEmployedLink = args.getString("SELF_EMPLOYED_EXTRA")
            ?: throw IllegalStateException("Отсутствует ссылка на чек на экране QR кода")
        val qrCodeImageView = view.findViewById<ImageView>(R.id.qrCodeImageView)
        // The double-bang cannot fail here, since the line above either assigned a non-null link
        // or threw.
        setQR(qrCodeImageView, selfEmployedLink!!)
        view.findViewById<View>(R.id.nextButton)?.setOnClickListener(ViewClickDispatcher(this))
        view.findViewById<TextView>(R.id.paymentAmount)?.apply {
            // The bill is formatted as an integer into the localized amount string.
            text = getString(R.string.order_finish_bill_payment_amount, clientBill)
        }
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as App)
            .appComponent
            .driverOrderSubComponentFactory
        super.onAttach(context)
    }

    interface BillActionListener {
        fun onBillAction(order: Order, clientBill: Int, selfEmployedLink: String?)
    }

    companion object {
        const val DEFAULT_BILL = 0
    }
}

/**
 * The size comes from a dimension resource, so the bitmap is square and matches the layout's
 * intended QR size in pixels.
 */
private fun setQR(qrCodeImageView: ImageView, selfEmployedLink: String) {
    val size = qrCodeImageView.resources.getDimensionPixelSize(R.dimen.order_qr_code_bill_qr_code_size)
    try {
        qrCodeImageView.setImageBitmap(
            QrCodeWriter().encodeBitmap(
                selfEmployedLink,
                BarcodeFormat.QR_CODE,
                size,
                size,
                hashMapOf(EncodeHintType.MARGIN to 0),
                qrCodeImageView.context.getM3Color(R.color.wilhelm_icons_primary_1),
                qrCodeImageView.context.getM3Color(android.R.color.transparent)
            )
        )
    } catch (e: WriterException) {
        // On an encoding failure the error is logged and the image view keeps whatever it showed
        // before.
        Logger.e(Exception(e))
    }
}
