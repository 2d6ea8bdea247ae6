/*
 * IllegalStateException carrying a fixed Russian message about the data the app needs in order to
 * run.
 */
package ru.zennomex.driver.common.apprequireddata.data.exceptions

class AppRequiredDataAbsenceException : IllegalStateException("Отсутвуют данные для работы приложения")
