/*
 * Wraps one immutable API key, which MainActivity reads from a string resource.
 */
package com.sollavo.core.models;

public class ClientFeatures {

    private final String mElasticodeApiKey;

    public ClientFeatures(String elasticodeApiKey) {
        mElasticodeApiKey = elasticodeApiKey;
    }

    public String getElasticodeApiKey() {
        return mElasticodeApiKey;
    }
}
