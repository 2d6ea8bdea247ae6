package com.bumptech.glide.load.engine

/** A merged Dagger module of the application graph; [a] says which of its modules this instance is. */
class q_2(@JvmField val a: Int)
