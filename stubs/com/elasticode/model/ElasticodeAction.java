// Elasticode SDK stand-in: a named action of a trigger.
package com.elasticode.model;

import com.elasticode.view.ElasticodeOnClickListener;

public class ElasticodeAction {

    public final String name;
    public final ElasticodeOnClickListener listener;

    public ElasticodeAction(String name, ElasticodeOnClickListener listener) {
        this.name = name;
        this.listener = listener;
    }
}
