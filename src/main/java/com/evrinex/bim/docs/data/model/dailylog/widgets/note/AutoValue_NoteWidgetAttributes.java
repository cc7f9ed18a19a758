/*
 * Final immutable implementation of NoteWidgetAttributes holding index, title and content. It
 * converts the value to and from four formats: a database row (createFromCursor and
 * toContentValues), an Android Parcel (CREATOR and writeToParcel), JSON through GsonTypeAdapter,
 * and a Builder. The Parcel read and write orders must stay in step, as must the column names used
 * by the cursor and ContentValues methods.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NoteWidgetAttributes extends NoteWidgetAttributes {

  /**
   * Fields are read in the exact order writeToParcel writes them: the int index, then a flag int
   * and an optional string for title, then the same for content.
   */
  public static final Parcelable.Creator<AutoValue_NoteWidgetAttributes> CREATOR = new Parcelable.Creator<AutoValue_NoteWidgetAttributes>() {
    @Override
    public AutoValue_NoteWidgetAttributes createFromParcel(Parcel in) {
      return new AutoValue_NoteWidgetAttributes(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_NoteWidgetAttributes[] newArray(int size) {
      return new AutoValue_NoteWidgetAttributes[size];
    }
  };

  /**
   * index is a primitive, so it cannot be absent once built; title and content may be null.
   */
  private final int index;
  @Nullable private final String title;
  @Nullable private final String content;

  AutoValue_NoteWidgetAttributes(int index, @Nullable String title, @Nullable String content) {
    this.index = index;
    this.title = title;
    this.content = content;
  }

  /**
   * Reads the columns that toContentValues writes. idx is a primitive, so a NULL idx reads as 0.
   */
  static AutoValue_NoteWidgetAttributes createFromCursor(Cursor cursor) {
    int indexColumn = cursor.getColumnIndexOrThrow("idx");
    int titleColumn = cursor.getColumnIndexOrThrow("title");
    int contentColumn = cursor.getColumnIndexOrThrow("content");
    return new AutoValue_NoteWidgetAttributes(
        cursor.getInt(indexColumn),
        cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn),
        cursor.isNull(contentColumn) ? null : cursor.getString(contentColumn));
  }

  @Override
  public int index() {
    return index;
  }

  @Deprecated
  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String content() {
    return content;
  }

  @Override
  public ContentValues toContentValues() {
    // These keys match the three columns read by createFromCursor, so a stored row reads back as
    // an equal value.
    ContentValues values = new ContentValues(3);
    values.put("idx", index);
    values.put("title", title);
    values.put("content", content);
    return values;
  }

  /**
   * Returns a builder pre-filled from this value, so build() can succeed without calling setIndex
   * again.
   */
  @Override
  public NoteWidgetAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "NoteWidgetAttributes{"
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "content=" + content
        + "}";
  }

  /**
   * Nullable strings are equal when both are null or equals holds. The comparison works against
   * any NoteWidgetAttributes implementation through its accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NoteWidgetAttributes) {
      NoteWidgetAttributes that = (NoteWidgetAttributes) o;
      return (this.index == that.index())
          && (this.title == null ? that.title() == null : this.title.equals(that.title()))
          && (this.content == null ? that.content() == null : this.content.equals(that.content()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other value types, adding 0 for a
    // null title or content.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (content == null) ? 0 : content.hashCode();
    return h$;
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcel layout example: index 2 with title null and content "x" writes 2, 1, 0, "x"; CREATOR
   * reads them back in the same order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(index);
    if (title == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title);
    }
    if (content == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(content);
    }
  }

  static final class Builder extends NoteWidgetAttributes.Builder {
    /**
     * index is a boxed Integer so that build() can tell an unset index (null) from an index of 0.
     */
    private Integer index;
    private String title;
    private String content;

    Builder() {
    }

    private Builder(NoteWidgetAttributes source) {
      this.index = source.index();
      this.title = source.title();
      this.content = source.content();
    }

    @Override
    public NoteWidgetAttributes.Builder setIndex(int index) {
      this.index = index;
      return this;
    }

    @Override
    public NoteWidgetAttributes.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public NoteWidgetAttributes.Builder setContent(String content) {
      this.content = content;
      return this;
    }

    @Override
    public NoteWidgetAttributes build() {
      // Only index is required; title and content may stay null.
      if (this.index == null) {
        throw new IllegalStateException("Missing required properties: index");
      }
      return new AutoValue_NoteWidgetAttributes(this.index, this.title, this.content);
    }
  }

  /**
   * Reads and writes the attributes as {"index":..,"title":..,"content":..}. Null members are
   * left out on write, and unknown members are skipped on read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NoteWidgetAttributes> {
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> contentAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, NoteWidgetAttributes object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("index");
      indexAdapter.write(jsonWriter, object.index());
      if (object.title() != null) {
        jsonWriter.name("title");
        titleAdapter.write(jsonWriter, object.title());
      }
      if (object.content() != null) {
        jsonWriter.name("content");
        contentAdapter.write(jsonWriter, object.content());
      }
      jsonWriter.endObject();
    }

    @Override
    public NoteWidgetAttributes read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts at 0 so that a missing or null index member still yields a value with index 0.
      int index = 0;
      String title = null;
      String content = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null member is consumed and ignored, so the field keeps its default of 0 or null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "index": {
            // The Integer result is unboxed into the int index; the null case was already filtered
            // out by the peek check above.
            index = indexAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Unlike the entity adapter, this read path has no required members, so even an empty object
      // {} produces index 0 with null title and content.
      return new AutoValue_NoteWidgetAttributes(index, title, content);
    }
  }
}
