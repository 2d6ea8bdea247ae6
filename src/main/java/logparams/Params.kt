package logparams

import java.util.TreeMap

/** A support-log event's parameters by name, in name order. */
class Params : TreeMap<String, String>()
