package app.orderdetails

/**
 * Holds no state; every invocation calls f() on the given request.
 */
public object GlideRequestConfigurator : (com.bumptech.glide.h_2<*, *>) -> Unit {
    override fun invoke(request: com.bumptech.glide.h_2<*, *>) {
        request.f()
    }

}
