/*
 * Exception type with only a message, for profile data that cannot be mapped.
 */
package ru.zennomex.driver.domain.account.api.model.exceptions

class UnresolvableProfilesDataMappingException(message: String) : Exception(message)
