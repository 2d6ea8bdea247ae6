package ru.zennomex.driver.api.v1.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each annotation string matches its constant name, so keep them in step when adding or renaming a
 * status. description holds the Russian label for the status.
 */
enum class OrderStatus2(val description: String) {
    /**
     * Назначен
     */
    @b_2("A") A("Назначен"),

    /**
     * Новый
     */
    @b_2("R") R("Новый"),

    /**
     * Сорван
     */
    @b_2("RJ") RJ("Срыв"),

    /**
     * Еду к клиенту
     */
    @b_2("MV") MV("Еду к клиенту"),

    /**
     * По адресу
     */
    @b_2("RC") RC("По адресу"),

    /**
     * В пути
     */
    @b_2("OW") OW("В пути"),

    /**
     * Подстраховка
     */
    @b_2("HD") HD("Подстраховка"),

    /**
     * Снять подстраховку
     */
    @b_2("RHD") RHD("Снять подстраховку"),

    /**
     * Прибыл
     */
    @b_2("AR") AR("Прибыл"),

    /**
     * Завершен
     */
    @b_2("CP") CP("Завершен"),

    /**
     * Отмена
     */
    @b_2("CC") CC("Отмена"),

    /**
     * Буду через 5 минут
     */
    @b_2("FS") FS("Буду через 5 минут"),

    /**
     * Не успеваю через 5 минут
     */
    @b_2("RFS") RFS("Не успеваю через 5 минут"),

    /**
     * Сделать возврат
     */
    @b_2("DC") DC("Сделать возврат")

}
