/*
 * Contract for saving entered phone numbers and reading back the saved list.
 */
package app.phones

interface EnteredPhoneStorage {
    fun savePhone(phone: String)

    fun getPhones(): List<String>
}
