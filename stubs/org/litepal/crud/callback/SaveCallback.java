// Stands in for LitePal's SaveCallback: told on the main thread whether an async save succeeded.
package org.litepal.crud.callback;

public interface SaveCallback {

    void onFinish(boolean success);
}
