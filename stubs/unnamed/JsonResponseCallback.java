// Stand-in for the OkGo client's string callback. Both methods are called on the main thread.
package unnamed;

import android.util.Log;

public abstract class JsonResponseCallback {

    public abstract void onSuccess(ApiResponse<String> response);

    /**
     * Called for a non-2xx status or an IO failure; by default only logs it.
     */
    public void onError(ApiResponse<String> response) {
        Log.w("OkGo", response.toString());
    }
}
