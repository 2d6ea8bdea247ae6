package api.response

import app.contact.DeliveryInfo2
import app.driver.profiles.ErrorActionType
import delivery.DeliveryInfoC2C
import com.google.gson.annotations.SerializedName as JsonFieldName
import ru.zennomex.driver.api.v1.model.response.OrderCoefficient
import ru.zennomex.driver.api.v1.model.response.OrderStatus2
import ru.zennomex.driver.api.v1.model.response.ResponsePaymentMethod

class OrderInfo(
    /**Result code*/
    @JsonFieldName("result") val resultCode: Int = 0,
    @JsonFieldName("message") val message: String? = null,
    @JsonFieldName("msg") val msg: String? = null,
    @JsonFieldName("code") val code: String? = null,
    @JsonFieldName("text") val text: String? = null,
    @JsonFieldName("type") val type: ErrorActionType? = null,
    @JsonFieldName("success") val success: Int = 0,
    @JsonFieldName("dialog_data") val dialogData: DialogData? = null,
    /** Уникальный id заказа **/
    @JsonFieldName("idhash") val idHash: String = "",
    /** id заказа для пользователей **/
    @JsonFieldName("shortname") val shortName: String = "",
    /** Наименование тарифа **/
    @JsonFieldName("tariff_name") val tariffName: String? = null,
    @JsonFieldName("is_delivery_tariff") val isDeliveryTariff: Boolean = false,
    /** Адрес подачи **/
    @JsonFieldName("CollAddressText") val collAddressText: String = "",
    /** Адрес назначения **/
    @JsonFieldName("DeliveryAddressText") val deliveryAddressText: String? = null,
    /** Флаг отказать от текущей заявки **/
    @JsonFieldName("canReject") val canReject: Int = 0,
    /** Флаг "Не курить" **/
    @JsonFieldName("NoSmoking") val noSmoking: String? = null,
    @JsonFieldName("payment_method") val paymentMethod: ResponsePaymentMethod? = null,
    @JsonFieldName("need_check") val needCheck: Int = 0,
    @JsonFieldName("arrival_check_disabled") val arrivalCheckDisabled: Boolean = false,
    @JsonFieldName("need_wifi") val needWifi: Int = 0,
    @JsonFieldName("meeting") val meeting: Int = 0,
    @JsonFieldName("baby_seat") val babySeat: Int = 0,
    /** Водитель возит животных **/
    @JsonFieldName("animal") val animal: Int = 0,
    @JsonFieldName("luggage") val luggage: Int = 0,
    /** Кондиционер в салоне авто **/
    @JsonFieldName("conditioner") val conditioner: Int = 0,
    /** Желтый гос. номер автомобиля **/
    @JsonFieldName("yellow_reg_num") val yellowRegNum: Int = 0,
    @JsonFieldName("ski_transportation") val skiTransportation: Int = 0,
    /** Время подачи **/
    @JsonFieldName("CollDate_ts") val collDateTs: Double = 0.0,
    @JsonFieldName("status") val status: OrderStatus2? = null,
    @JsonFieldName("CollAddrTypeMenu") val collAddrTypeMenu: Int = 0,
    /** Название метро рядом с адресом подачи или пусто **/
    @JsonFieldName("CollMetroName") val collMetroName: String = "",
    /** GPS-координаты подачи **/
    @JsonFieldName("latitude") val latitude: String? = null,
    /** GPS-координаты подачи **/
    @JsonFieldName("longitude") val longitude: String? = null,
    @JsonFieldName("CollComment") val collComment: String? = null,
    @JsonFieldName("DeliveryAddrTypeMenu") val deliveryAddrTypeMenu: Int = 0,
    /** Название метро рядом с адресом назначения или пусто **/
    @JsonFieldName("DeliveryMetroName") val deliveryMetroName: String? = null,
    /** GPS-координаты адреса назначения **/
    @JsonFieldName("del_latitude") val delLatitude: String? = null,
    /** GPS-координаты адреса назначения **/
    @JsonFieldName("del_longitude") val delLongitude: String? = null,
    @JsonFieldName("DeliveryComment") val deliveryComment: String? = null,
    @JsonFieldName("hurry") val hurry: String? = null,
    @JsonFieldName("is_asap") val isAsap: Int = 0,
    /** Комментарий от оператора офиса **/
    @JsonFieldName("OurComment") val ourComment: String? = null,
    /** Комментарий к заказу **/
    @JsonFieldName("OrderComment") val orderComment: String? = null,
    @JsonFieldName("percent") val percent: Float = 0.0F,
    /** Имя пассажира **/
    @JsonFieldName("ClientFullName") val clientFullName: String? = null,
    @JsonFieldName("ClientStars") val clientStars: String? = null,
    /** Массив возможных статусов для установки водителем текущего заказа **/
    @JsonFieldName("PossibleStatuses") val possibleStatuses: List<OrderStatus2> = listOf(),
    @JsonFieldName("fixed_price") val fixedPrice: String? = null,
    @JsonFieldName("fixed_time") val fixedTime: String? = null,
    @JsonFieldName("timer_seconds") val timerSeconds: Int = 0,
    /** Флаг того что можно отправлять push клиенту **/
    @JsonFieldName("allow_client_notification") val allowClientNotification: Int = 0,
    /** Есть ли достинации в поездке у пассажира **/
    @JsonFieldName("has_destinations") val hasDestinations: Int = 0,
    /** Телефон пассажира **/
    @JsonFieldName("ClientPhone") val clientPhone: String = "",
    @JsonFieldName("title") val title: String? = null,
    @JsonFieldName("eta_text") val etaText: String? = null,
    /** Тайтл для ожидаемой цены **/
    @JsonFieldName("exp_price_title") val expPriceTitle: String? = null,
    /** Ожидаемая цена **/
    @JsonFieldName("exp_price_text") val expPriceText: String? = null,
    /** Ожидаемая продолжительность поездки **/
    @JsonFieldName("exp_duration_text") val expDurationText: String? = null,
    /** Коэффициент цены заказа **/
    @JsonFieldName("coefficient_obj") val coefficientObj: OrderCoefficient? = null,
    /** Массив достинаций **/
    @JsonFieldName("destinations") val destinations: List<Address2>?,
    @JsonFieldName("minute_avg_driver_price") val minuteAvgDriverPrice: Int = 0,
    /** Ожидаемое время поездки **/
    @JsonFieldName("exp_triptime") val expTriptime: Int = 0,
    /** Массив причин для отказа **/
    @JsonFieldName("cancel_reasons") val cancelReasons: List<OrderCancelReason2> = listOf(),
    @JsonFieldName("background_color") val backgroundColor: String? = null,
    @JsonFieldName("address_latitude") val addressLatitude: String? = null,
    @JsonFieldName("address_longitude") val addressLongitude: String? = null,
    @JsonFieldName("wait_time_sec") val waitTimeSec: Long = 0,
    @JsonFieldName("wait_time_driver") val waitTimeDriver: Long = 0,
    /** Суммарная цена за ожидание **/
    @JsonFieldName("wait_price") val waitPrice: String? = null,
    @JsonFieldName("cameout") val cameout: Int = 0,
    /** Ссылка на фотографию пассажира. **/
    @JsonFieldName("client_photo") val clientPhoto: String? = null,
    /** Источник адреса изначальной подачи **/
    @JsonFieldName("CollAddressSource") val collAddressSource: Int = 0,
    /** Источник адреса изначальной достинации **/
    @JsonFieldName("DeliveryAddressSource") val deliveryAddressSource: Int = 0,
    /** Это заказ "следуйте за мной"? **/
    @JsonFieldName("is_follow_me") val isFollowMe: Boolean = false,
    /** Включен ли стриминг геоданных **/
    @JsonFieldName("is_geo_streaming_enabled") val isGeoStreamingEnabled: Boolean = false,
    /** Разрешен ли чат для этого заказа **/
    @JsonFieldName("chat_is_available") val chatIsAvailable: Int = 0,
    @JsonFieldName("is_support_chat_enabled") val isSupportChatEnabled: Boolean = false,
    @JsonFieldName("is_fixed_mode") val isFixedMode: Boolean = false,
    @JsonFieldName("is_hold") val isHold: Boolean = false,
    @JsonFieldName("order_distance") val orderDistance: Int = 0,
    @JsonFieldName("is_repeated_offer") val isRepeatedOffer: Boolean = false,
    @JsonFieldName("is_burned_for_driver") val isBurnedForDriver: Boolean = false,
    /** Проблемы с личным счётом? **/
    @JsonFieldName("own_balance_problem") val ownBalanceProblem: Boolean = false,
    /** Проблемы с корпоративным счётом? **/
    @JsonFieldName("company_balance_problem") val companyBalanceProblem: Boolean = false,
    /** Расстояние от водителя до подачи **/
    @JsonFieldName("distanceToDriver") val distanceToDriver: Int = 0,
    @JsonFieldName("distanceToDriverLabel") var distanceToDriverLabel: String? = null,
    /** Если подача подразумевает под собой подъезд, то этот параметр содержит номер подъезда.**/
    @JsonFieldName("entrance") val entrance: Int = 0,
    @JsonFieldName("minute_price") val minutePrice: Int = 0,

    @JsonFieldName("background_color_day") val backgroundColorDay: String? = null,

    @JsonFieldName("background_color_night") val backgroundColorNight: String? = null,
    /** Минутная цена заказа как текст.**/
    @JsonFieldName("minute_price_string") val minutePriceString: String? = null,

    @JsonFieldName("exp_distance") val expDistance: Int = 0,

    @JsonFieldName("userComment") val userComment: String? = null,
    @JsonFieldName("is_d2d_delivery") val isD2dDelivery: Boolean = false,
    @JsonFieldName("is_b2b_delivery") val isB2bDelivery: Boolean = false,
    @JsonFieldName("deliveryInfo") val deliveryInfo: DeliveryInfo2? = null,
    @JsonFieldName("deliveryInfoC2C") val deliveryInfoC2C: DeliveryInfoC2C? = null,
    @JsonFieldName("is_destination_hidden") val isDestinationHidden: Boolean? = null,
    @JsonFieldName("is_freight_contract_available") val isFreightContractAvailable: Boolean? = null,
    @JsonFieldName("ride_booster") val rideBooster: RideBooster2? = null
)
