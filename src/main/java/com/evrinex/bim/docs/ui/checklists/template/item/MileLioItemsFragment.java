/*
 * Shows MileLio items together with their files in a RecyclerView, driven by an injected
 * presenter. onCreateView inflates the binding, injects the presenter, sets up the adapter and
 * only then attaches as the view, so the presenter's showItems, showError and showLoading calls
 * find a ready list. onDestroyView undoes this in reverse order.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import app.ui.binding.RecyclerViewBinding;

import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;
import java.util.Map;

import app.util.ErrorHandler;
import app.util.ViewHelpers;

import app.checklist.files.MileLioAdapter;
import app.checklist.files.MileLioPresenter;
import app.checklist.files.MileLioView;
import errors.ErrorInfo;

public class MileLioItemsFragment extends BaseHostFragment implements MileLioView
{
	MileLioPresenter presenter;

	private RecyclerViewBinding binding;
	private MileLioAdapter adapter;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState)
	{
		binding = RecyclerViewBinding.inflate(inflater, container, false);
		// Injection must come before attachView below, or the presenter field is still null.
		getActivityComponent().inject(this);
		adapter = new MileLioAdapter(getContext());
		binding.list.setAdapter(adapter);
		ViewHelpers.addDividerDecoration(binding.list);
		ViewHelpers.disableChangeAnimations(binding.list);
		// Attached last so any callback the presenter fires at once already has the adapter in
		// place.
		presenter.attachView(this);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		// Detach first so no late presenter callback reaches a list that has been released.
		presenter.detachView();
		ViewHelpers.releaseRecyclerView(binding.list);
		binding = null;
		super.onDestroyView();
	}

	@Override
	public void showItems(List<MileLioItem> items, Map<String, FileEntity> files)
	{
		adapter.setItems(items, files);
	}

	@Override
	public void showError(ErrorInfo info)
	{
		ErrorHandler.showErrorToast(getContext(), info);
	}

	@Override
	public void showLoading()
	{
		ViewHelpers.hideFragmentKeyboard(this);
	}
}
