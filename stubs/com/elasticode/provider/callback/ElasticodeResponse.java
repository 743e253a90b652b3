// Elasticode SDK stand-in: what the SDK tells its observer.
package com.elasticode.provider.callback;

public class ElasticodeResponse {

    public enum Type { SESSION_STARTED }

    private final Type type;
    private final String error;

    public ElasticodeResponse(Type type, String error) {
        this.type = type;
        this.error = error;
    }

    public Type getType() {
        return type;
    }

    public String getError() {
        return error;
    }
}
