// Elasticode SDK stand-in: the triggers a session defines.
package com.elasticode.model;

import android.content.Context;

import java.util.HashSet;

public class ElasticodeSessionParams {

    public final Data data = new Data();

    public ElasticodeSessionParams(boolean inProduction, Context context) {
    }

    public static class Data extends HashSet<String> {

        public void defineAppTrigger(String key) {
            add(key);
        }
    }
}
