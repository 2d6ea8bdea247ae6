/*
 * Lists order actions; unlike its sibling enums it is not Parcelable.
 */
package ru.zennomex.driver.type;

/**
 * Типы действий с заказами
 */
public enum OrderActionsType {
    CANCEL,
    HELP_DRIVER,
    CANCEL_HELP_DRIVER,
    ON_WAY_TO_CLIENT,
    WILL_BE_SOON,
    WILL_NOT_BE_SOON,
    CLIENT_ABSENT;
}
