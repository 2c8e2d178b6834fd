// Stand-in for Glide's request manager.
package com.bumptech.glide;

public final class RequestManager {

    public <T> RequestBuilder<T> as(Class<T> resourceClass) {
        return new RequestBuilder<>();
    }
}
