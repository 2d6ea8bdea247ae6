/*
 * Adds no members of its own; it gives UrlProvider a separate type.
 */
package app.userid

import app.urls.UrlProvider

interface UserIdProvider : UrlProvider
