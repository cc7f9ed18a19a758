/*
 * Translates markup tool callbacks into calls on a presenter fixed at construction, logging most
 * of them at debug level first. The archive, delete and publish layer events are all reduced to
 * one onLayerChanged notice keyed only by the layer guid. Selection, drawing, history,
 * text-editing and view events each map to their own presenter method. The adapter keeps no state
 * of its own beyond the presenter reference.
 */
package viewer.events;

import logging.Logger;
import viewer.IssueViewerPresenter;

import com.evrinex.lmv.bridge.tools.MarkupTool;

import org.json.JSONObject;

public class MarkupEventAdapter implements MarkupTool.MarkupListener {
	private final IssueViewerPresenter controller;

	public MarkupEventAdapter(IssueViewerPresenter controller) {
		this.controller = controller;
	}

	/**
	 * Archiving reduces to a change notice for the guid; the layer name is only logged and the
	 * timestamp is dropped.
	 */
	@Override
	public void onArchiveLayer(String layerName, int timestamp, String guid) {
		Logger.d("onArchiveLayer %s %s", layerName, guid);
		controller.onLayerChanged(guid);
	}

	@Override
	public void onDeleteLayer(String layerName, String guid) {
		Logger.d("onDeleteLayer %s %s", layerName, guid);
		controller.onLayerChanged(guid);
	}

	@Override
	public void onHideContextualMenu() {
		Logger.d("onHideContextualMenu Selected");
		controller.hideContextualMenu();
	}

	@Override
	public void onLayerDeselected(String layerName) {
		Logger.d("OnLayerDeselected %s:", layerName);
		controller.onLayerDeselected(layerName);
	}

	@Override
	public void onLayerEditDifferentSheet(String layerID) {
		Logger.d("onLayerEditDifferentSheet %s", layerID);
		//NotImplemented
	}

	@Override
	public void onLayerReadyToSaveChanged(boolean isLayerReadyToSave) {
		Logger.d("onLayerReadyToSaveChanged %s", isLayerReadyToSave);
		controller.onLayerReadyToSaveChanged(isLayerReadyToSave);
	}

	@Override
	public void onLayerSelectedDifferentSheet(String sheetId) {
		Logger.d("onLayerSelectedDifferentSheet %s", sheetId);
		//NotImplemented
	}

	/**
	 * The markup id is logged, but the presenter is only told that a markup was deselected, not
	 * which one.
	 */
	@Override
	public void onMarkupDeselected(int id) {
		Logger.d("OnMarkupDeselected %s", id);
		controller.onMarkupDeselected();
	}

	@Override
	public void onMarkupDrawingCancel(String id) {
		//NotImplemented
	}

	@Override
	public void onMarkupDrawingEnd(String id) {
		Logger.d("onMarkupDrawingEnd");
		controller.onMarkupDrawingEnd();
	}

	@Override
	public void onMarkupDrawingStart(String id) {
		//NotImplemented
	}

	@Override
	public void onMarkupHistoryChanged(boolean isUndoAvailable, boolean isRedoAvailable) {
		controller.onMarkupHistoryChanged(isUndoAvailable, isRedoAvailable);
	}

	@Override
	public void onTextEditingEnded() {
		//NotImplemented
	}

	@Override
	public void onTextEditingStarted() {
		controller.onTextEditingStarted();
	}

	/**
	 * settingsData is dereferenced for the log line, so a null value throws before the presenter
	 * is reached.
	 */
	@Override
	public void onLayerSelected(String guid, JSONObject settingsData) {
		Logger.d("OnLayerSelected %s %s", guid, settingsData.toString());
		controller.onLayerSelected(guid, settingsData);
	}

	@Override
	public void onLinkDeselected(String linkSVGElementId, String layerId) {
		//NotImplemented
	}

	@Override
	public void onLinkSelected(String linkSVGElementId, String layerId, JSONObject linkDataObject) {
		//NotImplemented
	}

	/**
	 * Argument order changes here: the presenter takes markupData before settingsData. Both
	 * objects are turned into strings for logging, so if either is null the call throws before
	 * forwarding.
	 */
	@Override
	public void onMarkupSelected(int id, String layerName, String guid, JSONObject settingsData, JSONObject markupData) {
		Logger.d("OnMarkupSelected %s %s %s %s %s", id, layerName, guid, settingsData.toString(), markupData.toString());
		controller.onMarkupSelected(id, layerName, guid, markupData, settingsData);
	}

	@Override
	public void onMarkupSessionEnd() {
		Logger.d("onMarkupSessionEnd");
		//NotImplemented
	}

	@Override
	public void onMarkupSessionStart() {
		//NotImplemented
	}

	@Override
	public void onMarkupToolLoaded() {
		Logger.d("markupToolLoaded");
		controller.onMarkupToolLoaded();
	}

	/**
	 * Entering and exiting the markup view share one presenter setter, called with true here and
	 * false on exit.
	 */
	@Override
	public void onMarkupViewEntered() {
		controller.setMarkupViewActive(true);
	}

	@Override
	public void onMarkupViewExited() {
		controller.setMarkupViewActive(false);
	}

	@Override
	public void onPostLayer(String data, String layerName, String guid) {
		Logger.d("onPostLayer %s", guid);
		controller.onPostLayer(data, layerName, guid);
	}

	/**
	 * Publishing, like archive and delete, only reports the guid as changed; the layer data is
	 * logged, not forwarded.
	 */
	@Override
	public void onPublishLayer(String data, String guid) {
		Logger.d("onPublishLayer %s %s", data, guid);
		controller.onLayerChanged(guid);
	}

	/**
	 * shouldPublish arrives as a String and is passed on without being parsed.
	 */
	@Override
	public void onUpdateLayer(String data, String guid, String layerName, String shouldPublish) {
		Logger.d("onUpdateLayer %s %s", data, shouldPublish);
		controller.onUpdateLayer(data, guid, layerName, shouldPublish);
	}
}
