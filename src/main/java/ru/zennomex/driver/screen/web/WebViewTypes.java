/*
 * Empty final class with no members, constructors or behaviour of its own.
 */
package ru.zennomex.driver.screen.web;

public final class WebViewTypes {
}
