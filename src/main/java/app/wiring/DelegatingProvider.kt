/*
 * Implements DelegatingProviderContract and exposes the given ChatLoader as delegate.
 */
package app.wiring

import app.provider.DelegatingProviderContract
import chat.data.ChatLoader

class DelegatingProvider(val delegate: ChatLoader) : DelegatingProviderContract
