package app.order3

/**
 * Enumerates order stages, each carrying a string code equal to its constant name, ending with
 * UNDEFINED.
 */
enum class OrderStage(val orderStage: String) {

    A("A"),

    R("R"),

    RJ("RJ"),

    MV("MV"),

    RC("RC"),

    OW("OW"),

    HD("HD"),

    RHD("RHD"),

    AR("AR"),

    CP("CP"),

    CC("CC"),

    FS("FS"),

    RFS("RFS"),

    DC("DC"),

    UNDEFINED("UNDEFINED")
}
