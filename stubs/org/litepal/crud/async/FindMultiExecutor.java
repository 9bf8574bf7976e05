// Stands in for LitePal's FindMultiExecutor (returned by findAsync).
package org.litepal.crud.async;

import java.util.List;
import java.util.concurrent.Callable;

import org.litepal.crud.callback.FindMultiCallback;

public class FindMultiExecutor<T> extends AsyncExecutor<List<T>> {

    public FindMultiExecutor(Callable<List<T>> job) {
        super(job);
    }

    public void listen(final FindMultiCallback<T> callback) {
        setListener(callback::onFinish);
    }
}
