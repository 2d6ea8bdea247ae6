package image

import com.bumptech.glide.h_2

object GlideClearAction : Function1<h_2<*>, Unit> {
    override fun invoke(t: h_2<*>) {
        t.f()
    }
}
