/*
 * Callback that receives byte counts while a video upload runs.
 */
package com.zendatia.product.ui.issue;

public interface UploadLister {
    void onUploadProgress(long uploadedSize, long totalSize);
}
