/*
 * Lets an implementer supply one robots state source to its users.
 */
package app.data.source

import app.robots.base.RobotsStateSource

interface DataSourceProvider {
    val dataSource: RobotsStateSource
}
