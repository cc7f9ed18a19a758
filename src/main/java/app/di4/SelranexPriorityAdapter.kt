/*
 * Declares the list adapter for SelranexPriority rows. It passes the item-click listener and two
 * false flags on to SelectableListAdapter.
 */
package app.di4

import app.selectablelist.SelectableListAdapter

import com.evrinex.bim.docs.data.model.selranex.SelranexPriority
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter.OnItemClickListener

class SelranexPriorityAdapter constructor(itemClickListener: OnItemClickListener<SelranexPriority>) :
    SelectableListAdapter<SelranexPriority>(itemClickListener, false, false)
