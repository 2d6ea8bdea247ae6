package ru.zennomex.driver.type;

/**
 * Типы действий, которые логирует сервис в этом приложении
 */
public enum ActionLogType {
    //прием оплат
    ACCEPT_PAYMENT_CARD_SUCCESS,
    ACCEPT_PAYMENT_CARD_FAIL,
    ACCEPT_PAYMENT_CORPORATE_SUCCESS,
    ACCEPT_PAYMENT_CORPORATE_FAIL,
    ACCEPT_PAYMENT_CASH_SUCCESS,
    ACCEPT_PAYMENT_CASH_FAIL,
    ACCEPT_PAYMENT_REWARDS_SUCCESS,
    ACCEPT_PAYMENT_REWARDS_FAIL,

    //обработка локации
    TRACKER_TIME_PROBLEM_BEGIN,
    /**
     * BEGIN and END values come in pairs that mark the start and the end of the same tracker
     * problem.
     */
    TRACKER_TIME_PROBLEM_END,
    TRACKER_ACCURACY_PROBLEM_BEGIN,
    TRACKER_ACCURACY_PROBLEM_END,
    TRACKER_CONNECTION_PROBLEM_BEGIN,
    TRACKER_CONNECTION_PROBLEM_END,
    TRACKER_LOCATION_DELIVERY_PROBLEM_BEGIN,
    TRACKER_LOCATION_DELIVERY_PROBLEM_END,

    //факт получения/пропажи фейковой локации
    RECEIVE_FAKE_LOCATION,
    /**
     * Counterpart of RECEIVE_FAKE_LOCATION, logged once locations stop being fake.
     */
    RECEIVE_GOOD_LOCATION,

    //ошибка получения локации в принципе
    LOCATION_RECEIVE_PROBLEM_BEGIN,
    LOCATION_RECEIVE_PROBLEM_END
}
