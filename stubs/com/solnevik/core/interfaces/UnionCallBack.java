/* Stand-in for the Union channel SDK (com.solnevik.core), which cannot be had here. */
package com.solnevik.core.interfaces;

public interface UnionCallBack<T> {
    String onSuccess(T response);

    void onFailure(String reason);
}
