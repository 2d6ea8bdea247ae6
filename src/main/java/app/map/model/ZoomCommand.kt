/*
 * Zoom requests; ZoomLevelCommand asks for a specific integer level.
 */
package app.map.model

sealed class ZoomCommand {

    class ZoomLevelCommand(val level: Int) : ZoomCommand()

}
