/*
 * Declares the list adapter for SelranexSpecEntity rows. It passes the item-click listener and two
 * false flags on to SelectableListAdapter.
 */
package app.di4

import app.selectablelist.SelectableListAdapter

import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter.OnItemClickListener

class SelranexSpecAdapter constructor(itemClickListener: OnItemClickListener<SelranexSpecEntity>) :
    SelectableListAdapter<SelranexSpecEntity>(itemClickListener, false, false)
