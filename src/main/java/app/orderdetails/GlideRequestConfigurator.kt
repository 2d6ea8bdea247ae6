package app.orderdetails

/**
 * Holds no state; every invocation calls centerCrop() on the given request.
 */
public object GlideRequestConfigurator : (com.bumptech.glide.RequestBuilder<*>) -> Unit {
    override fun invoke(request: com.bumptech.glide.RequestBuilder<*>) {
        request.centerCrop()
    }

}
