package app.provider;

/**
 * The driver account repository's mapper; DriverAccountRepository builds the account itself and
 * calls no member of it.
 */
public final class DriverAccountMapper {
}
