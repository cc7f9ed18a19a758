/*
 * Holds the figures from one finished checklist sync: its outcome and durations, counts of
 * downloaded records, whether the user started it, and whether it was incremental.
 */
package com.evrinex.bim.docs.data.model.checklist

data class ChecklistSyncCompletedParams(
  val success: Boolean,
  val duration: Long,
  val numOfInstancesDownloaded: Int,
  val numOfSectionsDownloaded: Int,
  val numOfSectionsItemsDownloaded: Int,
  val numOfSignaturesDownloaded: Int,
  val numOfIssuesDownloaded: Int,
  val userInitiatedSync: Boolean,
  val timeBetweenSync: String,
  val wasIncrementalSync: Boolean,
  val serverDuration: Long,
  val mobileProcessingDuration: Long
)
