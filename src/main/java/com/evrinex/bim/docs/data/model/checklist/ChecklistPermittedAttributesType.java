/*
 * Pairs each checklist attribute constant with a fixed key string that value() returns; for
 * example, ScheduledDate gives "scheduledDate".
 */
package com.evrinex.bim.docs.data.model.checklist;

public enum ChecklistPermittedAttributesType {
	Title("title"),
	Location("location"),
	ScheduledDate("scheduledDate"),
	Assignees("assignees"),
	Status("status"),
	Name("name"),
	Items("items"),
	Value("value");

	private String mType;

	ChecklistPermittedAttributesType(String type) {
		mType = type;
	}

	public String value() {
		return mType;
	}
}
