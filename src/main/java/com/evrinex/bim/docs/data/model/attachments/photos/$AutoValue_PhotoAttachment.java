/*
 * Immutable value holder behind PhotoAttachment: the constructor checks the two required fields,
 * the accessors return the stored fields, and toString, equals and hashCode each walk all seven
 * fields in the same order. equals accepts any PhotoAttachment and compares through the other
 * side's accessors, so another subclass with equal field values also matches.
 */
package com.evrinex.bim.docs.data.model.attachments.photos;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.attachments.Attachment;

abstract class $AutoValue_PhotoAttachment extends PhotoAttachment {
      private final String id;
      private final PhotoAttachment.Type type;
      @Nullable private final String url;
      @Nullable private final Attachment.Source source;
      @Nullable private final String capturedDate;
      @Nullable private final String createdOnDate;
      @Nullable private final String createdBy;
      
    $AutoValue_PhotoAttachment(
        String id,
          PhotoAttachment.Type type,
        @Nullable String url,
        @Nullable Attachment.Source source,
        @Nullable String capturedDate,
        @Nullable String createdOnDate,
        @Nullable String createdBy) {
        // id and type are required; a null for either throws NullPointerException naming the
        // field, while the five @Nullable fields accept null. This is what lets equals and
        // hashCode dereference id and type without null checks.
        if (id == null) {
              throw new NullPointerException("Null id");
        }
        this.id = id;
        if (type == null) {
              throw new NullPointerException("Null type");
        }
        this.type = type;
        this.url = url;
        this.source = source;
        this.capturedDate = capturedDate;
        this.createdOnDate = createdOnDate;
        this.createdBy = createdBy;
    }
    
    @Override
      public String id() {
        return id;
    }
    
    @Override
      public PhotoAttachment.Type type() {
        return type;
    }
    
    @Nullable
    @Override
      public String url() {
        return url;
    }
    
    @Nullable
    @Override
      public Attachment.Source source() {
        return source;
    }
    
    @Nullable
    @Override
      public String capturedDate() {
        return capturedDate;
    }
    
    @Nullable
    @Override
      public String createdOnDate() {
        return createdOnDate;
    }
    
    @Nullable
    @Override
      public String createdBy() {
        return createdBy;
    }
    
    @Override
      public String toString() {
        return "PhotoAttachment{"
             + "id=" + id + ", "
             + "type=" + type + ", "
             + "url=" + url + ", "
             + "source=" + source + ", "
             + "capturedDate=" + capturedDate + ", "
             + "createdOnDate=" + createdOnDate + ", "
             + "createdBy=" + createdBy
            + "}";
    }
    
    @Override
      public boolean equals(Object o) {
        if (o == this) {
              return true;
        }
        if (o instanceof PhotoAttachment) {
            PhotoAttachment that = (PhotoAttachment) o;
            // Nullable fields count as equal when both are null or when equals() is true; for
            // example, two photos with the same id and type, where one url is null and the other
            // is set, are not equal.
            return (this.id.equals(that.id()))
                 && (this.type.equals(that.type()))
                 && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
                 && ((this.source == null) ? (that.source() == null) : this.source.equals(that.source()))
                 && ((this.capturedDate == null) ? (that.capturedDate() == null) : this.capturedDate.equals(that.capturedDate()))
                 && ((this.createdOnDate == null) ? (that.createdOnDate() == null) : this.createdOnDate.equals(that.createdOnDate()))
                 && ((this.createdBy == null) ? (that.createdBy() == null) : this.createdBy.equals(that.createdBy()));
        }
        return false;
      }
      
    @Override
      public int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and then XORing in
        // the field's hash, using 0 for a null field; int overflow simply wraps. After the first
        // field, h is 1000003 ^ id.hashCode(). The result stays consistent with equals because
        // both use the same seven fields.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= (capturedDate == null) ? 0 : this.capturedDate.hashCode();
        h *= 1000003;
        h ^= (createdOnDate == null) ? 0 : this.createdOnDate.hashCode();
        h *= 1000003;
        h ^= (createdBy == null) ? 0 : this.createdBy.hashCode();
        return h;
      }
    
}
