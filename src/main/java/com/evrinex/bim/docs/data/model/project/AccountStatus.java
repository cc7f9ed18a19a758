/*
 * Describes a project account's status by two raw strings, category and price model, and resolves
 * each on demand to an enum constant by exact value match, returning null when the raw string is
 * unknown or null. Instances come from create or from a Builder, and typeAdapter supplies the Gson
 * adapter that reads and writes the raw strings.
 */
package com.evrinex.bim.docs.data.model.project;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import logging.Logger;

// 项目账户状态信息数据实体基类
public abstract class AccountStatus implements Parcelable {
    /**
     * Only one category value is recognised; any other raw string resolves to null.
     */
    public enum Category {
        Unpaid("unpaid");

        private final String mValue;

        Category(String value) {
            mValue = value;
        }

        @Nullable
        public static Category findByValue(String value) {
            // Linear scan over the constants; value is the argument to equals, so a null value
            // matches nothing and falls through to the log and the null return.
            for (Category category : Category.values()) {
                if (category.mValue.equals(value)) {
                    return category;
                }
            }
            // The unmatched value is logged, not thrown, so callers must handle the null result.
            Logger.e("Couldn't find category '%s', enum values are incomplete, unused at the "
                    + "moment, please add missing categories", value);
            return null;
        }
    }

    public enum PriceModel {
        Freemium("freemium"),
        Trial("trial"),
        EnterpriseUnlimited("enterprise_unlimited"),
        ProjectBased("project_based"),
        UserBased("user_based"),
        NfrEmployee("nfr_employee");

        private final String mValue;

        PriceModel(String value) {
            mValue = value;
        }

        @Nullable
        public static PriceModel findByValue(String value) {
            // Matching is exact and case-sensitive: "trial" gives Trial, but "Trial" logs an error
            // and gives null.
            for (PriceModel priceModel : PriceModel.values()) {
                if (priceModel.mValue.equals(value)) {
                    return priceModel;
                }
            }
            Logger.e("Couldn't find price model '%s', is the enum incomplete?", value);
            return null;
        }
    }

    // 类别原始值
    @Nullable
    @ColumnName("category")
    public abstract String categoryRaw();

    // 价格模型原始值
    @Nullable
    @ColumnName("price_model")
    public abstract String priceModelRaw();

    // 属性获取方法，从原始字段类型获取
    @Nullable
    public Category category() {
        // Resolved on every call, so an unknown raw value is logged again each time this is
        // called.
        return Category.findByValue(categoryRaw());
    }

    // 属性获取方法，从原始字段获取
    @Nullable
    public PriceModel priceModel() {
        return PriceModel.findByValue(priceModelRaw());
    }

    // 创建构建器
    public static Builder builder() {
        // 返回生成的构建器实现类
        return new $$AutoValue_AccountStatus.Builder();
    }

    //构造，返回的也是生成的实现类
    public static AccountStatus create(String categoryRaw, String priceModelRaw) {
        return new AutoValue_AccountStatus(categoryRaw, priceModelRaw);
    }

    // 类型适配器，负责 json 转换成对应的对象，及对象转换为 json
    public static TypeAdapter<AccountStatus> typeAdapter(Gson gson) {
        // 返回的是具体的实现类
        return new $AutoValue_AccountStatus.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setCategoryRaw(String value);

        public abstract Builder setPriceModelRaw(String value);

        public abstract AccountStatus build();
    }
}
