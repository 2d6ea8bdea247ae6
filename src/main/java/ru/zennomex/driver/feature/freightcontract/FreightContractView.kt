/*
 * Shows one freight contract as a set of text fields and a route block. Setting freightContract
 * fills the views through setupView. Setting it to null clears them all and drops the listener,
 * and assigning an equal value does nothing. The two acceptance paragraphs are built from string
 * patterns and get their link phrase coloured by highlightLink. Tapping either paragraph passes
 * the bound contract's rules URL to the listener.
 */
package ru.zennomex.driver.feature.freightcontract

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import app.model2.AddressBlockAddress
import app.model2.AddressBlockModel
import app.ui2.FreightContract as FreightContract2
import color.ColorResolver
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.AddressBlockView

/**
 * Passes DEFAULT_VALUE, which is 0, as the default style attribute, so no theme attribute supplies
 * default styling.
 */
class FreightContractView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

  private val orderNumberView: TextView
  private val riderIdView: TextView
  private val vehicleTypeView: TextView
  private val routePoints: AddressBlockView
  private val tariffView: TextView
  private val orderTimeView: TextView
  private val paymentMethodView: TextView
  private val priceView: TextView
  private val riderContractAcceptanceView: TextView
  private val partnerNameView: TextView
  private val driverIdView: TextView
  private val authorisedRepresentativeView: TextView
  private val carModelView: TextView
  private val carNumberView: TextView
  private val assignedTimeView: TextView
  private val driverContractAcceptanceView: TextView

  /**
   * Setting the contract to null clears this, so it has to be assigned again after a new contract
   * is bound.
   */
  var listener: FreightContractListener? = null

  var freightContract: FreightContract2? = null
    set(contract) {
      // The comparison uses equals, so assigning an equal contract does not rebind any view.
      if (field == contract) return

      field = contract
      // Null clears every text and the route block, and also drops the listener.
      if (contract == null) {
        listener = null
        field = null

        orderNumberView.text = null
        riderIdView.text = null
        // An empty model clears the route block, but its visibility stays as the last bind left
        // it.
        routePoints.bindAddressModel(AddressBlockModel())
        vehicleTypeView.text = null
        tariffView.text = null
        orderTimeView.text = null
        paymentMethodView.text = null
        priceView.text = null
        riderContractAcceptanceView.text = null
        partnerNameView.text = null
        driverIdView.text = null
        authorisedRepresentativeView.text = null
        carModelView.text = null
        carNumberView.text = null
        assignedTimeView.text = null
        driverContractAcceptanceView.text = null
        return
      }

      setupView(contract)
    }

  init {
    // Inflation attaches the layout to this view, so it has to run before the findViewById lookups
    // below.
    FrameLayout.inflate(context, R.layout.freight_contract_view, this)
    setBackgroundColor(ColorResolver.resolveColor(getContext(), R.color.wilhelm_bg_primary))

    orderNumberView = findViewById(R.id.orderNumberTextView)
    riderIdView = findViewById(R.id.riderIdTextView)
    vehicleTypeView = findViewById(R.id.vehicleTypeTextView)
    routePoints = findViewById(R.id.routePointsView)
    tariffView = findViewById(R.id.tariffTextView)
    orderTimeView = findViewById(R.id.orderTimeTextView)
    paymentMethodView = findViewById(R.id.paymentMethodTextView)
    priceView = findViewById(R.id.priceTextView)
    riderContractAcceptanceView = findViewById(R.id.riderContractAcceptanceDescriptionTextView)
    partnerNameView = findViewById(R.id.partnerNameTextView)
    driverIdView = findViewById(R.id.driverIdTextView)
    authorisedRepresentativeView = findViewById(R.id.authorisedRepresentativeTextView)
    carModelView = findViewById(R.id.carModelTextView)
    carNumberView = findViewById(R.id.carNumberTextView)
    assignedTimeView = findViewById(R.id.assignedTimeTextView)
    driverContractAcceptanceView = findViewById(R.id.driverContractAcceptanceDescriptionTextView)

    // Taps report the rules URL of the contract bound at tap time. With no contract bound they are
    // ignored.
    riderContractAcceptanceView.setOnClickListener {
      freightContract?.let { contract -> listener?.onRiderContractClicked(contract.freightRulesUrl) }
    }

    driverContractAcceptanceView.setOnClickListener {
      freightContract?.let { contract -> listener?.onDriverContractClicked(contract.freightRulesUrl) }
    }
  }

  /**
   * The first entry becomes the pickup, the last the destination, and everything between becomes
   * stops. With points A, B, C, D this gives pickup A, stops B and C, and destination D. With two
   * points there are no stops, and with one there is only a pickup. An empty list hides the block.
   */
  private fun setupRoutePointsView(routePoints: List<String>) {
    if (routePoints.isEmpty()) {
      this.routePoints.visibility = View.GONE
      return
    }
    val addressBlockModel = AddressBlockModel(
      pickUpPointAddress = AddressBlockAddress(name = routePoints.first()),
      destinationAddress = if (routePoints.size >= 2) AddressBlockAddress(name = routePoints.last()) else null,
      stopsAddresses = if (routePoints.size > 2) routePoints.slice(1..routePoints.lastIndex - 1).map {
        AddressBlockAddress(name = it)
      } as ArrayList<AddressBlockAddress>? else null,
    )
    this.routePoints.visibility = View.VISIBLE
    this.routePoints.bindAddressModel(addressBlockModel)
  }

  private fun setupView(freightContract: FreightContract2) {
    // The order number is inserted into a localized pattern rather than shown raw.
    orderNumberView.text = context.getString(R.string.freight_contract_order_number_pattern, freightContract.orderNumber)
    riderIdView.text = freightContract.riderId
    vehicleTypeView.text = freightContract.vehicleType
    tariffView.text = freightContract.tariff
    orderTimeView.text = freightContract.orderTime
    paymentMethodView.text = freightContract.paymentMethod
    priceView.text = freightContract.price
    partnerNameView.text = freightContract.partnerName
    driverIdView.text = freightContract.driverId
    authorisedRepresentativeView.text = freightContract.authorisedRepresentative
    carModelView.text = freightContract.carModel
    carNumberView.text = freightContract.carNumber
    assignedTimeView.text = freightContract.assignedTime

    setupRoutePointsView(freightContract.routePoints)

    val orderDate = freightContract.orderDate
    val orderTime = freightContract.orderTime
    // Time is passed before date, so the pattern's placeholders must follow that order; the driver
    // paragraph below does the same.
    val riderContractRef = context.getString(
      R.string.freight_contract_rider_contract_acceptance_description_pattern,
      orderTime,
      orderDate
    )

    riderContractAcceptanceView.highlightLink(
      riderContractRef,
      R.string.freight_contract_rider_contract_acceptance_description_link
    )

    val assignedDate = freightContract.assignedDate
    val assignedTime = freightContract.assignedTime
    val driverContractRef = context.getString(
      R.string.freight_contract_driver_contract_acceptance_description_pattern,
      assignedTime,
      assignedDate
    )

    driverContractAcceptanceView.highlightLink(
      driverContractRef,
      R.string.freight_contract_driver_contract_acceptance_description_link
    )
  }

  /**
   * Sets the text and colours the first occurrence of the link phrase with the link colour. The
   * span only changes colour, and taps are handled by the whole-view listeners set in init. For
   * the text "Accept terms" and the phrase "terms", startIndex is 7 and endIndex is 12.
   */
  fun TextView.highlightLink(text: String, @StringRes substringRes: Int) {
    val spannableString = SpannableString(text)
    val substring = context.getString(substringRes)
    val startIndex = text.indexOf(substring)
    val endIndex = startIndex + substring.length
    val spanColor = ColorResolver.resolveColor(context, R.color.wilhelm_texts_link)

    // When the phrase is missing, indexOf returns -1 and the text is shown without a span. In that
    // case endIndex is unused.
    if (startIndex == -1) {
      this.text = text
    } else {
      spannableString.setSpan(ForegroundColorSpan(spanColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      setText(spannableString, TextView.BufferType.SPANNABLE)
    }
  }

  companion object {
    const val DEFAULT_VALUE: Int = 0
  }

  /**
   * Both callbacks receive the contract's freightRulesUrl string, not the contract object.
   */
  interface FreightContractListener {
    fun onRiderContractClicked(freightContract: String)
    fun onDriverContractClicked(freightContract: String)
  }
}
