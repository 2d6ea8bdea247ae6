package app.descriptors.attributes

/**
 * An element that carries attributes; DescriptorWithFlag adds its one query to it.
 */
interface AttributedElement
