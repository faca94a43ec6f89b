/*
 * An empty class with no fields; its instances hold no state.
 */
package com.proj.change.model;

public class RecruitDetailBean {
}
