package ui.state

import app.bytes2.ByteString

/**
 * UiState variant carrying raw bytes; TextState is the text counterpart.
 */
class DataState(val data: ByteString) : UiState()
