package rfi.detail

import dratevel.DrateVelFragment

/**
 * The details page of the RFI detail pager: the RFI detail screen (fields, photos, sync state).
 */
typealias RfiOverviewFragment = DrateVelFragment
