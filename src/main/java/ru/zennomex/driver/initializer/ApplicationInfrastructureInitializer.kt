/*
 * Memberless marker type that the infrastructure initializer implements.
 */
package ru.zennomex.driver.initializer

interface ApplicationInfrastructureInitializer
