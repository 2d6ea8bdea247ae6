/*
 * Bundles an ExtensionRegistry with the proto extensions under which annotation data sits on each
 * kind of declaration message: classes, constructors, functions, properties with their fields and
 * getters, parameters, enum entries, type parameters, type aliases and types. Each val pairs one
 * proto message type with the value type stored under it, so callers pick the val that matches the
 * message they hold. The class is open, so a subclass can supply its own set of extensions through
 * the same constructor.
 */
package app.annotations2

import app.itemlist.AnnotationProto
import app.itemlist.ClassProto
import app.itemlist.ConstructorProto
import app.itemlist.FunctionProto
import app.itemlist.IntegerTargetProto
import app.itemlist.ParameterProto
import app.itemlist.PropertyProto
import app.itemlist.TypeAliasProto
import app.itemlist.TypeParameterProto
import app.itemlist.TypeProto
import app.protocol.ExtendableMessage
import app.protocol.ExtensionRegistry

/**
 * Holds the annotation extensions for each kind of declaration.
 */
open class AnnotationSerializationContext(
        val context: ExtensionRegistry,
        integerAnnotations: ExtendableMessage.Extension<IntegerTargetProto, Int>,
        classAnnotations: ExtendableMessage.Extension<ClassProto, List<AnnotationProto>>,
        constructorAnnotations: ExtendableMessage.Extension<ConstructorProto, List<AnnotationProto>>,
        functionAnnotations: ExtendableMessage.Extension<FunctionProto, List<AnnotationProto>>,
        propertyAnnotations: ExtendableMessage.Extension<PropertyProto, List<AnnotationProto>>,
        fieldAnnotations: ExtendableMessage.Extension<PropertyProto, List<AnnotationProto>>,
        propertyGetterAnnotations: ExtendableMessage.Extension<PropertyProto, List<AnnotationProto>>,
        parameterAnnotations: ExtendableMessage.Extension<ParameterProto, List<AnnotationProto>>,
        enumEntryAnnotations: ExtendableMessage.Extension<PropertyProto, AnnotationProto.Argument.Value>,
        typeParameterAnnotations: ExtendableMessage.Extension<TypeParameterProto, List<AnnotationProto>>,
        typeAliasAnnotations: ExtendableMessage.Extension<TypeAliasProto, List<AnnotationProto>>,
        typeAnnotations: ExtendableMessage.Extension<TypeProto, List<AnnotationProto>>
) {
    /**
     * Each val is assigned once in init from the constructor argument of the same name and never
     * changes afterwards.
     */
    val classAnnotations: ExtendableMessage.Extension<ClassProto, List<AnnotationProto>>
    val constructorAnnotations: ExtendableMessage.Extension<ConstructorProto, List<AnnotationProto>>
    val functionAnnotations: ExtendableMessage.Extension<FunctionProto, List<AnnotationProto>>
    val propertyAnnotations: ExtendableMessage.Extension<PropertyProto, List<AnnotationProto>>
    /**
     * propertyAnnotations, fieldAnnotations and propertyGetterAnnotations all extend
     * PropertyProto, so the caller must choose the one for the target being annotated; the wrong
     * choice stores the list under a different extension of the same message.
     */
    val fieldAnnotations: ExtendableMessage.Extension<PropertyProto, List<AnnotationProto>>
    val propertyGetterAnnotations: ExtendableMessage.Extension<PropertyProto, List<AnnotationProto>>
    val parameterAnnotations: ExtendableMessage.Extension<ParameterProto, List<AnnotationProto>>
    /**
     * Unlike the other extensions, the enum entry one holds a single
     * AnnotationProto.Argument.Value rather than a list of AnnotationProto.
     */
    val enumEntryAnnotations: ExtendableMessage.Extension<PropertyProto, AnnotationProto.Argument.Value>
    val typeParameterAnnotations: ExtendableMessage.Extension<TypeParameterProto, List<AnnotationProto>>
    val typeAliasAnnotations: ExtendableMessage.Extension<TypeAliasProto, List<AnnotationProto>>
    val typeAnnotations: ExtendableMessage.Extension<TypeProto, List<AnnotationProto>>

    init {
        this.classAnnotations = classAnnotations
        this.constructorAnnotations = constructorAnnotations
        this.functionAnnotations = functionAnnotations
        this.propertyAnnotations = propertyAnnotations
        this.fieldAnnotations = fieldAnnotations
        this.propertyGetterAnnotations = propertyGetterAnnotations
        this.parameterAnnotations = parameterAnnotations
        this.enumEntryAnnotations = enumEntryAnnotations
        this.typeParameterAnnotations = typeParameterAnnotations
        this.typeAliasAnnotations = typeAliasAnnotations
        this.typeAnnotations = typeAnnotations
    }
}
