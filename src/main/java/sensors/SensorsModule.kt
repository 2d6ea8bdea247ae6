package sensors

/**
 * The location module that app.factory2.ServiceFactory's kind 5 (the fused location source) is built
 * with; it holds nothing: the source is made from the context and the location store alone.
 */
class SensorsModule
