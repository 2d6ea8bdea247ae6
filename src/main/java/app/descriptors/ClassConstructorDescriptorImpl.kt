package app.descriptors

import app.descriptors.attributes.MemberAttributes
import app.descriptors.base.ClassDescriptor
import app.descriptors.base.NamedMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.b_2
import kotlin.reflect.jvm.internal.impl.descriptors.h_2

/**
 * Takes modality, visibility and source from [function], the name from [namedDescriptor],
 * and sets the flag when [pairedFunction] is present.
 */
class ClassConstructorDescriptorImpl(
    ownerDescriptor: ClassDescriptor,
    function: h_2,
    pairedFunction: h_2?,
    namedDescriptor: NamedMemberDescriptor
) : MemberDescriptorImpl(
    ownerDescriptor, MemberAttributes.DEFAULT, function.r(), function.visibility, pairedFunction != null,
    namedDescriptor.name, function.i(), null, b_2.a_2.DECLARATION, false, null
)
