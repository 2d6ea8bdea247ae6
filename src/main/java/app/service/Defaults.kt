/*
 * Extends ConfigProvider without adding members; its companion holds a single integer constant.
 */
package app.service

import app.config2.ConfigProvider

interface Defaults : ConfigProvider {

    companion object {
        const val VALUE = 0
    }
}
