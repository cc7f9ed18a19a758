/*
 * Empty final class in the storage model package, declaring no members.
 */
package com.evrinex.bim.docs.data.model.storage;

public final class StorageSortConstants {}
