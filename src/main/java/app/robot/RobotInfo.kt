package app.robot

/** The robot (automatic order taking) as the server reports it; its settings say whether it is on. */
class RobotInfo {
    class Settings {
        enum class RobotStatus { On, Off }
    }
}
