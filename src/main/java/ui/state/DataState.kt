/*
 * UiState variant carrying raw bytes as an okio ByteString.
 */
package ui.state

import okio.ByteString

class DataState(val data: ByteString) : UiState()
