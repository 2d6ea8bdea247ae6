/*
 * An abstract base that only inherits PaymentFailedComponent and adds no members of its own.
 */
package app.di10

import app.paymentfailed.di.PaymentFailedComponent

abstract class BaseModule : PaymentFailedComponent
