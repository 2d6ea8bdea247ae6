package api.response

import app.contact.DeliveryInfo2
import app.driver.profiles.ErrorActionType
import delivery.DeliveryInfoC2C
import com.google.gson.annotations.SerializedName
import ru.zennomex.driver.api.v1.model.response.OrderCoefficient
import ru.zennomex.driver.api.v1.model.response.OrderStatus2
import ru.zennomex.driver.api.v1.model.response.ResponsePaymentMethod

class OrderInfo(
    /**Result code*/
    @SerializedName("result") val resultCode: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("type") val type: ErrorActionType? = null,
    @SerializedName("success") val success: Int = 0,
    @SerializedName("dialog_data") val dialogData: DialogData? = null,
    /** Уникальный id заказа **/
    @SerializedName("idhash") val idHash: String = "",
    /** id заказа для пользователей **/
    @SerializedName("shortname") val shortName: String = "",
    /** Наименование тарифа **/
    @SerializedName("tariff_name") val tariffName: String? = null,
    @SerializedName("is_delivery_tariff") val isDeliveryTariff: Boolean = false,
    /** Адрес подачи **/
    @SerializedName("CollAddressText") val collAddressText: String = "",
    /** Адрес назначения **/
    @SerializedName("DeliveryAddressText") val deliveryAddressText: String? = null,
    /** Флаг отказать от текущей заявки **/
    @SerializedName("canReject") val canReject: Int = 0,
    /** Флаг "Не курить" **/
    @SerializedName("NoSmoking") val noSmoking: String? = null,
    @SerializedName("payment_method") val paymentMethod: ResponsePaymentMethod? = null,
    @SerializedName("need_check") val needCheck: Int = 0,
    @SerializedName("arrival_check_disabled") val arrivalCheckDisabled: Boolean = false,
    @SerializedName("need_wifi") val needWifi: Int = 0,
    @SerializedName("meeting") val meeting: Int = 0,
    @SerializedName("baby_seat") val babySeat: Int = 0,
    /** Водитель возит животных **/
    @SerializedName("animal") val animal: Int = 0,
    @SerializedName("luggage") val luggage: Int = 0,
    /** Кондиционер в салоне авто **/
    @SerializedName("conditioner") val conditioner: Int = 0,
    /** Желтый гос. номер автомобиля **/
    @SerializedName("yellow_reg_num") val yellowRegNum: Int = 0,
    @SerializedName("ski_transportation") val skiTransportation: Int = 0,
    /** Время подачи **/
    @SerializedName("CollDate_ts") val collDateTs: Double = 0.0,
    @SerializedName("status") val status: OrderStatus2? = null,
    @SerializedName("CollAddrTypeMenu") val collAddrTypeMenu: Int = 0,
    /** Название метро рядом с адресом подачи или пусто **/
    @SerializedName("CollMetroName") val collMetroName: String = "",
    /** GPS-координаты подачи **/
    @SerializedName("latitude") val latitude: String? = null,
    /** GPS-координаты подачи **/
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("CollComment") val collComment: String? = null,
    @SerializedName("DeliveryAddrTypeMenu") val deliveryAddrTypeMenu: Int = 0,
    /** Название метро рядом с адресом назначения или пусто **/
    @SerializedName("DeliveryMetroName") val deliveryMetroName: String? = null,
    /** GPS-координаты адреса назначения **/
    @SerializedName("del_latitude") val delLatitude: String? = null,
    /** GPS-координаты адреса назначения **/
    @SerializedName("del_longitude") val delLongitude: String? = null,
    @SerializedName("DeliveryComment") val deliveryComment: String? = null,
    @SerializedName("hurry") val hurry: String? = null,
    @SerializedName("is_asap") val isAsap: Int = 0,
    /** Комментарий от оператора офиса **/
    @SerializedName("OurComment") val ourComment: String? = null,
    /** Комментарий к заказу **/
    @SerializedName("OrderComment") val orderComment: String? = null,
    @SerializedName("percent") val percent: Float = 0.0F,
    /** Имя пассажира **/
    @SerializedName("ClientFullName") val clientFullName: String? = null,
    @SerializedName("ClientStars") val clientStars: String? = null,
    /** Массив возможных статусов для установки водителем текущего заказа **/
    @SerializedName("PossibleStatuses") val possibleStatuses: List<OrderStatus2> = listOf(),
    @SerializedName("fixed_price") val fixedPrice: String? = null,
    @SerializedName("fixed_time") val fixedTime: String? = null,
    @SerializedName("timer_seconds") val timerSeconds: Int = 0,
    /** Флаг того что можно отправлять push клиенту **/
    @SerializedName("allow_client_notification") val allowClientNotification: Int = 0,
    /** Есть ли достинации в поездке у пассажира **/
    @SerializedName("has_destinations") val hasDestinations: Int = 0,
    /** Телефон пассажира **/
    @SerializedName("ClientPhone") val clientPhone: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("eta_text") val etaText: String? = null,
    /** Тайтл для ожидаемой цены **/
    @SerializedName("exp_price_title") val expPriceTitle: String? = null,
    /** Ожидаемая цена **/
    @SerializedName("exp_price_text") val expPriceText: String? = null,
    /** Ожидаемая продолжительность поездки **/
    @SerializedName("exp_duration_text") val expDurationText: String? = null,
    /** Коэффициент цены заказа **/
    @SerializedName("coefficient_obj") val coefficientObj: OrderCoefficient? = null,
    /** Массив достинаций **/
    @SerializedName("destinations") val destinations: List<Address2>?,
    @SerializedName("minute_avg_driver_price") val minuteAvgDriverPrice: Int = 0,
    /** Ожидаемое время поездки **/
    @SerializedName("exp_triptime") val expTriptime: Int = 0,
    /** Массив причин для отказа **/
    @SerializedName("cancel_reasons") val cancelReasons: List<OrderCancelReason2> = listOf(),
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("address_latitude") val addressLatitude: String? = null,
    @SerializedName("address_longitude") val addressLongitude: String? = null,
    @SerializedName("wait_time_sec") val waitTimeSec: Long = 0,
    @SerializedName("wait_time_driver") val waitTimeDriver: Long = 0,
    /** Суммарная цена за ожидание **/
    @SerializedName("wait_price") val waitPrice: String? = null,
    @SerializedName("cameout") val cameout: Int = 0,
    /** Ссылка на фотографию пассажира. **/
    @SerializedName("client_photo") val clientPhoto: String? = null,
    /** Источник адреса изначальной подачи **/
    @SerializedName("CollAddressSource") val collAddressSource: Int = 0,
    /** Источник адреса изначальной достинации **/
    @SerializedName("DeliveryAddressSource") val deliveryAddressSource: Int = 0,
    /** Это заказ "следуйте за мной"? **/
    @SerializedName("is_follow_me") val isFollowMe: Boolean = false,
    /** Включен ли стриминг геоданных **/
    @SerializedName("is_geo_streaming_enabled") val isGeoStreamingEnabled: Boolean = false,
    /** Разрешен ли чат для этого заказа **/
    @SerializedName("chat_is_available") val chatIsAvailable: Int = 0,
    @SerializedName("is_support_chat_enabled") val isSupportChatEnabled: Boolean = false,
    @SerializedName("is_fixed_mode") val isFixedMode: Boolean = false,
    @SerializedName("is_hold") val isHold: Boolean = false,
    @SerializedName("order_distance") val orderDistance: Int = 0,
    @SerializedName("is_repeated_offer") val isRepeatedOffer: Boolean = false,
    @SerializedName("is_burned_for_driver") val isBurnedForDriver: Boolean = false,
    /** Проблемы с личным счётом? **/
    @SerializedName("own_balance_problem") val ownBalanceProblem: Boolean = false,
    /** Проблемы с корпоративным счётом? **/
    @SerializedName("company_balance_problem") val companyBalanceProblem: Boolean = false,
    /** Расстояние от водителя до подачи **/
    @SerializedName("distanceToDriver") val distanceToDriver: Int = 0,
    @SerializedName("distanceToDriverLabel") var distanceToDriverLabel: String? = null,
    /** Если подача подразумевает под собой подъезд, то этот параметр содержит номер подъезда.**/
    @SerializedName("entrance") val entrance: Int = 0,
    @SerializedName("minute_price") val minutePrice: Int = 0,

    @SerializedName("background_color_day") val backgroundColorDay: String? = null,

    @SerializedName("background_color_night") val backgroundColorNight: String? = null,
    /** Минутная цена заказа как текст.**/
    @SerializedName("minute_price_string") val minutePriceString: String? = null,

    @SerializedName("exp_distance") val expDistance: Int = 0,

    @SerializedName("userComment") val userComment: String? = null,
    @SerializedName("is_d2d_delivery") val isD2dDelivery: Boolean = false,
    @SerializedName("is_b2b_delivery") val isB2bDelivery: Boolean = false,
    @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo2? = null,
    @SerializedName("deliveryInfoC2C") val deliveryInfoC2C: DeliveryInfoC2C? = null,
    @SerializedName("is_destination_hidden") val isDestinationHidden: Boolean? = null,
    @SerializedName("is_freight_contract_available") val isFreightContractAvailable: Boolean? = null,
    @SerializedName("ride_booster") val rideBooster: RideBooster2? = null
)
