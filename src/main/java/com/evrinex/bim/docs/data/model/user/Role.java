/*
 * Fixed set of project roles, each pairing the exact text a server value must match with a string
 * resource for display.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.res.ResourceIds2;

public enum Role {
  Owner("Owner", ResourceIds2.role_owner),
  Executive("Executive", ResourceIds2.role_executive),
  ConstructionManager("Construction Manager", ResourceIds2.role_construction_manager),
  ProjectManager("Project Manager", ResourceIds2.role_project_manager),
  GeneralContractor("General Contractor", ResourceIds2.role_general_contractor),
  Contractor("Contractor", ResourceIds2.role_contractor),
  Subcontractor("Subcontractor", ResourceIds2.role_subcontractor),
  ProjectEngineer("Project Engineer", ResourceIds2.role_project_engineer),
  Engineer("Engineer", ResourceIds2.role_engineer),
  Architect("Architect", ResourceIds2.role_architect),
  Superintendent("Superintendent", ResourceIds2.role_superintendent),
  Designer("Designer", ResourceIds2.role_designer),
  DocumentManager("Document Manager", ResourceIds2.role_document_manager),
  Inspector("Inspector", ResourceIds2.role_inspector),
  Scheduler("Scheduler", ResourceIds2.role_scheduler),
  Estimator("Estimator", ResourceIds2.role_estimator),
  IT("IT", ResourceIds2.role_it);

  /**
   * Raw role text matched by getByStrType; includes spaces, such as "Construction Manager".
   */
  private final String mValue;
  private final int mStringResId;

  Role(String value, @StringRes int stringResId) {
    mValue = value;
    mStringResId = stringResId;
  }

  /**
   * Linear, case-sensitive scan: "Project Manager" gives ProjectManager, while "project manager",
   * "ProjectManager" or null give null.
   */
  @Nullable
  public static Role getByStrType(String type) {
    for (Role role : Role.values()) {
      if (role.mValue.equals(type)) {
        return role;
      }
    }
    return null;
  }

  /**
   * Returns the string resource id supplied with the constant, not the raw value text.
   */
  @StringRes
  public int resId() {
    return mStringResId;
  }
}
