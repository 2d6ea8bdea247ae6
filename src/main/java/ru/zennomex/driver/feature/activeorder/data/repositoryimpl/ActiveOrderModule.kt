package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

/** A merged Dagger module of the application graph; [a] says which of its modules this instance is. */
class ActiveOrderModule(@JvmField val a: Int)
