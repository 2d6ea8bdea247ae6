/*
 * Contract that is an OkHttp WebSocket and adds no members.
 */
package app.contracts

import okhttp3.WebSocket as n0_2

interface AppWorkingModeFlow : n0_2
