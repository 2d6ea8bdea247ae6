package app.network2

class PingRunner {

    // Builds the ping command line as an argument array
    fun runPing(host: String, pingCount: Int): Array<String> {
        val script = String.format("/system/bin/ping -c %d %s", pingCount, host)
        // Splits on single spaces, so each space-separated token becomes its own argument.
        return script.split(' ').toTypedArray()
    }
}
