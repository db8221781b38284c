/*
 * Callback that receives progress updates as a ProgressBody, which may be null.
 */
package cn.daltefen.ipshanghai.network.download;

import nullability.Nullable;

public interface ProgressListener {
    void onProgress(@Nullable ProgressBody progress);
}
