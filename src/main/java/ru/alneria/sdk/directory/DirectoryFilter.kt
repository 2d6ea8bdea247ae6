/*
 * Directory filter that wraps one work-time filter, which may be null.
 */
package ru.alneria.sdk.directory

data class DirectoryFilter(
    val workTime: WorkTimeFilter?,
) {
    companion object;
}
