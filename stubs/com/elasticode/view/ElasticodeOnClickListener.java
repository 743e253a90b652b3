// Elasticode SDK stand-in: an action button's listener.
package com.elasticode.view;

import android.view.View;

public class ElasticodeOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
