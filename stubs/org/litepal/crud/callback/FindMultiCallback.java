// Stands in for LitePal's FindMultiCallback: receives an async find's rows on the main thread.
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {

    void onFinish(List<T> list);
}
