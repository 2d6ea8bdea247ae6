package robot.mode

import app.support.logs.SydeZaActions

/**
 * Прослушиватель изменения роботной модели на воебсокет сообщение
 */
interface RobotModeListener : SydeZaActions
