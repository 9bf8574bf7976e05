/*
 * Stores four text values, one for each named dimension, as a LitePal-backed row with plain
 * getters and setters. The Chinese identifiers are the field names LitePal persists, so renaming a
 * field changes what the value is stored under.
 */
package xyz.dalvidex.android.Model;

import org.litepal.crud.LitePalSupport;

public class PlanDimensionsBean extends LitePalSupport {

    /**
     * 社交能力
     */
    private String 社交能力;
    /**
     * 情绪控制
     */
    private String 情绪控制;

    /**
     * 日常习惯
     */
    private String 日常习惯;

    /**
     * 安全意识
     */
    private String 安全意识;

    public String get社交能力() {
        return 社交能力;
    }

    public void set社交能力(String 社交能力) {
        this.社交能力 = 社交能力;
    }

    public String get情绪控制() {
        return 情绪控制;
    }

    public void set情绪控制(String 情绪控制) {
        this.情绪控制 = 情绪控制;
    }

    public String get日常习惯() {
        return 日常习惯;
    }

    public void set日常习惯(String 日常习惯) {
        this.日常习惯 = 日常习惯;
    }

    public String get安全意识() {
        return 安全意识;
    }

    public void set安全意识(String 安全意识) {
        this.安全意识 = 安全意识;
    }

}
