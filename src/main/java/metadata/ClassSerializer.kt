/*
 * Visitor contract for class metadata. writeMembers feeds member bytes to a MemberVisitor, which
 * hands out one ClassVisitor per class. Class visitors and function visitors can each open nested
 * ClassVisitors.
 */
package metadata

import annotations.ClassAnnotations
import descriptors.AppComponent
import names.ClassId
import names.Name
import values.LiteralValue

interface ClassSerializer {
    val classId: ClassId

    fun writeMembers(visitor: MemberVisitor, members: ByteArray)

    val name: String
    val annotations: ClassAnnotations


    fun writeParameters(extension: ExtensionSink, parameters: ByteArray)

    interface ExtensionSink

    interface MemberVisitor {
        fun visitClass(id: ClassId, component: AppComponent): ClassVisitor
        fun finish()
    }

    interface ConstructorVisitor : MemberVisitor

    interface ClassVisitor {
        fun visitConstant(name: Name, value: Any)
        fun visitAnnotation(anno: Name): FunctionVisitor
        fun visitEnumEntry(name: Name, entryName: ClassId, entryValue: Name)
        fun visitFunctionName(name: Name, functionName: LiteralValue)
        /**
         * Returns a separate visitor for the nested class, which needs its own visitEnd.
         */
        fun visitNestedClass(name: Name, klass: ClassId): ClassVisitor

        /**
         * Closes this visitor only; visitors returned for nested entries close separately.
         */
        fun visitEnd()
    }

    interface FunctionVisitor {
        fun visitValue(args: Any?)
        fun visitFunctionName(anno: LiteralValue)
        fun visitClassSignature(clazz: ClassId, anno: Name)
        fun visitNested(arg: ClassId): ClassVisitor

        fun visitEnd()
    }
}
