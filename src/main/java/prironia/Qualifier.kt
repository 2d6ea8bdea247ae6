package prironia

/** The qualifiers of one type position: kotlin-reflect's Java type qualifiers (nullability, mutability). */
typealias Qualifier = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
