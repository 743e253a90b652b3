// Support library stand-in: ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static void setTransitionName(View view, String transitionName) {
        // Always calls View.setTransitionName, unlike the support library, which below API 21
        // keeps the name itself.
        view.setTransitionName(transitionName);
    }
}
