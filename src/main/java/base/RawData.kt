package base

/**
 * Raw data gathered about the device, with the version of its format.
 */
abstract class RawData(val version: Int)
