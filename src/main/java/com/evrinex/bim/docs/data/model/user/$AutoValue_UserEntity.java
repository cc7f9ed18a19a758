/*
 * Adds a Gson type adapter for UserEntity, whose constructor passes sixteen fields to its parent
 * unchanged. The read method walks one JSON object, sends each known key to its own field adapter
 * and collects the values in locals that become constructor arguments. The write method emits the
 * same keys. Nested values go through adapters that Gson supplies: "company" through the one
 * registered for UserCompany, and "roles" through a list adapter for RoleEntity, so those
 * registrations decide how nested objects are parsed and written. Several JSON keys differ from
 * the field names, such as "extra_project_id" for projectId and "profile_img_20"/"profile_img_50"
 * for the two profile images.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_UserEntity extends $$AutoValue_UserEntity {
  $AutoValue_UserEntity(
      Boolean isInherited,
      String id,
      String projectId,
      String nameRaw,
      String firstName,
      String lastName,
      String email,
      String oxygenId,
      String profileImageSmall,
      String profileImageLarge,
      String accessType,
      String statusInProject,
      String analyticsId,
      UserCompany company,
      List<String> roleIds,
      List<RoleEntity> roles) {
    super(isInherited, id, projectId, nameRaw, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserEntity> {
    private final TypeAdapter<Boolean> isInheritedAdapter;

    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> projectIdAdapter;

    private final TypeAdapter<String> nameRawAdapter;

    private final TypeAdapter<String> firstNameAdapter;

    private final TypeAdapter<String> lastNameAdapter;

    private final TypeAdapter<String> emailAdapter;

    private final TypeAdapter<String> oxygenIdAdapter;

    private final TypeAdapter<String> profileImageSmallAdapter;

    private final TypeAdapter<String> profileImageLargeAdapter;

    private final TypeAdapter<String> accessTypeAdapter;

    private final TypeAdapter<String> statusInProjectAdapter;

    private final TypeAdapter<String> analyticsIdAdapter;

    private final TypeAdapter<UserCompany> companyAdapter;

    private final TypeAdapter<List<String>> roleIdsAdapter;

    private final TypeAdapter<List<RoleEntity>> rolesAdapter;

    /**
     * Every field adapter, including those for UserCompany and the two list types, is resolved
     * once here rather than on each read or write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.isInheritedAdapter = gson.getAdapter(Boolean.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.nameRawAdapter = gson.getAdapter(String.class);
      this.firstNameAdapter = gson.getAdapter(String.class);
      this.lastNameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.oxygenIdAdapter = gson.getAdapter(String.class);
      this.profileImageSmallAdapter = gson.getAdapter(String.class);
      this.profileImageLargeAdapter = gson.getAdapter(String.class);
      this.accessTypeAdapter = gson.getAdapter(String.class);
      this.statusInProjectAdapter = gson.getAdapter(String.class);
      this.analyticsIdAdapter = gson.getAdapter(String.class);
      this.companyAdapter = gson.getAdapter(UserCompany.class);
      // The anonymous TypeToken subclass keeps the generic element type, which a class literal
      // cannot express. Gson can then return a collection adapter whose elements use the String or
      // RoleEntity adapter.
      this.roleIdsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.rolesAdapter = gson.getAdapter(new TypeToken<List<RoleEntity>>() {});
    }

    @Override
    public UserEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      Boolean isInherited = null;
      String id = null;
      String projectId = null;
      String nameRaw = null;
      String firstName = null;
      String lastName = null;
      String email = null;
      String oxygenId = null;
      String profileImageSmall = null;
      String profileImageLarge = null;
      String accessType = null;
      String statusInProject = null;
      String analyticsId = null;
      UserCompany company = null;
      List<String> roleIds = null;
      List<RoleEntity> roles = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit JSON null is consumed and its field stays null, the same as when the key is
        // absent.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "isInherited": {
            isInherited = this.isInheritedAdapter.read(reader);
            break;
          }
          case "id": {
            id = this.idAdapter.read(reader);
            break;
          }
          // The project id is read from "extra_project_id". A payload that carries only
          // "project_id", the key RoleEntity uses, falls to the default branch and leaves
          // projectId null.
          case "extra_project_id": {
            projectId = this.projectIdAdapter.read(reader);
            break;
          }
          case "name": {
            nameRaw = this.nameRawAdapter.read(reader);
            break;
          }
          case "first_name": {
            firstName = this.firstNameAdapter.read(reader);
            break;
          }
          case "last_name": {
            lastName = this.lastNameAdapter.read(reader);
            break;
          }
          case "email": {
            email = this.emailAdapter.read(reader);
            break;
          }
          case "oxygen_id": {
            oxygenId = this.oxygenIdAdapter.read(reader);
            break;
          }
          // "profile_img_20" fills profileImageSmall and "profile_img_50" fills profileImageLarge.
          // Swapping these cases would exchange the two URLs without any error.
          case "profile_img_20": {
            profileImageSmall = this.profileImageSmallAdapter.read(reader);
            break;
          }
          case "profile_img_50": {
            profileImageLarge = this.profileImageLargeAdapter.read(reader);
            break;
          }
          case "access_type": {
            accessType = this.accessTypeAdapter.read(reader);
            break;
          }
          case "project_status": {
            statusInProject = this.statusInProjectAdapter.read(reader);
            break;
          }
          case "analytics_id": {
            analyticsId = this.analyticsIdAdapter.read(reader);
            break;
          }
          case "company": {
            company = this.companyAdapter.read(reader);
            break;
          }
          // "roleIds" is camelCase, unlike most keys here, and must match exactly. A "role_ids"
          // key would be skipped.
          case "roleIds": {
            roleIds = this.roleIdsAdapter.read(reader);
            break;
          }
          // Each element of the array is parsed by the RoleEntity adapter Gson provides, which
          // skips nulls and unknown keys inside each role.
          case "roles": {
            roles = this.rolesAdapter.read(reader);
            break;
          }
          // Unknown keys, with any nested structure under them, are skipped so new server fields
          // are ignored.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // The argument order must match the constructor. projectId comes third, before nameRaw,
      // which is not RoleEntity's order, and swapping two String arguments would compile but
      // exchange their values.
      return new AutoValue_UserEntity(isInherited, id, projectId, nameRaw, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, roleIds, roles);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, UserEntity object) throws IOException {
      writer.beginObject();
      // "id" is the only key written unconditionally; every other field is left out when null.
      // Output read back therefore yields the same nulls, since read treats missing and null keys
      // alike.
      if (object.isInherited() != null) {
        writer.name("isInherited");
        this.isInheritedAdapter.write(writer, object.isInherited());
      }
      writer.name("id");
      this.idAdapter.write(writer, object.id());
      if (object.projectId() != null) {
        writer.name("extra_project_id");
        this.projectIdAdapter.write(writer, object.projectId());
      }
      if (object.nameRaw() != null) {
        writer.name("name");
        this.nameRawAdapter.write(writer, object.nameRaw());
      }
      if (object.firstName() != null) {
        writer.name("first_name");
        this.firstNameAdapter.write(writer, object.firstName());
      }
      if (object.lastName() != null) {
        writer.name("last_name");
        this.lastNameAdapter.write(writer, object.lastName());
      }
      if (object.email() != null) {
        writer.name("email");
        this.emailAdapter.write(writer, object.email());
      }
      if (object.oxygenId() != null) {
        writer.name("oxygen_id");
        this.oxygenIdAdapter.write(writer, object.oxygenId());
      }
      if (object.profileImageSmall() != null) {
        writer.name("profile_img_20");
        this.profileImageSmallAdapter.write(writer, object.profileImageSmall());
      }
      if (object.profileImageLarge() != null) {
        writer.name("profile_img_50");
        this.profileImageLargeAdapter.write(writer, object.profileImageLarge());
      }
      if (object.accessType() != null) {
        writer.name("access_type");
        this.accessTypeAdapter.write(writer, object.accessType());
      }
      if (object.statusInProject() != null) {
        writer.name("project_status");
        this.statusInProjectAdapter.write(writer, object.statusInProject());
      }
      if (object.analyticsId() != null) {
        writer.name("analytics_id");
        this.analyticsIdAdapter.write(writer, object.analyticsId());
      }
      if (object.company() != null) {
        writer.name("company");
        // The nested company is written by the UserCompany adapter from Gson, which decides its
        // own null handling.
        this.companyAdapter.write(writer, object.company());
      }
      if (object.roleIds() != null) {
        writer.name("roleIds");
        this.roleIdsAdapter.write(writer, object.roleIds());
      }
      // Each role goes through the RoleEntity adapter, so per-role rules, such as leaving out a
      // null oxygenId, apply inside this array.
      if (object.roles() != null) {
        writer.name("roles");
        this.rolesAdapter.write(writer, object.roles());
      }
      writer.endObject();
    }
  }

}
