package com.evrinex.bim.docs.ui.base.selectablelist.single;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.base.subject.SubjectInterface;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListPresenter;

import logging.Logger;

public abstract class SingleSelectionPresenter<S extends Selectable, T extends SubjectInterface<S>, V extends SingleSelectableListMvpView<S>>
		extends SelectableListPresenter<S, V>
{

	/**
	 * A subject keeping the selected item.
	 */
	protected T mItemSubject;

	public SingleSelectionPresenter()
	{
	}

	/**
	 * Convenience method to get the selected item ID, if selection is available.
	 *
	 * @return the selected item ID, or null if no item is selectable or none is selected yet.
	 */
	private String getCurrentItemId()
	{
		final S item = getCurrentItem();
		return item != null ? item.getId() : null;
	}

	/**
	 * Convenience method to get the selected item, if selection is available.
	 *
	 * @return the selected item, or null if no item is selectable or none is selected yet.
	 */
	protected final S getCurrentItem()
	{
		// mItemSubject must be assigned before any selection call; the no-argument constructor
		// leaves it null.
		return mItemSubject.getCurrentValue();
	}

	@Override
	public void handleSelection()
	{
		S item = getCurrentItem();
		// The selection is read either way but only pushed to the view while one is attached.
		if (isViewAttached())
		{
			getMvpView().setCurrentSelectedItem(item);
		}
	}

	@Override
	public void onItemClicked(S item, Boolean isClosable)
	{
		// Emitting null clears the selection, so clicking the item that is already selected
		// deselects it.
		boolean shouldChangeCurrentItem = shouldChangeSelectedItem(item);
		if (mItemSubject instanceof BaseSubject)
		{
			((BaseSubject) mItemSubject).emit(shouldChangeCurrentItem ? item : null);
		}
		else
		{
			Logger.e("Using default onItemClicked without a BaseSubject, please override the method" +
					" and implement");
		}
	}

	protected boolean shouldChangeSelectedItem(S item)
	{
		String newItemId = item != null ? item.getId() : null;
		String oldItemId = getCurrentItemId();
		// Worked cases: both ids null gives false; old "a" and new "a" gives false; old "a" and
		// new null gives true; old null and new "b" gives true.
		return (oldItemId != null || newItemId != null) && (oldItemId == null || !oldItemId.equals(newItemId));
	}

	public SingleSelectionPresenter(T mItemSubject)
	{
		this.mItemSubject = mItemSubject;
	}
}
