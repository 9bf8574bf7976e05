// Stands in for LitePal's SaveExecutor (returned by saveOrUpdateAsync).
package org.litepal.crud.async;

import java.util.concurrent.Callable;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor<Boolean> {

    public SaveExecutor(Callable<Boolean> job) {
        super(job);
    }

    public void listen(final SaveCallback callback) {
        setListener(success -> callback.onFinish(success != null && success));
    }
}
