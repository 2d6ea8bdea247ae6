/*
 * Enumerates API methods, each carrying a fixed string identifier in its method property.
 */
package api2

/**
 * Every method string is the constant's name lowercased with underscores removed, for example
 * GET_DRIVER_PROFILES gives getdriverprofiles; the string is stored separately from the constant,
 * so name and valueOf still work on the constant name.
 */
enum class ApiMethod(val method: String) {
    ADD_GPS_PACK("addgpspack"),
    FLUSH_LOGS("flushlogs"),
    GET_NEW_MAIL("getnewmail"),
    GET_DRIVER_PROFILES("getdriverprofiles"),
    CHANGE_DRIVER("changedriver"),
    CHANGE_PROFILE("changeprofile"),
    SET_BILL("setbill"),
    SET_STATUS("setstatus"),
    GET_ACTIVE_ORDER("getactiveorder"),
    GET_SELF_EMPLOYED_RECEIPT_LINK("getselfemployedreceiptlink"),
    GET_LOYALTY_PROGRAMS("getloyaltyprograms"),
    GET_STATISTIC("getstatistic"),
    GET_PREWORK_FORM_FIELDS("getpreworkformfields"),
    UPLOAD_PREWORK_PHOTOS("uploadpreworkphotos"),
    LOGIN("login"),
    GET_ACTIVATION_CODE("getactivationcode"),
    REGISTER("register"),
    GET_LOACLITY_INFO("getloaclityinfo"),
    GET_APIABILITIES("getapiabilities"),
    GET_MARK_LIST("getmarklist"),
    GET_MODEL_LIST("getmodellist"),
    GET_COLOR("getcolor"),
    ADD_METADATA("addmetadata"),
    EDIT_DRIVER_ANKETA("editdriveranketa"),
    DICTIONARY("dictionary"),
    GET_PASSWORD_CODE("getpasswordcode"),
    CHECK_PASSWORD_CODE("checkpasswordcode"),
    GET_LICENSE_INFO("getlicenseinfo"),
    GET_AGREEMENT_FORMTS("getagreementformts"),
    GET_DRIVER_INITIAL_DATA("getdriverinitialdata"),
    GET_ANKETA_INFO("getanketainfo"),
    GET_PASSPORT_TYPES("getpassporttypes"),
    SET_INSTANCE_ID("setinstanceid"),
    /**
     * Renaming a constant leaves its string unchanged, and looking a constant up by its string
     * means searching entries, because valueOf matches constant names only.
     */
    PREMIALOG("premialog");

}
