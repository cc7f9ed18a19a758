/*
 * States of a file download, saved by name in OssFileDownloadRecord.
 */
package com.evrinex.bim.docs.data.model.oss

enum class DownloadStatus {
    IDLE, PENDING, DOWNLOADING, DOWNLOADED,
    DELETING,
    FAILED
}
