/*
 * Shared executor used by the Future methods that take no executor; it must be assigned before any
 * of them run, or reading it throws.
 */
@file:JvmName("DefaultExecutorKt")
package ru.alneria.sdk

import java.util.concurrent.Executor

internal lateinit var defaultExecutor: Executor
