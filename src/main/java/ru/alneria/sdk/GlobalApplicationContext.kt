package ru.alneria.sdk

/**
 * In-app global application context
 */
public lateinit var globalApplicationContext: android.content.Context
