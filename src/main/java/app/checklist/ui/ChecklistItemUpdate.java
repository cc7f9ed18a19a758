/*
 * Carries one change made on a checklist: an UpdateType tag plus whichever of section item,
 * section, signature item, JSON value, checked flag, note, photo file and answer that kind of
 * change uses. Each public factory goes through createItem or createSignature, or straight to
 * create, which builds the single concrete value object; slots a factory does not use are left
 * null or false, so callers should check getType before reading a getter. getBaseEntity and
 * getSectionId then find the owning entity, preferring the section item and falling back to the
 * section.
 */
package app.checklist.ui;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.BaseChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSignatureItemEntity;
import com.google.gson.JsonElement;

import java.io.File;

import logging.Logger;

/**
 * The getters are abstract; the instance built in create supplies the values passed to it.
 */
public abstract class ChecklistItemUpdate {

	/**
	 * Tells which of the nullable getters are meant to hold data for a given update.
	 */
	public enum UpdateType {
		ANSWER, NOTE, PHOTO, SECTION_ASSIGNEE, DOCUMENT,
		SIGNATURE_ITEM
	}

	@Nullable
	public abstract ChecklistSectionItemEntity getSectionItem();

	@Nullable
	public abstract ChecklistSectionEntity getSection();
	public abstract boolean isChecked();

	@Nullable
	public abstract String getNote();

	@Nullable
	public abstract String getAnswer();

	@Nullable
	public abstract File getPhotoFile();

	@Nullable
	public abstract JsonElement getJson();

	public abstract UpdateType getType();

	@Nullable
	public abstract ChecklistSignatureItemEntity getSignatureItem();

	/**
	 * Single place where instances are built, so every factory yields the same concrete type.
	 */
	private static ChecklistItemUpdate create(UpdateType type,
											  @Nullable ChecklistSectionItemEntity checklistItem,
											  @Nullable ChecklistSectionEntity section,
											  @Nullable ChecklistSignatureItemEntity signatureItemEntity,
											  @Nullable JsonElement json,
											  boolean isChecked,
											  @Nullable String note,
											  @Nullable File photoFile,
											  @Nullable String answer) {
		return new ChecklistItemUpdateDataValue(type, checklistItem, section, signatureItemEntity, json, isChecked, note, photoFile, answer);
	}

	/**
	 * Section and signature item stay null here, so getBaseEntity returns the section item itself
	 * and getSectionId reads its sectionId.
	 */
	private static ChecklistItemUpdate createItem(UpdateType type,
												  ChecklistSectionItemEntity checklistItem,
												  @Nullable JsonElement json,
												  boolean isChecked,
												  @Nullable String note,
												  @Nullable File photoFile,
												  @Nullable String answer) {
		return create(type, checklistItem, null, null, json, isChecked, note, photoFile, answer);
	}

	/**
	 * The section item stays null, which is why the section must be passed: getBaseEntity and
	 * getSectionId fall back to it.
	 */
	private static ChecklistItemUpdate createSignature(UpdateType type,
													   ChecklistSignatureItemEntity checklistItem,
													   ChecklistSectionEntity checklistSection,
													   @Nullable JsonElement json,
													   boolean isChecked,
													   @Nullable String note,
													   @Nullable File photoFile,
													   @Nullable String answer) {
		return create(type, null, checklistSection, checklistItem, json, isChecked, note, photoFile, answer);
	}

	/**
	 * The boolean is stored as the checked flag, not as the answer string, which stays null.
	 */
	public static ChecklistItemUpdate forAnswer(ChecklistSectionItemEntity checklistItem,
												@Nullable JsonElement jsonValue,
												boolean answer) {
		return createItem(UpdateType.ANSWER, checklistItem, jsonValue, answer, null, null, null);
	}

	public static ChecklistItemUpdate forAnswerWithNote(ChecklistSectionItemEntity checklistItem,
														@Nullable JsonElement jsonValue,
														boolean answer,
														String note) {
		return createItem(UpdateType.ANSWER, checklistItem, jsonValue, answer, null, null, note);
	}

	/**
	 * Only the photo file is set; the checked flag is false and the JSON, note and answer are
	 * null.
	 */
	public static ChecklistItemUpdate forPhoto(ChecklistSectionItemEntity checklistItem, File photoFile) {
		return createItem(UpdateType.PHOTO, checklistItem, null, false, null, photoFile, null);
	}

	public static ChecklistItemUpdate forDocument(ChecklistSectionItemEntity checklistItem) {
		return createItem(UpdateType.DOCUMENT, checklistItem, null, false, null, null, null);
	}

	public static ChecklistItemUpdate forNote(ChecklistSectionItemEntity checklistItem, String note) {
		return createItem(UpdateType.NOTE, checklistItem, null, false, null, null, note);
	}

	/**
	 * Only the section is set, so getBaseEntity returns the section and getSectionId returns its
	 * id.
	 */
	public static ChecklistItemUpdate forSectionAssignee(ChecklistSectionEntity checklistSection) {
		return create(UpdateType.SECTION_ASSIGNEE, null, checklistSection, null, null, false, null, null, null);
	}

	public static ChecklistItemUpdate forSignatureItem(ChecklistSignatureItemEntity signatureItem, ChecklistSectionEntity checklistSection) {
		return createSignature(UpdateType.SIGNATURE_ITEM, signatureItem, checklistSection, null, false, null, null, null);
	}

	/**
	 * For example, forSignatureItem yields no section item, so this returns the section passed in;
	 * with neither set it returns null.
	 */
	public BaseChecklistEntity getBaseEntity() {
		final ChecklistSectionItemEntity checklistSectionItem = getSectionItem();
		if (checklistSectionItem != null) {
			return checklistSectionItem;
		} else {
			return getSection();
		}
	}

	/**
	 * When neither entity is present the error is logged and null is returned, so callers must
	 * handle a null id.
	 */
	public String getSectionId() {
		final ChecklistSectionItemEntity sectionItem = getSectionItem();
		if (sectionItem != null) {
			return sectionItem.sectionId();
		} else {
			final BaseChecklistEntity section = getSection();
			if (section != null) {
				return section.id();
			}
		}
		Logger.e("Invalid ChecklistItemUpdateData object, must either have non-null ChecklistSectionItemEntity or non-null ChecklistSectionEntity");
		return null;
	}
}
