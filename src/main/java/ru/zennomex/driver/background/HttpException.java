/*
 * A checked exception type that declares no members, so only its implicit no-argument constructor
 * exists.
 */
package ru.zennomex.driver.background;

public class HttpException extends Exception {

}
